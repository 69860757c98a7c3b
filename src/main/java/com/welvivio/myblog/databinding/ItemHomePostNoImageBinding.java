/*
 * Wraps the item_home_post_no_image layout and holds the root plus fourteen child views. Those
 * fields carry the same names as in ItemHomePostBinding except that there is no
 * homePostItemImageView. The two classes share no type beyond ViewBinding, so code that fills
 * either one has to address each class on its own. Both inflate overloads inflate and then call
 * bind. bind resolves each id in turn and throws on the first one missing, so a returned instance
 * always has every field set.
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

public final class ItemHomePostNoImageBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homePostItemBlogView;

  @NonNull
  public final TextView homePostItemDateView;

  @NonNull
  public final ImageView homePostItemMoreView;

  @NonNull
  public final TextView homePostItemNameView;

  /**
   * A CircleImageView from the circleimageview library. A view of another type under this id makes
   * the lookup's unchecked cast throw ClassCastException instead of reaching the null check.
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
   * Only bind calls this constructor, and only after all fourteen lookups have returned non-null
   * views.
   */
  private ItemHomePostNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homePostItemBlogView, @NonNull TextView homePostItemDateView,
      @NonNull ImageView homePostItemMoreView, @NonNull TextView homePostItemNameView,
      @NonNull CircleImageView homePostItemProfileImageView,
      @NonNull FrameLayout homePostItemProfileView,
      @NonNull TextView homePostItemReadCommentsView, @NonNull TextView homePostItemReadLikesView,
      @NonNull TextView homePostItemReadTimeView, @NonNull TextView homePostItemTagView,
      @NonNull TextView homePostItemTitleView, @NonNull TextView homePostItemViewsView,
      @NonNull LinearLayout linearLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.homePostItemBlogView = homePostItemBlogView;
    this.homePostItemDateView = homePostItemDateView;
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
   * Same as the three-argument overload with a null parent and no attaching. The root's layout
   * params are then not derived from any parent.
   */
  @NonNull
  public static ItemHomePostNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePostNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this point. Passing the parent still lets the inflater build
    // suitable layout params, and the attach decision is handled explicitly right after.
    View root = inflater.inflate(R.layout.item_home_post_no_image, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. A layout lacking a required id is therefore
    // already attached when bind throws.
    return bind(root);
  }

  /**
   * Works on any inflated view of this layout. Lookups follow the order below, and the first id
   * not found is the one named. For example, with homePostItemMoreView and linearLayout both
   * absent, homePostItemMoreView is reported.
   */
  @NonNull
  public static ItemHomePostNoImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only a break leaves the block without returning, so the code after it handles just the
    // missing-view case.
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

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // after every child lookup has already succeeded.
      return new ItemHomePostNoImageBinding((ConstraintLayout) rootView, homePostItemBlogView,
          homePostItemDateView, homePostItemMoreView, homePostItemNameView,
          homePostItemProfileImageView, homePostItemProfileView, homePostItemReadCommentsView,
          homePostItemReadLikesView, homePostItemReadTimeView, homePostItemTagView,
          homePostItemTitleView, homePostItemViewsView, linearLayout, view2);
    }
    // The message carries the full resource name, e.g. "com.welvivio.myblog:id/linearLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the missing view. It reports a layout
    // mismatch, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
