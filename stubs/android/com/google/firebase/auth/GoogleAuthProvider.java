// Stand-in for Firebase Auth's GoogleAuthProvider: wraps a Google ID token in a credential;
// there is no access-token flow here, so the second argument is ignored.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(idToken);
    }
}
