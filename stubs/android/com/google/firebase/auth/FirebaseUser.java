// Stand-in for Firebase Auth's FirebaseUser: the signed-in user's email and display name, taken from
// the Google ID token the sign-in used.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class FirebaseUser {
    private final String email;
    private final String displayName;

    FirebaseUser(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
