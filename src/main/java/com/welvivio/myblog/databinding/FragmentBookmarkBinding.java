/*
 * Gives typed access to the bookmark screen's views: a RecyclerView, NestedScrollView and
 * SwipeRefreshLayout, plus a header, a login layout and a login text. The one-argument inflate
 * delegates to the three-argument one. That one inflates without attaching, optionally adds the
 * root to the parent, and then hands the root to bind. bind finds each child by id in a fixed
 * order and builds the instance only once all six are found; otherwise it throws with the missing
 * id's name. An instance holds references only and does no work after construction.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

/**
 * Typed handles to the views of R.layout.fragment_bookmark. Only bind creates instances, and bind
 * fails unless every listed view is present.
 */
public final class FragmentBookmarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to the layout's
   * top-level type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bookmarkFragmentNestedScrollView;

  @NonNull
  public final TextView bookmarkHeaderTextView;

  /**
   * The binding never changes this view's visibility or any other state; the code that holds the
   * binding does.
   */
  @NonNull
  public final LinearLayout bookmarkLoginLayoutView;

  @NonNull
  public final RecyclerView bookmarkRecyclerView;

  @NonNull
  public final SwipeRefreshLayout bookmarkSwipeRefreshLayout;

  @NonNull
  public final TextView loginView;

  /**
   * Private, so bind, which checks every view first, is the only way to get an instance; no
   * argument is checked here.
   */
  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bookmarkFragmentNestedScrollView,
      @NonNull TextView bookmarkHeaderTextView, @NonNull LinearLayout bookmarkLoginLayoutView,
      @NonNull RecyclerView bookmarkRecyclerView,
      @NonNull SwipeRefreshLayout bookmarkSwipeRefreshLayout, @NonNull TextView loginView) {
    this.rootView = rootView;
    this.bookmarkFragmentNestedScrollView = bookmarkFragmentNestedScrollView;
    this.bookmarkHeaderTextView = bookmarkHeaderTextView;
    this.bookmarkLoginLayoutView = bookmarkLoginLayoutView;
    this.bookmarkRecyclerView = bookmarkRecyclerView;
    this.bookmarkSwipeRefreshLayout = bookmarkSwipeRefreshLayout;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the return value is the inflated root rather than
    // parent. The root is then added by hand when attachToParent is true, which throws if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    // Because the view is added before bind runs, a bind that throws still leaves root attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // The variable id always holds the ID being looked up, so the error names the first view that
    // is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor.
    missingId: {
      // For example, if both the header and the login text are missing, the header's check comes
      // first, so its id is the one reported.
      id = R.id.bookmarkFragmentNestedScrollView;
      NestedScrollView bookmarkFragmentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFragmentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.bookmarkHeaderTextView;
      TextView bookmarkHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkHeaderTextView == null) {
        break missingId;
      }

      id = R.id.bookmarkLoginLayoutView;
      LinearLayout bookmarkLoginLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLoginLayoutView == null) {
        break missingId;
      }

      id = R.id.bookmarkRecyclerView;
      RecyclerView bookmarkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookmarkSwipeRefreshLayout;
      SwipeRefreshLayout bookmarkSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.loginView;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new FragmentBookmarkBinding((ConstraintLayout) rootView,
          bookmarkFragmentNestedScrollView, bookmarkHeaderTextView, bookmarkLoginLayoutView,
          bookmarkRecyclerView, bookmarkSwipeRefreshLayout, loginView);
    }
    // getResourceName turns the integer id into its package:type/entry name, such as a string
    // ending in id/loginView, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
