/*
 * Gives typed access to the views of the blog preview layout: its public final fields point
 * straight at the child views, so callers need no repeated id lookups. An instance comes from
 * either inflate method, which inflates the layout and passes the new root to bind, or from
 * calling bind on a root the caller already holds. bind looks up each of the eighteen child views
 * in a fixed order and calls the private constructor only when every one is found. The first
 * absent id ends the search with an exception that names it, so a partly filled binding is never
 * returned.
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

import com.google.android.gms.ads.AdView;
import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Instances hold no state beyond view references, and each field is final. The constructor is
 * private and is reached only after bind has checked every lookup for null, so no field is null
 * once an instance exists.
 */
public final class ActivityPreviewBlogBinding implements ViewBinding {
  /**
   * This is the cast view that bind received, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView newPostPublishBtn;

  @NonNull
  public final TextView newPostSaveBtn;

  @NonNull
  public final LinearLayout singlePostItemAnonToggleLayout;

  @NonNull
  public final ImageView singlePostItemAnonToggleView;

  @NonNull
  public final RichEditor singlePostItemBlogView;

  @NonNull
  public final ImageView singlePostItemImageView;

  @NonNull
  public final TextView singlePostItemNameView;

  @NonNull
  public final CircleImageView singlePostItemProfileImageView;

  @NonNull
  public final FrameLayout singlePostItemProfileView;

  @NonNull
  public final TextView singlePostItemTagView;

  @NonNull
  public final TextView singlePostItemTitleView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView topBarBackView;

  @NonNull
  public final TextView topBarTitleTextView;

  @NonNull
  public final View view8;

  /**
   * This only holds the ad banner from the layout; nothing in this class loads a request into it.
   */
  @NonNull
  public final AdView viewBlogAdView;

  /**
   * The constructor only stores references, because all checking happens in bind. The parameter
   * order must match the argument order in bind's final call, or views of the same type, such as
   * the many TextViews, would be swapped without any error.
   */
  private ActivityPreviewBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView newPostPublishBtn, @NonNull TextView newPostSaveBtn,
      @NonNull LinearLayout singlePostItemAnonToggleLayout,
      @NonNull ImageView singlePostItemAnonToggleView, @NonNull RichEditor singlePostItemBlogView,
      @NonNull ImageView singlePostItemImageView, @NonNull TextView singlePostItemNameView,
      @NonNull CircleImageView singlePostItemProfileImageView,
      @NonNull FrameLayout singlePostItemProfileView, @NonNull TextView singlePostItemTagView,
      @NonNull TextView singlePostItemTitleView, @NonNull TextView textView4,
      @NonNull ImageView topBarBackView, @NonNull TextView topBarTitleTextView, @NonNull View view8,
      @NonNull AdView viewBlogAdView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.newPostPublishBtn = newPostPublishBtn;
    this.newPostSaveBtn = newPostSaveBtn;
    this.singlePostItemAnonToggleLayout = singlePostItemAnonToggleLayout;
    this.singlePostItemAnonToggleView = singlePostItemAnonToggleView;
    this.singlePostItemBlogView = singlePostItemBlogView;
    this.singlePostItemImageView = singlePostItemImageView;
    this.singlePostItemNameView = singlePostItemNameView;
    this.singlePostItemProfileImageView = singlePostItemProfileImageView;
    this.singlePostItemProfileView = singlePostItemProfileView;
    this.singlePostItemTagView = singlePostItemTagView;
    this.singlePostItemTitleView = singlePostItemTitleView;
    this.textView4 = textView4;
    this.topBarBackView = topBarBackView;
    this.topBarTitleTextView = topBarTitleTextView;
    this.view8 = view8;
    this.viewBlogAdView = viewBlogAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root gets no LayoutParams from a container and is attached to nothing.
   */
  @NonNull
  public static ActivityPreviewBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs. The parent is still used to build LayoutParams. When
    // attachToParent is true, addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_preview_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws NullPointerException. The lookup order decides
   * which id is reported when several views are missing.
   */
  @NonNull
  public static ActivityPreviewBlogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before it searches. A null result then breaks out with id holding
      // exactly that view's resource id. For example, if constraintLayout and linearLayout are
      // found but newPostPublishBtn is not, id equals R.id.newPostPublishBtn when control reaches
      // the throw.
      id = R.id.constraintLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id. The result takes the type of the variable it is assigned to,
      // so a view of another class with this id fails with ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.newPostPublishBtn;
      TextView newPostPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostPublishBtn == null) {
        break missingId;
      }

      id = R.id.newPostSaveBtn;
      TextView newPostSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostSaveBtn == null) {
        break missingId;
      }

      id = R.id.singlePostItemAnonToggleLayout;
      LinearLayout singlePostItemAnonToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemAnonToggleLayout == null) {
        break missingId;
      }

      id = R.id.singlePostItemAnonToggleView;
      ImageView singlePostItemAnonToggleView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemAnonToggleView == null) {
        break missingId;
      }

      id = R.id.singlePostItemBlogView;
      RichEditor singlePostItemBlogView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBlogView == null) {
        break missingId;
      }

      id = R.id.singlePostItemImageView;
      ImageView singlePostItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemImageView == null) {
        break missingId;
      }

      id = R.id.singlePostItemNameView;
      TextView singlePostItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemNameView == null) {
        break missingId;
      }

      id = R.id.singlePostItemProfileImageView;
      CircleImageView singlePostItemProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemProfileImageView == null) {
        break missingId;
      }

      id = R.id.singlePostItemProfileView;
      FrameLayout singlePostItemProfileView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemProfileView == null) {
        break missingId;
      }

      id = R.id.singlePostItemTagView;
      TextView singlePostItemTagView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTagView == null) {
        break missingId;
      }

      id = R.id.singlePostItemTitleView;
      TextView singlePostItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTitleView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.topBarBackView;
      ImageView topBarBackView = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackView == null) {
        break missingId;
      }

      id = R.id.topBarTitleTextView;
      TextView topBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitleTextView == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewBlogAdView;
      AdView viewBlogAdView = ViewBindings.findChildViewById(rootView, id);
      if (viewBlogAdView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even after all eighteen lookups have succeeded.
      return new ActivityPreviewBlogBinding((ConstraintLayout) rootView, constraintLayout,
          linearLayout, newPostPublishBtn, newPostSaveBtn, singlePostItemAnonToggleLayout,
          singlePostItemAnonToggleView, singlePostItemBlogView, singlePostItemImageView,
          singlePostItemNameView, singlePostItemProfileImageView, singlePostItemProfileView,
          singlePostItemTagView, singlePostItemTitleView, textView4, topBarBackView,
          topBarTitleTextView, view8, viewBlogAdView);
    }
    // getResourceName returns the full package:type/entry form. In the example above, the message
    // becomes "Missing required view with ID: com.welvivio.myblog:id/newPostPublishBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
