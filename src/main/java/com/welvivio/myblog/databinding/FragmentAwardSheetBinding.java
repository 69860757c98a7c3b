package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivio.myblog.R;

/**
 * Binding for fragment_award_sheet. The layout has no child with an id, so the binding holds only
 * the root.
 */
public final class FragmentAwardSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAwardSheetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_award_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardSheetBinding bind(@NonNull View rootView) {
    // With no required child there is nothing to look up, so there is no missingId block; only
    // the root is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView is not a FrameLayout.
    return new FragmentAwardSheetBinding((FrameLayout) rootView);
  }
}
