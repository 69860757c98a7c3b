/*
 * Binds the item_comment_layout views: two ImageViews, two TextViews, a CircleImageView, a
 * FlexboxLayout and a FrameLayout under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind resolves the seven IDs in order and returns a binding only when all are
 * present; otherwise it throws with the first missing view's resource name.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCommentMoreView;

  @NonNull
  public final TextView itemCommentNameView;

  @NonNull
  public final CircleImageView itemCommentProfileView;

  @NonNull
  public final ImageView itemCommentReplyView;

  @NonNull
  public final TextView itemCommentTimeView;

  @NonNull
  public final FlexboxLayout recipientGroupFl;

  /**
   * Shares its R.id with HomeTopBarBinding.topBarProfileView, which is a CircleImageView there.
   * Here the element is a FrameLayout, so code that handles both layouts cannot treat this ID as
   * one type.
   */
  @NonNull
  public final FrameLayout topBarProfileView;

  private ItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCommentMoreView, @NonNull TextView itemCommentNameView,
      @NonNull CircleImageView itemCommentProfileView, @NonNull ImageView itemCommentReplyView,
      @NonNull TextView itemCommentTimeView, @NonNull FlexboxLayout recipientGroupFl,
      @NonNull FrameLayout topBarProfileView) {
    this.rootView = rootView;
    this.itemCommentMoreView = itemCommentMoreView;
    this.itemCommentNameView = itemCommentNameView;
    this.itemCommentProfileView = itemCommentProfileView;
    this.itemCommentReplyView = itemCommentReplyView;
    this.itemCommentTimeView = itemCommentTimeView;
    this.recipientGroupFl = recipientGroupFl;
    this.topBarProfileView = topBarProfileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the inflated comment view
    // and not the parent.
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id holding its ID. itemCommentMoreView is checked
    // first, so a layout missing every child reports that one.
    missingId: {
      id = R.id.itemCommentMoreView;
      ImageView itemCommentMoreView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentMoreView == null) {
        break missingId;
      }

      id = R.id.itemCommentNameView;
      TextView itemCommentNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentNameView == null) {
        break missingId;
      }

      id = R.id.itemCommentProfileView;
      CircleImageView itemCommentProfileView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentProfileView == null) {
        break missingId;
      }

      id = R.id.itemCommentReplyView;
      ImageView itemCommentReplyView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentReplyView == null) {
        break missingId;
      }

      id = R.id.itemCommentTimeView;
      TextView itemCommentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTimeView == null) {
        break missingId;
      }

      id = R.id.recipientGroupFl;
      // A view with this ID that is not a FlexboxLayout causes ClassCastException on assignment,
      // before any null check.
      FlexboxLayout recipientGroupFl = ViewBindings.findChildViewById(rootView, id);
      if (recipientGroupFl == null) {
        break missingId;
      }

      id = R.id.topBarProfileView;
      FrameLayout topBarProfileView = ViewBindings.findChildViewById(rootView, id);
      if (topBarProfileView == null) {
        break missingId;
      }

      // The root cast and construction happen only after all seven lookups succeed.
      return new ItemCommentLayoutBinding((ConstraintLayout) rootView, itemCommentMoreView,
          itemCommentNameView, itemCommentProfileView, itemCommentReplyView, itemCommentTimeView,
          recipientGroupFl, topBarProfileView);
    }
    // Turns the numeric ID into its resource name; an ID absent from the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
