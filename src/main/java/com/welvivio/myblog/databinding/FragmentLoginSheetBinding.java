/*
 * Wraps the login sheet layout so callers reach its ten child views through typed final fields
 * instead of repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or calls bind directly on a root it already has.
 * bind looks up each child by id in a fixed order and builds the object only when all ten are
 * found. Otherwise it throws a NullPointerException naming the first id that was not found. The
 * constructor is private, so every instance comes from bind.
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
import com.welvivio.myblog.R;

/**
 * Every field is final and marked non-null because bind refuses to build the object while any
 * child is absent.
 */
public final class FragmentLoginSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  @NonNull
  public final EditText welcomeEmailView;

  @NonNull
  public final TextView welcomeForgotPasswordView;

  @NonNull
  public final ImageView welcomeGoogleView;

  @NonNull
  public final TextInputLayout welcomePasswordLayoutView;

  @NonNull
  public final TextInputEditText welcomePasswordView;

  @NonNull
  public final LinearLayout welcomeSignUpView;

  @NonNull
  public final ImageView welcomeSubmitView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it
   * null.
   */
  private FragmentLoginSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyView, @NonNull TextView textView, @NonNull View view,
      @NonNull EditText welcomeEmailView, @NonNull TextView welcomeForgotPasswordView,
      @NonNull ImageView welcomeGoogleView, @NonNull TextInputLayout welcomePasswordLayoutView,
      @NonNull TextInputEditText welcomePasswordView, @NonNull LinearLayout welcomeSignUpView,
      @NonNull ImageView welcomeSubmitView) {
    this.rootView = rootView;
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
  public static FragmentLoginSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params derived from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching afterwards by hand means bind always receives the layout
    // root, never parent.
    View root = inflater.inflate(R.layout.fragment_login_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the resource id
    // of the lookup that failed.
    int id;
    // Any null lookup breaks out of this block and skips the constructor; reaching the return
    // inside means all ten views were found.
    missingId: {
      id = R.id.privacyView;
      // findChildViewById searches the descendants of rootView. Checks run in this order, so if
      // both privacyView and textView are absent, the error names privacyView.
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

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with a ClassCastException instead of the missing-id error.
      return new FragmentLoginSheetBinding((ConstraintLayout) rootView, privacyView, textView, view,
          welcomeEmailView, welcomeForgotPasswordView, welcomeGoogleView, welcomePasswordLayoutView,
          welcomePasswordView, welcomeSignUpView, welcomeSubmitView);
    }
    // Turns the failing integer id back into its full name of the form package:type/entry, for
    // example ending in id/welcomeEmailView when that lookup returned null, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
