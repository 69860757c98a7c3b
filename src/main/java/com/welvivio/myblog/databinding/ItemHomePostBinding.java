/*
 * Inflates or wraps the item_home_post layout and keeps direct references to the root and fifteen
 * child views, so callers read fields instead of searching the view tree each time. Both inflate
 * overloads end in bind. bind looks up each required id under the root in a fixed order and either
 * returns a filled instance or throws on the first id it cannot find. Every field is final and set
 * once by the private constructor, so an instance always holds the views found at bind time. Its
 * field set differs from ItemHomePostNoImageBinding's only by homePostItemImageView.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomePostBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the very View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homePostItemBlogView;

  @NonNull
  public final TextView homePostItemDateView;

  @NonNull
  public final ImageView homePostItemImageView;

  @NonNull
  public final ImageView homePostItemMoreView;

  @NonNull
  public final TextView homePostItemNameView;

  /**
   * A CircleImageView from the circleimageview library. If the view with this id has another type,
   * the generic lookup in bind fails with ClassCastException at the assignment; it does not return
   * null.
   */
  @NonNull
  public final CircleImageView homePostItemProfileImageView;

  @NonNull
  public final FrameLayout homePostItemProfileView;

  @NonNull
  public final TextView homePostItemReadCommentsView;

  @NonNull
  public final TextView homePostItemReadLikesView;

  @NonNull
  public final TextView homePostItemReadTimeView;

  @NonNull
  public final TextView homePostItemTagView;

  @NonNull
  public final TextView homePostItemTitleView;

  @NonNull
  public final TextView homePostItemViewsView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, and bind reaches this call only after every
   * argument has been found non-null.
   */
  private ItemHomePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homePostItemBlogView, @NonNull TextView homePostItemDateView,
      @NonNull ImageView homePostItemImageView, @NonNull ImageView homePostItemMoreView,
      @NonNull TextView homePostItemNameView, @NonNull CircleImageView homePostItemProfileImageView,
      @NonNull FrameLayout homePostItemProfileView,
      @NonNull TextView homePostItemReadCommentsView, @NonNull TextView homePostItemReadLikesView,
      @NonNull TextView homePostItemReadTimeView, @NonNull TextView homePostItemTagView,
      @NonNull TextView homePostItemTitleView, @NonNull TextView homePostItemViewsView,
      @NonNull LinearLayout linearLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.homePostItemBlogView = homePostItemBlogView;
    this.homePostItemDateView = homePostItemDateView;
    this.homePostItemImageView = homePostItemImageView;
    this.homePostItemMoreView = homePostItemMoreView;
    this.homePostItemNameView = homePostItemNameView;
    this.homePostItemProfileImageView = homePostItemProfileImageView;
    this.homePostItemProfileView = homePostItemProfileView;
    this.homePostItemReadCommentsView = homePostItemReadCommentsView;
    this.homePostItemReadLikesView = homePostItemReadLikesView;
    this.homePostItemReadTimeView = homePostItemReadTimeView;
    this.homePostItemTagView = homePostItemTagView;
    this.homePostItemTitleView = homePostItemTitleView;
    this.homePostItemViewsView = homePostItemViewsView;
    this.linearLayout = linearLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater therefore builds no layout params for the root from a
   * parent, which matters if the view is later added to a container that expects its own params
   * type.
   */
  @NonNull
  public static ItemHomePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here. The inflater can then build layout
    // params from the parent's type, while adding the view is left to the explicit check below.
    View root = inflater.inflate(R.layout.item_home_post, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup fails, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout, such as a reused item view. Ids are checked
   * in the order below, and only the first missing one is reported. If homePostItemTagView and
   * view2 were both absent, the message would name homePostItemTagView, because it is checked
   * earlier.
   */
  @NonNull
  public static ItemHomePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends either with the return at its bottom or with a break. Code after the block
    // therefore runs only on a failed lookup.
    missingId: {
      id = R.id.homePostItemBlogView;
      TextView homePostItemBlogView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemBlogView == null) {
        break missingId;
      }

      id = R.id.homePostItemDateView;
      TextView homePostItemDateView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemDateView == null) {
        break missingId;
      }

      id = R.id.homePostItemImageView;
      ImageView homePostItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemImageView == null) {
        break missingId;
      }

      id = R.id.homePostItemMoreView;
      ImageView homePostItemMoreView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemMoreView == null) {
        break missingId;
      }

      id = R.id.homePostItemNameView;
      TextView homePostItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemNameView == null) {
        break missingId;
      }

      id = R.id.homePostItemProfileImageView;
      CircleImageView homePostItemProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemProfileImageView == null) {
        break missingId;
      }

      id = R.id.homePostItemProfileView;
      FrameLayout homePostItemProfileView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemProfileView == null) {
        break missingId;
      }

      id = R.id.homePostItemReadCommentsView;
      TextView homePostItemReadCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemReadCommentsView == null) {
        break missingId;
      }

      id = R.id.homePostItemReadLikesView;
      TextView homePostItemReadLikesView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemReadLikesView == null) {
        break missingId;
      }

      id = R.id.homePostItemReadTimeView;
      TextView homePostItemReadTimeView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemReadTimeView == null) {
        break missingId;
      }

      id = R.id.homePostItemTagView;
      TextView homePostItemTagView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemTagView == null) {
        break missingId;
      }

      id = R.id.homePostItemTitleView;
      TextView homePostItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemTitleView == null) {
        break missingId;
      }

      id = R.id.homePostItemViewsView;
      TextView homePostItemViewsView = ViewBindings.findChildViewById(rootView, id);
      if (homePostItemViewsView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all fifteen children were found.
      return new ItemHomePostBinding((ConstraintLayout) rootView, homePostItemBlogView,
          homePostItemDateView, homePostItemImageView, homePostItemMoreView, homePostItemNameView,
          homePostItemProfileImageView, homePostItemProfileView, homePostItemReadCommentsView,
          homePostItemReadLikesView, homePostItemReadTimeView, homePostItemTagView,
          homePostItemTitleView, homePostItemViewsView, linearLayout, view2);
    }
    // Gives "package:type/entry", e.g. "com.welvivio.myblog:id/view2" when view2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout and this binding disagree, not that an
    // argument was null. Callers get the full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
