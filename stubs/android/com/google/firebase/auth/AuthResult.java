// Stand-in for Firebase Auth's AuthResult: the result type of signInWithCredential's Task; the app
// only checks whether that Task succeeded, so it carries nothing.
package com.google.firebase.auth;

public interface AuthResult {
}
