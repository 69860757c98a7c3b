/*
 * Binds the activity_other_settings view tree, whose root is a LinearLayout, to typed fields: ten
 * TextView children, two plain Views, a nested HomeTopBarBinding for the top bar, and
 * settingsLayout, which is the root itself. inflate builds the tree and delegates to bind. bind
 * checks thirteen child IDs in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing one.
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

import com.welvivio.myblog.R;

public final class ActivityOtherSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsBlockedBtn;

  @NonNull
  public final TextView settingsClearAppData;

  @NonNull
  public final TextView settingsDonateBtn;

  @NonNull
  public final TextView settingsFeedbackBtn;

  /**
   * Same object as rootView: bind takes it from the root rather than looking up an ID, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView settingsPrivacyBtn;

  @NonNull
  public final TextView settingsThemeBtn;

  @NonNull
  public final TextView settingsTranslationBtn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final HomeTopBarBinding topBar;

  /**
   * Typed as plain View, as is view12, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view12;

  private ActivityOtherSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingsBlockedBtn, @NonNull TextView settingsClearAppData,
      @NonNull TextView settingsDonateBtn, @NonNull TextView settingsFeedbackBtn,
      @NonNull LinearLayout settingsLayout, @NonNull TextView settingsPrivacyBtn,
      @NonNull TextView settingsThemeBtn, @NonNull TextView settingsTranslationBtn,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull HomeTopBarBinding topBar, @NonNull View view10, @NonNull View view12) {
    this.rootView = rootView;
    this.settingsBlockedBtn = settingsBlockedBtn;
    this.settingsClearAppData = settingsClearAppData;
    this.settingsDonateBtn = settingsDonateBtn;
    this.settingsFeedbackBtn = settingsFeedbackBtn;
    this.settingsLayout = settingsLayout;
    this.settingsPrivacyBtn = settingsPrivacyBtn;
    this.settingsThemeBtn = settingsThemeBtn;
    this.settingsTranslationBtn = settingsTranslationBtn;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.topBar = topBar;
    this.view10 = view10;
    this.view12 = view12;
  }

  /**
   * Returns the same LinearLayout object as the settingsLayout field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand; attachToParent true requires a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityOtherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out and reports its ID.
    int id;
    // The first four lookups run before the root is cast, so if the root is not a LinearLayout and
    // one of them is missing, the NullPointerException for that ID is thrown rather than the
    // ClassCastException below.
    missingId: {
      id = R.id.settingsBlockedBtn;
      TextView settingsBlockedBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBlockedBtn == null) {
        break missingId;
      }

      id = R.id.settingsClearAppData;
      TextView settingsClearAppData = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearAppData == null) {
        break missingId;
      }

      id = R.id.settingsDonateBtn;
      TextView settingsDonateBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsDonateBtn == null) {
        break missingId;
      }

      id = R.id.settingsFeedbackBtn;
      TextView settingsFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedbackBtn == null) {
        break missingId;
      }

      // Casts the root itself, with no ID lookup and no change to id; a root that is not a
      // LinearLayout throws ClassCastException here, after the first four lookups have passed.
      LinearLayout settingsLayout = (LinearLayout) rootView;

      id = R.id.settingsPrivacyBtn;
      TextView settingsPrivacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyBtn == null) {
        break missingId;
      }

      id = R.id.settingsThemeBtn;
      TextView settingsThemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeBtn == null) {
        break missingId;
      }

      id = R.id.settingsTranslationBtn;
      TextView settingsTranslationBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsTranslationBtn == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Only presence is checked here; HomeTopBarBinding.bind wraps the found view, and if it
      // throws, the exception leaves this bind before view10 and view12 are checked.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      HomeTopBarBinding binding_topBar = HomeTopBarBinding.bind(topBar);

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Casts rootView again for the root field, so rootView and settingsLayout end up referring
      // to one object.
      return new ActivityOtherSettingsBinding((LinearLayout) rootView, settingsBlockedBtn,
          settingsClearAppData, settingsDonateBtn, settingsFeedbackBtn, settingsLayout,
          settingsPrivacyBtn, settingsThemeBtn, settingsTranslationBtn, textView13, textView14,
          textView15, binding_topBar, view10, view12);
    }
    // id holds the last ID assigned before the break, for example R.id.view12 when everything else
    // was found; getResourceName converts it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
