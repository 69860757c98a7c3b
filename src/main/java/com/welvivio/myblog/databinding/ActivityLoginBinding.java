/*
 * Binds the login screen: email and password fields, submit and Google sign-in icons, forgot
 * password, sign-up, skip and privacy views, and some decorative views. inflate builds the view
 * tree from the layout resource and passes it to bind. bind looks up thirteen children in a fixed
 * order and returns an instance whose fields never change. getRoot returns the root
 * ConstraintLayout. If a child is not found, bind stops at once and throws a NullPointerException
 * naming that child.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView loginSkipView;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView textView;

  /**
   * Typed only as View, so whatever class sits in the layout under this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View view;

  /**
   * A plain EditText, unlike welcomePasswordView. This binding has no TextInputLayout field for
   * the email input.
   */
  @NonNull
  public final EditText welcomeEmailView;

  @NonNull
  public final TextView welcomeForgotPasswordView;

  @NonNull
  public final ImageView welcomeGoogleView;

  @NonNull
  public final TextInputLayout welcomePasswordLayoutView;

  /**
   * Paired with welcomePasswordLayoutView. Both are found separately by id and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextInputEditText welcomePasswordView;

  /**
   * Typed as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout welcomeSignUpView;

  @NonNull
  public final ImageView welcomeSubmitView;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull LinearLayout linearLayout6,
      @NonNull TextView loginSkipView, @NonNull TextView privacyView, @NonNull TextView textView,
      @NonNull View view, @NonNull EditText welcomeEmailView,
      @NonNull TextView welcomeForgotPasswordView, @NonNull ImageView welcomeGoogleView,
      @NonNull TextInputLayout welcomePasswordLayoutView,
      @NonNull TextInputEditText welcomePasswordView, @NonNull LinearLayout welcomeSignUpView,
      @NonNull ImageView welcomeSubmitView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout6 = linearLayout6;
    this.loginSkipView = loginSkipView;
    this.privacyView = privacyView;
    this.textView = textView;
    this.view = view;
    this.welcomeEmailView = welcomeEmailView;
    this.welcomeForgotPasswordView = welcomeForgotPasswordView;
    this.welcomeGoogleView = welcomeGoogleView;
    this.welcomePasswordLayoutView = welcomePasswordLayoutView;
    this.welcomePasswordView = welcomePasswordView;
    this.welcomeSignUpView = welcomeSignUpView;
    this.welcomeSubmitView = welcomeSubmitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout_* attributes unresolved, because there is no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false, so bind receives the
    // inflated root itself. When attachToParent is true, addView attaches the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The thirteen lookups run in field order, and only the first failure is reported. A layout
      // missing both privacyView and welcomeSubmitView reports privacyView, because the block
      // exits there.
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.loginSkipView;
      TextView loginSkipView = ViewBindings.findChildViewById(rootView, id);
      if (loginSkipView == null) {
        break missingId;
      }

      id = R.id.privacyView;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, so this lookup can only fail when the id is absent, never because of a
      // class mismatch.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.welcomeEmailView;
      EditText welcomeEmailView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeEmailView == null) {
        break missingId;
      }

      id = R.id.welcomeForgotPasswordView;
      TextView welcomeForgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeForgotPasswordView == null) {
        break missingId;
      }

      id = R.id.welcomeGoogleView;
      ImageView welcomeGoogleView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGoogleView == null) {
        break missingId;
      }

      id = R.id.welcomePasswordLayoutView;
      TextInputLayout welcomePasswordLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (welcomePasswordLayoutView == null) {
        break missingId;
      }

      id = R.id.welcomePasswordView;
      TextInputEditText welcomePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (welcomePasswordView == null) {
        break missingId;
      }

      id = R.id.welcomeSignUpView;
      LinearLayout welcomeSignUpView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSignUpView == null) {
        break missingId;
      }

      id = R.id.welcomeSubmitView;
      ImageView welcomeSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubmitView == null) {
        break missingId;
      }

      // Every argument here has passed its null check. The root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, imageView, linearLayout6,
          loginSkipView, privacyView, textView, view, welcomeEmailView, welcomeForgotPasswordView,
          welcomeGoogleView, welcomePasswordLayoutView, welcomePasswordView, welcomeSignUpView,
          welcomeSubmitView);
    }
    // id holds the failed lookup's id, and getResourceName gives its name. For example, if
    // welcomeGoogleView is absent, the message names welcomeGoogleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
