/*
 * Holds typed references to the explore screen's views under a ConstraintLayout root: three
 * RecyclerViews, a NestedScrollView, a SwipeRefreshLayout and a ProgressBar. Both inflate
 * overloads end in bind, and a caller that already has an inflated view can call bind directly.
 * bind checks the six ids one after another and constructs the object only when every one
 * resolves, so no public field is ever null. After that, the instance is a plain holder with no
 * behaviour of its own.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
 * Binding for fragment_explore: the popular, writer and recent lists inside one refreshable
 * scroll view. All six children are required.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView exploreNestedScrollView;

  /**
   * All three RecyclerViews share one type and are told apart only by id. If two ids are swapped
   * in the layout, their fields swap too, and no error is raised.
   */
  @NonNull
  public final RecyclerView explorePopularRecyclerView;

  @NonNull
  public final RecyclerView exploreRecentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout exploreSwipeRefreshLayout;

  @NonNull
  public final RecyclerView exploreWriterRecyclerView;

  @NonNull
  public final ProgressBar idPBLoading;

  /**
   * Receives views that bind has already found; nothing is validated here.
   */
  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView exploreNestedScrollView,
      @NonNull RecyclerView explorePopularRecyclerView,
      @NonNull RecyclerView exploreRecentRecyclerView,
      @NonNull SwipeRefreshLayout exploreSwipeRefreshLayout,
      @NonNull RecyclerView exploreWriterRecyclerView, @NonNull ProgressBar idPBLoading) {
    this.rootView = rootView;
    this.exploreNestedScrollView = exploreNestedScrollView;
    this.explorePopularRecyclerView = explorePopularRecyclerView;
    this.exploreRecentRecyclerView = exploreRecentRecyclerView;
    this.exploreSwipeRefreshLayout = exploreSwipeRefreshLayout;
    this.exploreWriterRecyclerView = exploreWriterRecyclerView;
    this.idPBLoading = idPBLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // This runs before bind, so if bind throws, root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out and reports its ID.
    int id;
    // Each missing view exits the block with break; reaching the return means all six lookups
    // found a view.
    missingId: {
      // The order fixes which id is reported. If only idPBLoading is absent, the five checks above
      // pass and the error names idPBLoading.
      id = R.id.exploreNestedScrollView;
      NestedScrollView exploreNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exploreNestedScrollView == null) {
        break missingId;
      }

      id = R.id.explorePopularRecyclerView;
      RecyclerView explorePopularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (explorePopularRecyclerView == null) {
        break missingId;
      }

      id = R.id.exploreRecentRecyclerView;
      RecyclerView exploreRecentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exploreRecentRecyclerView == null) {
        break missingId;
      }

      id = R.id.exploreSwipeRefreshLayout;
      SwipeRefreshLayout exploreSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.exploreWriterRecyclerView;
      RecyclerView exploreWriterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exploreWriterRecyclerView == null) {
        break missingId;
      }

      // If the view with this id is of a different class, the assignment throws ClassCastException
      // instead of the missing-view error.
      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentExploreBinding((ConstraintLayout) rootView, exploreNestedScrollView,
          explorePopularRecyclerView, exploreRecentRecyclerView, exploreSwipeRefreshLayout,
          exploreWriterRecyclerView, idPBLoading);
    }
    // Resolves the failing id to its full resource name, such as
    // com.welvivio.myblog:id/idPBLoading, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
