// Stand-in for Firebase Auth's AuthCredential: holds the Google ID token that
// GoogleAuthProvider.getCredential was given, for FirebaseAuth.signInWithCredential to read.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
