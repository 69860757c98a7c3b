/*
 * Gives typed access to the change-theme sheet's FrameLayout root and its dark, light and system
 * radio buttons. inflate builds the view tree from fragment_change_theme_sheet and passes it to
 * bind. bind looks the buttons up in the order dark, light, system and builds the binding only if
 * all three are found. Otherwise it throws, naming the first absent one.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

/**
 * Binding for fragment_change_theme_sheet. The three radio buttons are required; they are not in
 * a RadioGroup, so ChangeThemeSheet keeps exactly one checked itself.
 */
public final class FragmentChangeThemeSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton darkThemeRadio;

  @NonNull
  public final RadioButton lightThemeRadio;

  @NonNull
  public final RadioButton systemThemeRadio;

  private FragmentChangeThemeSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton darkThemeRadio, @NonNull RadioButton lightThemeRadio,
      @NonNull RadioButton systemThemeRadio) {
    this.rootView = rootView;
    this.darkThemeRadio = darkThemeRadio;
    this.lightThemeRadio = lightThemeRadio;
    this.systemThemeRadio = systemThemeRadio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeThemeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeThemeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added manually when requested. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_theme_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeThemeSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both lightThemeRadio and systemThemeRadio
    // are absent, the loop stops at the light lookup, so the message names lightThemeRadio.
    missingId: {
      id = R.id.darkThemeRadio;
      RadioButton darkThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeRadio == null) {
        break missingId;
      }

      id = R.id.lightThemeRadio;
      RadioButton lightThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeRadio == null) {
        break missingId;
      }

      id = R.id.systemThemeRadio;
      RadioButton systemThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeRadio == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown after all three lookups succeed.
      return new FragmentChangeThemeSheetBinding((FrameLayout) rootView, darkThemeRadio,
          lightThemeRadio, systemThemeRadio);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
