/*
 * Wraps the item_more_layout layout and holds its root plus two child views, one plain View and
 * one TextView. The inflate overloads inflate and then call bind. bind resolves both ids in order
 * and throws on the first one missing.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class ItemMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemMoreLineView;

  @NonNull
  public final TextView itemMoreTextView;

  private ItemMoreLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View itemMoreLineView,
      @NonNull TextView itemMoreTextView) {
    this.rootView = rootView;
    this.itemMoreLineView = itemMoreLineView;
    this.itemMoreTextView = itemMoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given. The parent only shapes the layout params, and
    // adding happens in the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * itemMoreLineView is checked before itemMoreTextView, so if both are absent the line view is
   * the one reported.
   */
  @NonNull
  public static ItemMoreLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemMoreLineView;
      View itemMoreLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreLineView == null) {
        break missingId;
      }

      id = R.id.itemMoreTextView;
      TextView itemMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreTextView == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemMoreLayoutBinding((ConstraintLayout) rootView, itemMoreLineView,
          itemMoreTextView);
    }
    // For example, "com.welvivio.myblog:id/itemMoreTextView" is named when that text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
