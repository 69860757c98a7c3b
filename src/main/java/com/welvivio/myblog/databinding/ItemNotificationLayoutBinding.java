/*
 * Binds the item_notification_layout layout, holding its root, three TextViews and one plain View.
 * Both inflate overloads lead to bind. bind resolves the four ids in order and either returns an
 * instance with every field non-null or throws naming the first id it could not find.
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

public final class ItemNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNotiDateView;

  @NonNull
  public final TextView itemNotiSubTitleView;

  @NonNull
  public final TextView itemNotiTitleView;

  @NonNull
  public final View view3;

  private ItemNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNotiDateView, @NonNull TextView itemNotiSubTitleView,
      @NonNull TextView itemNotiTitleView, @NonNull View view3) {
    this.rootView = rootView;
    this.itemNotiDateView = itemNotiDateView;
    this.itemNotiSubTitleView = itemNotiSubTitleView;
    this.itemNotiTitleView = itemNotiTitleView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, since attach is false here. Actual
    // attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    if (attachToParent) {
      // This runs before bind, so a root lacking a required view is already in the parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is date, subtitle, title, then view3. With itemNotiTitleView and view3 both
   * missing, itemNotiTitleView is named.
   */
  @NonNull
  public static ItemNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemNotiDateView;
      TextView itemNotiDateView = ViewBindings.findChildViewById(rootView, id);
      if (itemNotiDateView == null) {
        break missingId;
      }

      id = R.id.itemNotiSubTitleView;
      TextView itemNotiSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemNotiSubTitleView == null) {
        break missingId;
      }

      id = R.id.itemNotiTitleView;
      TextView itemNotiTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemNotiTitleView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout itself. Otherwise this cast throws ClassCastException
      // even with all four children present.
      return new ItemNotificationLayoutBinding((ConstraintLayout) rootView, itemNotiDateView,
          itemNotiSubTitleView, itemNotiTitleView, view3);
    }
    // Names the missing view, e.g. "com.welvivio.myblog:id/view3".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a mismatch between the layout and this binding, carrying
    // the resource name rather than signalling a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
