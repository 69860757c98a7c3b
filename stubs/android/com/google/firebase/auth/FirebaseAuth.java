// Stand-in for Firebase Auth: no sign-in service exists here. signInWithCredential reads the email and
// name claims of the Google ID token (a JWT) and makes that the current user; signOut clears it.
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        JSONObject claims = readClaims(credential.idToken);
        String email = claims == null ? "" : claims.optString("email");
        if (email.isEmpty()) {
            return Tasks.forException(new FirebaseException(
                    "The supplied auth credential is malformed: its ID token carries no email"));
        }
        String name = claims.optString("name");
        currentUser = new FirebaseUser(email, name.isEmpty() ? null : name);
        return Tasks.forResult(new AuthResult() {
        });
    }

    public void signOut() {
        currentUser = null;
    }

    /** The payload of a JWT (header.payload.signature, base64url parts), or null if the token is not one. */
    @Nullable
    private static JSONObject readClaims(@Nullable String idToken) {
        if (idToken == null) return null;
        String[] parts = idToken.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
