/*
 * Maps six views of the home feed layout to typed final fields under a ConstraintLayout root;
 * among them are a RecyclerView, a SwipeRefreshLayout and a ProgressBar. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, and pass it to bind. bind can
 * also be called on a view inflated elsewhere. It resolves the ids in a fixed order and either
 * builds the binding or throws, so callers need no null checks on its fields.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binding for fragment_home, the paged feed. All six children are required, so bind either
 * returns every view or throws.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding attaches no listener to this view; it only exposes the reference.
   */
  @NonNull
  public final TextView exploreView;

  @NonNull
  public final LinearLayout homeFollowMessageLayout;

  @NonNull
  public final NestedScrollView homeFragmentNestedScrollView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefreshLayout;

  @NonNull
  public final ProgressBar idPBLoading;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exploreView,
      @NonNull LinearLayout homeFollowMessageLayout,
      @NonNull NestedScrollView homeFragmentNestedScrollView,
      @NonNull RecyclerView homeRecyclerView, @NonNull SwipeRefreshLayout homeSwipeRefreshLayout,
      @NonNull ProgressBar idPBLoading) {
    this.rootView = rootView;
    this.exploreView = exploreView;
    this.homeFollowMessageLayout = homeFollowMessageLayout;
    this.homeFragmentNestedScrollView = homeFragmentNestedScrollView;
    this.homeRecyclerView = homeRecyclerView;
    this.homeSwipeRefreshLayout = homeSwipeRefreshLayout;
    this.idPBLoading = idPBLoading;
  }

  /**
   * The same object as the view passed to bind; the binding creates no wrapper around it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
   * since there is no parent to build them.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. parent must be non-null when
    // attachToParent is true, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Because this runs before bind, a layout that lacks a required view is still attached when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the code after it can still read the last id tried.
    int id;
    // Each id is recorded before its lookup, so the exception names the first view that is not
    // found.
    missingId: {
      // If exploreView is present but homeFollowMessageLayout is absent, id is left at
      // R.id.homeFollowMessageLayout when the break happens.
      id = R.id.exploreView;
      TextView exploreView = ViewBindings.findChildViewById(rootView, id);
      if (exploreView == null) {
        break missingId;
      }

      id = R.id.homeFollowMessageLayout;
      LinearLayout homeFollowMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFollowMessageLayout == null) {
        break missingId;
      }

      id = R.id.homeFragmentNestedScrollView;
      NestedScrollView homeFragmentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeSwipeRefreshLayout;
      SwipeRefreshLayout homeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefreshLayout == null) {
        break missingId;
      }

      // The explore layout uses this id too. findChildViewById searches only among the children of
      // this root, so the two do not clash.
      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all six lookups succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, exploreView,
          homeFollowMessageLayout, homeFragmentNestedScrollView, homeRecyclerView,
          homeSwipeRefreshLayout, idPBLoading);
    }
    // getResourceName yields the full name of the id, such as a string ending in id/idPBLoading,
    // and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view; only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
