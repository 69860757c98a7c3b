/*
 * Binds the item_blog_horizontal_view_no_image layout, which uses the same child IDs as
 * ItemBlogHorizontalViewBinding minus itemBlogHoriImageView: one ImageView, five TextViews and a
 * LinearLayout under a ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * resolves the seven child IDs in order and fails on the first absent one.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class ItemBlogHorizontalViewNoImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBlogHoriBookmarkView;

  @NonNull
  public final TextView itemBlogHoriNameView;

  @NonNull
  public final TextView itemBlogHoriTagView;

  @NonNull
  public final TextView itemBlogHoriTimeView;

  @NonNull
  public final TextView itemBlogHoriTitleView;

  @NonNull
  public final TextView itemBlogHoriViewsView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Reachable only from bind, so every argument has been checked for null first.
   */
  private ItemBlogHorizontalViewNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBlogHoriBookmarkView, @NonNull TextView itemBlogHoriNameView,
      @NonNull TextView itemBlogHoriTagView, @NonNull TextView itemBlogHoriTimeView,
      @NonNull TextView itemBlogHoriTitleView, @NonNull TextView itemBlogHoriViewsView,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.itemBlogHoriBookmarkView = itemBlogHoriBookmarkView;
    this.itemBlogHoriNameView = itemBlogHoriNameView;
    this.itemBlogHoriTagView = itemBlogHoriTagView;
    this.itemBlogHoriTimeView = itemBlogHoriTimeView;
    this.itemBlogHoriTitleView = itemBlogHoriTitleView;
    this.itemBlogHoriViewsView = itemBlogHoriViewsView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogHorizontalViewNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogHorizontalViewNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes the inflater return the new root, not
    // the parent, so bind searches the inflated view rather than the whole container.
    View root = inflater.inflate(R.layout.item_blog_horizontal_view_no_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogHorizontalViewNoImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups share one exit: the first null breaks out with id still set to that view's ID,
    // and later views are never searched. A root whose only missing child is linearLayout2 gets
    // through six lookups before failing.
    missingId: {
      id = R.id.itemBlogHoriBookmarkView;
      ImageView itemBlogHoriBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriBookmarkView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriNameView;
      TextView itemBlogHoriNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriNameView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriTagView;
      TextView itemBlogHoriTagView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriTagView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriTimeView;
      TextView itemBlogHoriTimeView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriTimeView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriTitleView;
      TextView itemBlogHoriTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriTitleView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriViewsView;
      TextView itemBlogHoriViewsView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriViewsView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after every child lookup has succeeded.
      return new ItemBlogHorizontalViewNoImageBinding((ConstraintLayout) rootView,
          itemBlogHoriBookmarkView, itemBlogHoriNameView, itemBlogHoriTagView,
          itemBlogHoriTimeView, itemBlogHoriTitleView, itemBlogHoriViewsView, linearLayout2);
    }
    // The resource name, not the integer ID, goes into the message, so the failing view can be
    // read from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
