// The Google Sign-In stand-in's own account screen (declare it in the manifest): the user types the
// email and name to sign in with; OK returns them, with an id and an unsigned ID token, as the result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Replaces Google's account picker with a form built in code: the user types an email and a name,
 * and OK returns an account built from them. Cancel returns no data, which
 * GoogleSignIn.getSignedInAccountFromIntent turns into a cancelled sign-in. Google Sign-In instead
 * offers the device's Google accounts and returns an ID token signed by Google. Here the token has
 * no signature, and the id is derived from the lowercased email, so one typed address always gives
 * the same id.
 */
public class SignInActivity extends Activity {
    static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.api.signin.SERVER_CLIENT_ID";
    static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.api.signin.REQUEST_EMAIL";
    static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.ID";
    static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.ID_TOKEN";
    static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL";
    static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.DISPLAY_NAME";

    private EditText emailView;
    private EditText nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = dp(24);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Sign in with Google");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(title);

        // Framework ids, so a test can find the fields: text1 = email, text2 = name, button1 = OK.
        emailView = new EditText(this);
        emailView.setId(android.R.id.text1);
        emailView.setHint("Email");
        emailView.setSingleLine(true);
        emailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(emailView);

        nameView = new EditText(this);
        nameView.setId(android.R.id.text2);
        nameView.setHint("Name");
        nameView.setSingleLine(true);
        nameView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        root.addView(nameView);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        buttons.addView(cancel);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> submit());
        buttons.addView(ok);
        root.addView(buttons);

        setContentView(root);
    }

    private void submit() {
        String email = emailView.getText().toString().trim();
        String name = nameView.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError("Enter an email address");
            return;
        }
        if (name.isEmpty()) {
            nameView.setError("Enter a name");
            return;
        }
        boolean withEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
        String clientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        // A stable, numeric account id for the same email, as Google's are.
        String id = String.valueOf(UUID.nameUUIDFromBytes(
                email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);

        Intent result = new Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_DISPLAY_NAME, name);
        if (withEmail) result.putExtra(EXTRA_EMAIL, email);
        if (clientId != null) result.putExtra(EXTRA_ID_TOKEN, idToken(clientId, id, withEmail ? email : null, name));
        setResult(RESULT_OK, result);
        finish();
    }

    /** An unsigned JWT ("alg": "none") with the claims Firebase Auth reads: sub, email, name. */
    private static String idToken(String audience, String id, String email, String name) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("aud", audience)
                    .put("sub", id)
                    .put("name", name)
                    .put("iat", System.currentTimeMillis() / 1000);
            if (email != null) claims.put("email", email);
            return base64Url(header) + "." + base64Url(claims) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
