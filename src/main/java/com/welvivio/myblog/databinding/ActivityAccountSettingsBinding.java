/*
 * Gives direct, typed references to the views of the account settings screen, so callers avoid
 * repeated id lookups. The inflate methods build the view tree from the layout resource and pass
 * it to bind. bind finds each required child by id and wraps the included top bar in its own
 * HomeTopBarBinding. It then builds an instance whose fields never change. If a child is not
 * found, bind throws a NullPointerException naming that child's id. getRoot returns the
 * LinearLayout at the top of the tree, which settingsLayout also refers to.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvivio.myblog.R;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the view it receives, so this field is
   * always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsChangePasswordBtn;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView settingsLogoutBtn;

  @NonNull
  public final TextInputEditText settingsUserConfPassET;

  @NonNull
  public final TextInputLayout settingsUserConfPassLayout;

  @NonNull
  public final TextInputEditText settingsUserNewPassET;

  @NonNull
  public final TextInputLayout settingsUserNewPassLayout;

  /**
   * This is the binding of the included top bar, not a raw view, so the bar's children are reached
   * through this field's own fields.
   */
  @NonNull
  public final HomeTopBarBinding topBar;

  @NonNull
  public final View view9;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check.
   */
  private ActivityAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingsChangePasswordBtn, @NonNull LinearLayout settingsLayout,
      @NonNull TextView settingsLogoutBtn, @NonNull TextInputEditText settingsUserConfPassET,
      @NonNull TextInputLayout settingsUserConfPassLayout,
      @NonNull TextInputEditText settingsUserNewPassET,
      @NonNull TextInputLayout settingsUserNewPassLayout, @NonNull HomeTopBarBinding topBar,
      @NonNull View view9) {
    this.rootView = rootView;
    this.settingsChangePasswordBtn = settingsChangePasswordBtn;
    this.settingsLayout = settingsLayout;
    this.settingsLogoutBtn = settingsLogoutBtn;
    this.settingsUserConfPassET = settingsUserConfPassET;
    this.settingsUserConfPassLayout = settingsUserConfPassLayout;
    this.settingsUserNewPassET = settingsUserNewPassET;
    this.settingsUserNewPassLayout = settingsUserNewPassLayout;
    this.topBar = topBar;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_* attributes on the root element have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so that layout params are created for it. The view
    // is then added by hand, so bind receives the inflated root rather than the parent. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.settingsChangePasswordBtn;
      TextView settingsChangePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangePasswordBtn == null) {
        break missingId;
      }

      // settingsLayout is the root view itself, not a child, so it needs no lookup or null check.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout settingsLayout = (LinearLayout) rootView;

      id = R.id.settingsLogoutBtn;
      TextView settingsLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutBtn == null) {
        break missingId;
      }

      id = R.id.settingsUserConfPassET;
      TextInputEditText settingsUserConfPassET = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserConfPassET == null) {
        break missingId;
      }

      id = R.id.settingsUserConfPassLayout;
      TextInputLayout settingsUserConfPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserConfPassLayout == null) {
        break missingId;
      }

      id = R.id.settingsUserNewPassET;
      TextInputEditText settingsUserNewPassET = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserNewPassET == null) {
        break missingId;
      }

      id = R.id.settingsUserNewPassLayout;
      TextInputLayout settingsUserNewPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserNewPassLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar's own children are resolved by HomeTopBarBinding.bind, and only after its
      // container has been found here.
      HomeTopBarBinding binding_topBar = HomeTopBarBinding.bind(topBar);

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new ActivityAccountSettingsBinding((LinearLayout) rootView, settingsChangePasswordBtn,
          settingsLayout, settingsLogoutBtn, settingsUserConfPassET, settingsUserConfPassLayout,
          settingsUserNewPassET, settingsUserNewPassLayout, binding_topBar, view9);
    }
    // id still holds the last id that was tried, which is the one that was missing. For example,
    // if settingsLogoutBtn is absent, the block exits at that step, so the message carries a name
    // of the form package:id/settingsLogoutBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
