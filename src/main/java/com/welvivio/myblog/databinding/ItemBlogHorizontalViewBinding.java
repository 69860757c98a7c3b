/*
 * Binds the item_blog_horizontal_view layout: an ImageView, a RoundedImageView, five TextViews and
 * a LinearLayout under a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind resolves the eight child IDs in declaration order and builds the binding only when all of
 * them are present. ItemBlogHorizontalViewNoImageBinding looks up the same itemBlogHori* IDs and
 * linearLayout2, without itemBlogHoriImageView.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvivio.myblog.R;

public final class ItemBlogHorizontalViewBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, the one method ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBlogHoriBookmarkView;

  @NonNull
  public final RoundedImageView itemBlogHoriImageView;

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

  private ItemBlogHorizontalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBlogHoriBookmarkView,
      @NonNull RoundedImageView itemBlogHoriImageView, @NonNull TextView itemBlogHoriNameView,
      @NonNull TextView itemBlogHoriTagView, @NonNull TextView itemBlogHoriTimeView,
      @NonNull TextView itemBlogHoriTitleView, @NonNull TextView itemBlogHoriViewsView,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.itemBlogHoriBookmarkView = itemBlogHoriBookmarkView;
    this.itemBlogHoriImageView = itemBlogHoriImageView;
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
  public static ItemBlogHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than passed through. The inflater would
    // return the parent when attaching, so this way bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.item_blog_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogHorizontalViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks straight to the exception code after the block. For
    // example, a layout missing only itemBlogHoriTagView passes the first three lookups and then
    // throws with that view's name.
    missingId: {
      id = R.id.itemBlogHoriBookmarkView;
      ImageView itemBlogHoriBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriBookmarkView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriImageView;
      // If the element with this ID is not a RoundedImageView, the implicit cast on assignment
      // throws ClassCastException.
      RoundedImageView itemBlogHoriImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriImageView == null) {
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

      return new ItemBlogHorizontalViewBinding((ConstraintLayout) rootView,
          itemBlogHoriBookmarkView, itemBlogHoriImageView, itemBlogHoriNameView,
          itemBlogHoriTagView, itemBlogHoriTimeView, itemBlogHoriTitleView, itemBlogHoriViewsView,
          linearLayout2);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources;
    // otherwise its name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
