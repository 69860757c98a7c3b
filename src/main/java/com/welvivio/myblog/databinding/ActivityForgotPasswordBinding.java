/*
 * Binds the forgot password screen, which has a back icon, an email field inside its
 * TextInputLayout, a helper text, a submit icon, a rounded image and a text view. inflate builds
 * the view tree from the layout resource and passes it to bind. bind looks up the seven children
 * in a fixed order and returns an instance whose fields never change. getRoot returns the
 * ConstraintLayout at the top. If any child is missing, bind throws a NullPointerException naming
 * the first one that was not found.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the root view to ConstraintLayout, so any
   * other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forgotPassBackView;

  @NonNull
  public final TextInputLayout forgotPassEmailLayoutView;

  @NonNull
  public final TextInputEditText forgotPassEmailView;

  @NonNull
  public final TextView forgotPassHelperView;

  @NonNull
  public final ImageView forgotPassSubmitView;

  /**
   * Typed as the rounded image view from the makeramen library. The layout element with this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView textView;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forgotPassBackView, @NonNull TextInputLayout forgotPassEmailLayoutView,
      @NonNull TextInputEditText forgotPassEmailView, @NonNull TextView forgotPassHelperView,
      @NonNull ImageView forgotPassSubmitView, @NonNull RoundedImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.forgotPassBackView = forgotPassBackView;
    this.forgotPassEmailLayoutView = forgotPassEmailLayoutView;
    this.forgotPassEmailView = forgotPassEmailView;
    this.forgotPassHelperView = forgotPassHelperView;
    this.forgotPassSubmitView = forgotPassSubmitView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. parent only supplies layout params, and addView
    // attaches the view afterwards, so bind gets the inflated root. attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.forgotPassBackView;
      ImageView forgotPassBackView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBackView == null) {
        break missingId;
      }

      id = R.id.forgotPassEmailLayoutView;
      // The TextInputLayout and its TextInputEditText are looked up separately by their own ids,
      // and both must be present.
      TextInputLayout forgotPassEmailLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassEmailLayoutView == null) {
        break missingId;
      }

      id = R.id.forgotPassEmailView;
      TextInputEditText forgotPassEmailView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassEmailView == null) {
        break missingId;
      }

      id = R.id.forgotPassHelperView;
      TextView forgotPassHelperView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassHelperView == null) {
        break missingId;
      }

      id = R.id.forgotPassSubmitView;
      ImageView forgotPassSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassSubmitView == null) {
        break missingId;
      }

      // Each lookup assigns to a typed variable, so a view found by id but of the wrong class
      // throws ClassCastException, not the missing-view error.
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, forgotPassBackView,
          forgotPassEmailLayoutView, forgotPassEmailView, forgotPassHelperView,
          forgotPassSubmitView, imageView, textView);
    }
    // getResourceName turns the numeric id back into its name. For example, if
    // forgotPassHelperView is absent, the first three checks pass and the message names
    // forgotPassHelperView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
