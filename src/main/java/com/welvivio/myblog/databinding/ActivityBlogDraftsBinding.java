/*
 * Binds the drafts screen: an empty-state view, a RecyclerView list, and a top bar whose back,
 * clear and title views are fields of this class, not of a nested binding. inflate builds the tree
 * from the layout resource. bind then resolves six required children in a fixed order and returns
 * an instance whose getRoot is the ConstraintLayout at the top. The first child that is not found
 * ends in a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class ActivityBlogDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allDraftEmptyView;

  @NonNull
  public final RecyclerView allDraftRecyclerView;

  /**
   * Held as a plain ConstraintLayout, with no nested binding. The three top bar views below are
   * fields of this class, each found by its own lookup.
   */
  @NonNull
  public final ConstraintLayout include2;

  @NonNull
  public final ImageView topBarBackView;

  @NonNull
  public final TextView topBarClearBtn;

  @NonNull
  public final TextView topBarTitleTextView;

  private ActivityBlogDraftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allDraftEmptyView, @NonNull RecyclerView allDraftRecyclerView,
      @NonNull ConstraintLayout include2, @NonNull ImageView topBarBackView,
      @NonNull TextView topBarClearBtn, @NonNull TextView topBarTitleTextView) {
    this.rootView = rootView;
    this.allDraftEmptyView = allDraftEmptyView;
    this.allDraftRecyclerView = allDraftRecyclerView;
    this.include2 = include2;
    this.topBarBackView = topBarBackView;
    this.topBarClearBtn = topBarClearBtn;
    this.topBarTitleTextView = topBarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params. The manual addView afterwards keeps the
    // inflated root, not the parent, as what bind receives. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blog_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDraftsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.allDraftEmptyView;
      LinearLayout allDraftEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (allDraftEmptyView == null) {
        break missingId;
      }

      id = R.id.allDraftRecyclerView;
      RecyclerView allDraftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allDraftRecyclerView == null) {
        break missingId;
      }

      id = R.id.include2;
      ConstraintLayout include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }

      // This lookup and the two after it start from the root. findChildViewById searches below
      // each direct child, so these views are found even if they sit inside include2.
      id = R.id.topBarBackView;
      ImageView topBarBackView = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackView == null) {
        break missingId;
      }

      id = R.id.topBarClearBtn;
      TextView topBarClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBarClearBtn == null) {
        break missingId;
      }

      id = R.id.topBarTitleTextView;
      TextView topBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitleTextView == null) {
        break missingId;
      }

      // Each variable's declared type casts the view found. A view with the right id but another
      // class throws ClassCastException instead of reaching the missing-view error.
      return new ActivityBlogDraftsBinding((ConstraintLayout) rootView, allDraftEmptyView,
          allDraftRecyclerView, include2, topBarBackView, topBarClearBtn, topBarTitleTextView);
    }
    // Only the first missing child in lookup order is reported. If both allDraftEmptyView and
    // topBarClearBtn are absent, the block exits at the first check, and the message names
    // allDraftEmptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
