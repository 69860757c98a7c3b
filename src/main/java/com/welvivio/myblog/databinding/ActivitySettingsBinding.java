/*
 * Gives typed access to the settings screen's views, including an included top bar that is wrapped
 * in its own HomeTopBarBinding instead of being exposed as a raw View. inflate inflates the
 * settings layout and passes the root to bind, or callers use bind directly on an existing root.
 * bind checks each child id in sequence and builds the object through the private constructor only
 * when all are present. The first absent id ends the search with an exception naming it.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout changeCoverTextView;

  @NonNull
  public final FrameLayout changeProfileTextView;

  @NonNull
  public final TextView settingsAccountBtn;

  /**
   * This is the same object as the view returned by getRoot. bind assigns the cast root here
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final TextView settingsOtherBtn;

  @NonNull
  public final TextView settingsPermissionBtn;

  @NonNull
  public final TextView settingsSaveBtn;

  @NonNull
  public final TextInputLayout settingsUserBioET;

  @NonNull
  public final ImageView settingsUserCoverImage;

  @NonNull
  public final CircleImageView settingsUserImage;

  @NonNull
  public final EditText settingsUserNameET;

  @NonNull
  public final TextView settingsVersionView;

  /**
   * This is a nested binding, not a View. bind builds it with HomeTopBarBinding.bind from the
   * child found under the topBar id.
   */
  @NonNull
  public final HomeTopBarBinding topBar;

  @NonNull
  public final View view9;

  /**
   * The constructor only stores references. Arguments must arrive in the order bind passes them,
   * because several share the type TextView.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout changeCoverTextView, @NonNull FrameLayout changeProfileTextView,
      @NonNull TextView settingsAccountBtn, @NonNull ConstraintLayout settingsLayout,
      @NonNull TextView settingsOtherBtn, @NonNull TextView settingsPermissionBtn,
      @NonNull TextView settingsSaveBtn, @NonNull TextInputLayout settingsUserBioET,
      @NonNull ImageView settingsUserCoverImage, @NonNull CircleImageView settingsUserImage,
      @NonNull EditText settingsUserNameET, @NonNull TextView settingsVersionView,
      @NonNull HomeTopBarBinding topBar, @NonNull View view9) {
    this.rootView = rootView;
    this.changeCoverTextView = changeCoverTextView;
    this.changeProfileTextView = changeProfileTextView;
    this.settingsAccountBtn = settingsAccountBtn;
    this.settingsLayout = settingsLayout;
    this.settingsOtherBtn = settingsOtherBtn;
    this.settingsPermissionBtn = settingsPermissionBtn;
    this.settingsSaveBtn = settingsSaveBtn;
    this.settingsUserBioET = settingsUserBioET;
    this.settingsUserCoverImage = settingsUserCoverImage;
    this.settingsUserImage = settingsUserImage;
    this.settingsUserNameET = settingsUserNameET;
    this.settingsVersionView = settingsVersionView;
    this.topBar = topBar;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, which bind needs.
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup makes the break report the right view. If
      // changeCoverTextView and changeProfileTextView exist but settingsAccountBtn does not, the
      // throw sees R.id.settingsAccountBtn.
      id = R.id.changeCoverTextView;
      FrameLayout changeCoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeCoverTextView == null) {
        break missingId;
      }

      id = R.id.changeProfileTextView;
      FrameLayout changeProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileTextView == null) {
        break missingId;
      }

      id = R.id.settingsAccountBtn;
      TextView settingsAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountBtn == null) {
        break missingId;
      }

      // There is no lookup here, since findChildViewById never matches the root itself, so the
      // root is cast directly. A root that is not a ConstraintLayout throws ClassCastException at
      // this point, before the remaining lookups run.
      ConstraintLayout settingsLayout = (ConstraintLayout) rootView;

      id = R.id.settingsOtherBtn;
      TextView settingsOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsOtherBtn == null) {
        break missingId;
      }

      id = R.id.settingsPermissionBtn;
      TextView settingsPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionBtn == null) {
        break missingId;
      }

      id = R.id.settingsSaveBtn;
      TextView settingsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveBtn == null) {
        break missingId;
      }

      id = R.id.settingsUserBioET;
      TextInputLayout settingsUserBioET = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserBioET == null) {
        break missingId;
      }

      id = R.id.settingsUserCoverImage;
      ImageView settingsUserCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserCoverImage == null) {
        break missingId;
      }

      id = R.id.settingsUserImage;
      CircleImageView settingsUserImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserImage == null) {
        break missingId;
      }

      id = R.id.settingsUserNameET;
      EditText settingsUserNameET = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserNameET == null) {
        break missingId;
      }

      id = R.id.settingsVersionView;
      TextView settingsVersionView = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionView == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The top bar is fetched as a plain View and null-checked before wrapping, so a missing top
      // bar is reported under its own id.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wrapping happens before view9 is checked, so the nested binding is built even when view9
      // later proves missing and bind throws.
      HomeTopBarBinding binding_topBar = HomeTopBarBinding.bind(topBar);

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, changeCoverTextView,
          changeProfileTextView, settingsAccountBtn, settingsLayout, settingsOtherBtn,
          settingsPermissionBtn, settingsSaveBtn, settingsUserBioET, settingsUserCoverImage,
          settingsUserImage, settingsUserNameET, settingsVersionView, binding_topBar, view9);
    }
    // The resource name gives the package-qualified id, for example
    // "com.welvivio.myblog:id/settingsAccountBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
