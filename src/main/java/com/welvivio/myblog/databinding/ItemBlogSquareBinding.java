/*
 * Binds the item_blog_square layout: an ImageView named imageView9, a RoundedImageView and two
 * TextViews under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind fills a new binding only when all four children are found, and otherwise throws naming the
 * first missing one.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvivio.myblog.R;

public final class ItemBlogSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView itemBlogSquareCountView;

  @NonNull
  public final RoundedImageView itemBlogSquareImageView;

  @NonNull
  public final TextView itemBlogSquareTitleView;

  private ItemBlogSquareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView9,
      @NonNull TextView itemBlogSquareCountView,
      @NonNull RoundedImageView itemBlogSquareImageView,
      @NonNull TextView itemBlogSquareTitleView) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.itemBlogSquareCountView = itemBlogSquareCountView;
    this.itemBlogSquareImageView = itemBlogSquareImageView;
    this.itemBlogSquareTitleView = itemBlogSquareTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to addView, so the
    // inflater's return value is always the new root.
    View root = inflater.inflate(R.layout.item_blog_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, imageView9 first. If it and itemBlogSquareTitleView are both
    // missing, the message names imageView9.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.itemBlogSquareCountView;
      TextView itemBlogSquareCountView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogSquareCountView == null) {
        break missingId;
      }

      id = R.id.itemBlogSquareImageView;
      // A view with this ID that is not a RoundedImageView makes the assignment throw
      // ClassCastException instead of the missing-view error.
      RoundedImageView itemBlogSquareImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogSquareImageView == null) {
        break missingId;
      }

      id = R.id.itemBlogSquareTitleView;
      TextView itemBlogSquareTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogSquareTitleView == null) {
        break missingId;
      }

      return new ItemBlogSquareBinding((ConstraintLayout) rootView, imageView9,
          itemBlogSquareCountView, itemBlogSquareImageView, itemBlogSquareTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
