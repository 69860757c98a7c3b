/*
 * Inflates or wraps the item_profile_post_layout layout and holds its root plus seven child views.
 * One of them is a RoundedImageView from the roundedimageview library. The no-parent inflate
 * delegates to the three-argument inflate, which inflates the layout, optionally adds it to the
 * parent and then calls bind. bind resolves the seven ids in a fixed order. It returns a complete
 * instance, or throws naming the first id that is missing.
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

public final class ItemProfilePostLayoutBinding implements ViewBinding {
  /**
   * The same View object given to bind, narrowed to ConstraintLayout and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBlogHoriBlogView;

  @NonNull
  public final ImageView itemBlogHoriBookmarkView;

  /**
   * A RoundedImageView. If the view with this id has another type, the generic lookup in bind
   * throws ClassCastException at assignment instead of returning null.
   */
  @NonNull
  public final RoundedImageView itemBlogHoriImageView;

  @NonNull
  public final TextView itemBlogHoriTagView;

  @NonNull
  public final TextView itemBlogHoriTitleView;

  @NonNull
  public final TextView itemBlogHoriViewsView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, so no field is ever
   * null.
   */
  private ItemProfilePostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBlogHoriBlogView, @NonNull ImageView itemBlogHoriBookmarkView,
      @NonNull RoundedImageView itemBlogHoriImageView, @NonNull TextView itemBlogHoriTagView,
      @NonNull TextView itemBlogHoriTitleView, @NonNull TextView itemBlogHoriViewsView,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.itemBlogHoriBlogView = itemBlogHoriBlogView;
    this.itemBlogHoriBookmarkView = itemBlogHoriBookmarkView;
    this.itemBlogHoriImageView = itemBlogHoriImageView;
    this.itemBlogHoriTagView = itemBlogHoriTagView;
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
  public static ItemProfilePostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attach is fixed to false. Adding to
    // the parent happens in the explicit check below.
    View root = inflater.inflate(R.layout.item_profile_post_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first failure ends them. For example, if
   * itemBlogHoriImageView and linearLayout2 are both missing, the message names
   * itemBlogHoriImageView.
   */
  @NonNull
  public static ItemProfilePostLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The code after this block runs only when a break left it early, which happens only on a
    // failed lookup.
    missingId: {
      id = R.id.itemBlogHoriBlogView;
      TextView itemBlogHoriBlogView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriBlogView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriBookmarkView;
      ImageView itemBlogHoriBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriBookmarkView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriImageView;
      RoundedImageView itemBlogHoriImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriImageView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriTagView;
      TextView itemBlogHoriTagView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriTagView == null) {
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

      // Needs the root itself to be a ConstraintLayout. Another root type throws
      // ClassCastException here even when all seven children exist.
      return new ItemProfilePostLayoutBinding((ConstraintLayout) rootView, itemBlogHoriBlogView,
          itemBlogHoriBookmarkView, itemBlogHoriImageView, itemBlogHoriTagView,
          itemBlogHoriTitleView, itemBlogHoriViewsView, linearLayout2);
    }
    // Gives a name such as "com.welvivio.myblog:id/linearLayout2" for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the missing view. It signals
    // that the layout lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
