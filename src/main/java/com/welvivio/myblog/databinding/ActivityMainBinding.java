/*
 * Wraps the activity_main layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree from the layout resource, optionally adds it
 * to a parent, then passes the root to bind. bind looks up each required child by id in a fixed
 * order and constructs the binding only after every lookup succeeds. The included top bar is
 * wrapped in its own HomeTopBarBinding through that class's bind. If any view is absent, binding
 * ends with an exception naming the first id that failed.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the same object as mainLayout, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomAddPost;

  @NonNull
  public final FrameLayout bottomAddPostLayout;

  @NonNull
  public final ImageView bottomBookmark;

  @NonNull
  public final FrameLayout bottomBookmarkLayout;

  @NonNull
  public final ImageView bottomExplore;

  @NonNull
  public final FrameLayout bottomExploreLayout;

  @NonNull
  public final ImageView bottomHome;

  @NonNull
  public final FrameLayout bottomHomeLayout;

  @NonNull
  public final ImageView bottomSearch;

  @NonNull
  public final FrameLayout bottomSearchLayout;

  @NonNull
  public final LinearLayout mainBottomBar;

  @NonNull
  public final FrameLayout mainFrameLayout;

  /**
   * Not found by a child lookup: it is the root view itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds a nested binding rather than a raw view, so the top bar's own children are reached
   * through this field.
   */
  @NonNull
  public final HomeTopBarBinding mainTopBar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomAddPost,
      @NonNull FrameLayout bottomAddPostLayout, @NonNull ImageView bottomBookmark,
      @NonNull FrameLayout bottomBookmarkLayout, @NonNull ImageView bottomExplore,
      @NonNull FrameLayout bottomExploreLayout, @NonNull ImageView bottomHome,
      @NonNull FrameLayout bottomHomeLayout, @NonNull ImageView bottomSearch,
      @NonNull FrameLayout bottomSearchLayout, @NonNull LinearLayout mainBottomBar,
      @NonNull FrameLayout mainFrameLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull HomeTopBarBinding mainTopBar) {
    this.rootView = rootView;
    this.bottomAddPost = bottomAddPost;
    this.bottomAddPostLayout = bottomAddPostLayout;
    this.bottomBookmark = bottomBookmark;
    this.bottomBookmarkLayout = bottomBookmarkLayout;
    this.bottomExplore = bottomExplore;
    this.bottomExploreLayout = bottomExploreLayout;
    this.bottomHome = bottomHome;
    this.bottomHomeLayout = bottomHomeLayout;
    this.bottomSearch = bottomSearch;
    this.bottomSearchLayout = bottomSearchLayout;
    this.mainBottomBar = mainBottomBar;
    this.mainFrameLayout = mainFrameLayout;
    this.mainLayout = mainLayout;
    this.mainTopBar = mainTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root and not the parent. The parent still supplies layout params for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.bottomAddPost;
      // Lookups run in declaration order, so when several views are missing, only the first one is
      // reported.
      ImageView bottomAddPost = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddPost == null) {
        break missingId;
      }

      id = R.id.bottomAddPostLayout;
      FrameLayout bottomAddPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddPostLayout == null) {
        break missingId;
      }

      id = R.id.bottomBookmark;
      ImageView bottomBookmark = ViewBindings.findChildViewById(rootView, id);
      if (bottomBookmark == null) {
        break missingId;
      }

      id = R.id.bottomBookmarkLayout;
      FrameLayout bottomBookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBookmarkLayout == null) {
        break missingId;
      }

      id = R.id.bottomExplore;
      ImageView bottomExplore = ViewBindings.findChildViewById(rootView, id);
      if (bottomExplore == null) {
        break missingId;
      }

      id = R.id.bottomExploreLayout;
      FrameLayout bottomExploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomExploreLayout == null) {
        break missingId;
      }

      id = R.id.bottomHome;
      ImageView bottomHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomHome == null) {
        break missingId;
      }

      id = R.id.bottomHomeLayout;
      FrameLayout bottomHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeLayout == null) {
        break missingId;
      }

      id = R.id.bottomSearch;
      ImageView bottomSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearch == null) {
        break missingId;
      }

      id = R.id.bottomSearchLayout;
      FrameLayout bottomSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearchLayout == null) {
        break missingId;
      }

      id = R.id.mainBottomBar;
      LinearLayout mainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomBar == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainTopBar;
      // Fetched as a plain View because it is the root of another layout; HomeTopBarBinding.bind
      // then resolves the children inside it.
      View mainTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBar == null) {
        break missingId;
      }
      HomeTopBarBinding binding_mainTopBar = HomeTopBarBinding.bind(mainTopBar);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomAddPost, bottomAddPostLayout,
          bottomBookmark, bottomBookmarkLayout, bottomExplore, bottomExploreLayout, bottomHome,
          bottomHomeLayout, bottomSearch, bottomSearchLayout, mainBottomBar, mainFrameLayout,
          mainLayout, binding_mainTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Worked example: if mainFrameLayout is absent, the eleven earlier lookups succeed, id still
    // holds R.id.mainFrameLayout at the break, and the message ends with that id's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
