// Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent opens the stand-in's
// SignInActivity; nothing is remembered between sign-ins, so signOut has nothing to clear.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class)
                .putExtra(SignInActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(SignInActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
