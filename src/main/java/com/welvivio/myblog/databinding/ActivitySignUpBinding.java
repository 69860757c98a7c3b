/*
 * Gives typed access to the sign-up screen's views: name, email and password inputs, terms toggle,
 * submit, back and Google buttons. inflate turns the sign-up layout into views and passes the root
 * to bind, which any caller holding an existing root can also use. bind searches for the twelve
 * child ids one after another and constructs the binding only after every search succeeds. A
 * failed search stops at once and throws with that id's resource name.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvivio.myblog.R;

/**
 * Because the constructor is private and bind null-checks every lookup first, every public field
 * of an instance is non-null.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView signUpBackView;

  @NonNull
  public final EditText signUpEmailView;

  @NonNull
  public final EditText signUpNameView;

  /**
   * The password container and the text field inside it are bound as separate fields, each found
   * by its own id.
   */
  @NonNull
  public final TextInputLayout signUpPasswordLayoutView;

  @NonNull
  public final TextInputEditText signUpPasswordView;

  @NonNull
  public final ImageView signUpSubmitView;

  @NonNull
  public final ImageView signUpTnCButton;

  @NonNull
  public final TextView signUpTnCTextView;

  @NonNull
  public final LinearLayout signUpTnCView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView welcomeGoogleView;

  /**
   * The constructor performs no checks and only copies references, so bind's argument order must
   * match its parameters exactly.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull ImageView signUpBackView,
      @NonNull EditText signUpEmailView, @NonNull EditText signUpNameView,
      @NonNull TextInputLayout signUpPasswordLayoutView,
      @NonNull TextInputEditText signUpPasswordView, @NonNull ImageView signUpSubmitView,
      @NonNull ImageView signUpTnCButton, @NonNull TextView signUpTnCTextView,
      @NonNull LinearLayout signUpTnCView, @NonNull TextView textView,
      @NonNull ImageView welcomeGoogleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.signUpBackView = signUpBackView;
    this.signUpEmailView = signUpEmailView;
    this.signUpNameView = signUpNameView;
    this.signUpPasswordLayoutView = signUpPasswordLayoutView;
    this.signUpPasswordView = signUpPasswordView;
    this.signUpSubmitView = signUpSubmitView;
    this.signUpTnCButton = signUpTnCButton;
    this.signUpTnCTextView = signUpTnCTextView;
    this.signUpTnCView = signUpTnCView;
    this.textView = textView;
    this.welcomeGoogleView = welcomeGoogleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. Attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before searching lets the break carry the failing id. If imageView and
      // signUpBackView exist but signUpEmailView does not, the throw reports R.id.signUpEmailView.
      id = R.id.imageView;
      // findChildViewById returns null when nothing under rootView has the id. A view of a
      // different class with that id instead fails with ClassCastException on assignment.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signUpBackView;
      ImageView signUpBackView = ViewBindings.findChildViewById(rootView, id);
      if (signUpBackView == null) {
        break missingId;
      }

      id = R.id.signUpEmailView;
      EditText signUpEmailView = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailView == null) {
        break missingId;
      }

      id = R.id.signUpNameView;
      EditText signUpNameView = ViewBindings.findChildViewById(rootView, id);
      if (signUpNameView == null) {
        break missingId;
      }

      id = R.id.signUpPasswordLayoutView;
      TextInputLayout signUpPasswordLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordLayoutView == null) {
        break missingId;
      }

      id = R.id.signUpPasswordView;
      TextInputEditText signUpPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordView == null) {
        break missingId;
      }

      id = R.id.signUpSubmitView;
      ImageView signUpSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (signUpSubmitView == null) {
        break missingId;
      }

      id = R.id.signUpTnCButton;
      ImageView signUpTnCButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpTnCButton == null) {
        break missingId;
      }

      id = R.id.signUpTnCTextView;
      TextView signUpTnCTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTnCTextView == null) {
        break missingId;
      }

      id = R.id.signUpTnCView;
      LinearLayout signUpTnCView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTnCView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.welcomeGoogleView;
      ImageView welcomeGoogleView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGoogleView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups pass.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, imageView, signUpBackView,
          signUpEmailView, signUpNameView, signUpPasswordLayoutView, signUpPasswordView,
          signUpSubmitView, signUpTnCButton, signUpTnCTextView, signUpTnCView, textView,
          welcomeGoogleView);
    }
    // Turns the id into its package:type/entry name, for example
    // "com.welvivio.myblog:id/signUpEmailView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
