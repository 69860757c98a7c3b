/*
 * Binds the activity_notifications view tree to typed fields: five plain child views plus a nested
 * HomeTopBarBinding built from the view under R.id.topBar. inflate builds the tree and delegates
 * to bind, which either returns a binding with every field set or throws a NullPointerException
 * naming the first child it could not find. The root must be a ConstraintLayout, cast only after
 * all six lookups succeed.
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

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final LinearLayout notificationLoginLayoutView;

  @NonNull
  public final NestedScrollView notificationNestedScrollView;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  @NonNull
  public final SwipeRefreshLayout notificationSwipeRefreshLayout;

  /**
   * Not a View but another binding object wrapping the top-bar subtree, so that subtree's views
   * are reached through this object, and its root is not the one getRoot returns.
   */
  @NonNull
  public final HomeTopBarBinding topBar;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginView, @NonNull LinearLayout notificationLoginLayoutView,
      @NonNull NestedScrollView notificationNestedScrollView,
      @NonNull RecyclerView notificationRecyclerview,
      @NonNull SwipeRefreshLayout notificationSwipeRefreshLayout, @NonNull HomeTopBarBinding topBar) {
    this.rootView = rootView;
    this.loginView = loginView;
    this.notificationLoginLayoutView = notificationLoginLayoutView;
    this.notificationNestedScrollView = notificationNestedScrollView;
    this.notificationRecyclerview = notificationRecyclerview;
    this.notificationSwipeRefreshLayout = notificationSwipeRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate: a null parent with attachToParent true makes
   * parent.addView throw NullPointerException, and the parent otherwise only supplies the root's
   * LayoutParams.
   */
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.loginView;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.notificationLoginLayoutView;
      LinearLayout notificationLoginLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (notificationLoginLayoutView == null) {
        break missingId;
      }

      id = R.id.notificationNestedScrollView;
      NestedScrollView notificationNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (notificationNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerview;
      RecyclerView notificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.notificationSwipeRefreshLayout;
      SwipeRefreshLayout notificationSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View because only its presence is checked here;
      // HomeTopBarBinding.bind then wraps it and produces the object stored in topBar.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the constructor, so if HomeTopBarBinding.bind throws, the exception leaves
      // this bind before any binding is created.
      HomeTopBarBinding binding_topBar = HomeTopBarBinding.bind(topBar);

      return new ActivityNotificationsBinding((ConstraintLayout) rootView, loginView,
          notificationLoginLayoutView, notificationNestedScrollView, notificationRecyclerview,
          notificationSwipeRefreshLayout, binding_topBar);
    }
    // id still holds the ID of the failed lookup, for example R.id.topBar when only the top bar is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
