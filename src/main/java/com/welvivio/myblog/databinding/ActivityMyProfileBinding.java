/*
 * Binds the activity_my_profile layout, whose root must be a ConstraintLayout, to one typed field
 * per required child view. inflate creates the tree and passes its root to bind, which resolves
 * every child by id in a fixed order. The children include a progress bar, a nested scroll view, a
 * recycler view, a circular image view and two plain View fields. Unlike the main activity
 * binding, there is no nested binding here: every field is a direct lookup. The first absent id
 * aborts binding with an exception carrying that id's resource name.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once, so a binding always refers to the tree it was built from;
 * rebinding means calling bind again.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field aliases the root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final NestedScrollView myProfileNestedScrollView;

  @NonNull
  public final TextView profileBioView;

  @NonNull
  public final ImageView profileCoverView;

  @NonNull
  public final FrameLayout profileImageFrameView;

  /**
   * Typed as the circular image view class from the de.hdodenhof library. A view with this id that
   * is some other class fails at the assignment in bind.
   */
  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView profileNameView;

  @NonNull
  public final ImageView userProfileBackView;

  @NonNull
  public final TextView userProfileFollowersCountView;

  @NonNull
  public final TextView userProfileLikeCountView;

  @NonNull
  public final TextView userProfileNoBlogView;

  @NonNull
  public final TextView userProfilePostsCountView;

  @NonNull
  public final RecyclerView userProfileRecyclerView;

  @NonNull
  public final ImageView userProfileSettingView;

  /**
   * Typed only as View, so anything beyond the base View methods needs a cast by the caller.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Parameters are positional and many share a type, such as the five TextViews. Reordering the
   * arguments in bind would compile but silently put views in the wrong fields.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar idPBLoading, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull NestedScrollView myProfileNestedScrollView,
      @NonNull TextView profileBioView, @NonNull ImageView profileCoverView,
      @NonNull FrameLayout profileImageFrameView, @NonNull CircleImageView profileImageView,
      @NonNull TextView profileNameView, @NonNull ImageView userProfileBackView,
      @NonNull TextView userProfileFollowersCountView, @NonNull TextView userProfileLikeCountView,
      @NonNull TextView userProfileNoBlogView, @NonNull TextView userProfilePostsCountView,
      @NonNull RecyclerView userProfileRecyclerView, @NonNull ImageView userProfileSettingView,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.idPBLoading = idPBLoading;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.myProfileNestedScrollView = myProfileNestedScrollView;
    this.profileBioView = profileBioView;
    this.profileCoverView = profileCoverView;
    this.profileImageFrameView = profileImageFrameView;
    this.profileImageView = profileImageView;
    this.profileNameView = profileNameView;
    this.userProfileBackView = userProfileBackView;
    this.userProfileFollowersCountView = userProfileFollowersCountView;
    this.userProfileLikeCountView = userProfileLikeCountView;
    this.userProfileNoBlogView = userProfileNoBlogView;
    this.userProfilePostsCountView = userProfilePostsCountView;
    this.userProfileRecyclerView = userProfileRecyclerView;
    this.userProfileSettingView = userProfileSettingView;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs.
    // Attaching, when asked for, happens only after inflation.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and is used for the
    // error message.
    int id;
    // Every failed lookup leaves this block by break; the block's normal exit is the return, so
    // code after it runs only for a missing view.
    missingId: {
      id = R.id.idPBLoading;
      // The result type is inferred from the local variable, so a view of the wrong class under
      // this id throws ClassCastException here instead of breaking.
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.myProfileNestedScrollView;
      // The scroll view is required even though the recycler view may sit inside it; each id is
      // checked independently.
      NestedScrollView myProfileNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myProfileNestedScrollView == null) {
        break missingId;
      }

      id = R.id.profileBioView;
      TextView profileBioView = ViewBindings.findChildViewById(rootView, id);
      if (profileBioView == null) {
        break missingId;
      }

      id = R.id.profileCoverView;
      ImageView profileCoverView = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverView == null) {
        break missingId;
      }

      id = R.id.profileImageFrameView;
      FrameLayout profileImageFrameView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageFrameView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // Worked example: if profileNameView is missing, the eight lookups before it succeed, the
      // break happens with id equal to R.id.profileNameView, and no binding is built.
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameView;
      TextView profileNameView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameView == null) {
        break missingId;
      }

      id = R.id.userProfileBackView;
      ImageView userProfileBackView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBackView == null) {
        break missingId;
      }

      id = R.id.userProfileFollowersCountView;
      TextView userProfileFollowersCountView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileFollowersCountView == null) {
        break missingId;
      }

      id = R.id.userProfileLikeCountView;
      TextView userProfileLikeCountView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLikeCountView == null) {
        break missingId;
      }

      id = R.id.userProfileNoBlogView;
      TextView userProfileNoBlogView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNoBlogView == null) {
        break missingId;
      }

      id = R.id.userProfilePostsCountView;
      TextView userProfilePostsCountView = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePostsCountView == null) {
        break missingId;
      }

      id = R.id.userProfileRecyclerView;
      // The recycler view is only located here; setting its adapter and layout manager is left to
      // the caller.
      RecyclerView userProfileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileRecyclerView == null) {
        break missingId;
      }

      id = R.id.userProfileSettingView;
      ImageView userProfileSettingView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSettingView == null) {
        break missingId;
      }

      id = R.id.view5;
      // Plain View lookups accept any view class, so these two ids fail only when absent.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here, after all the lookups have passed.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, idPBLoading, linearLayout4,
          linearLayout5, myProfileNestedScrollView, profileBioView, profileCoverView,
          profileImageFrameView, profileImageView, profileNameView, userProfileBackView,
          userProfileFollowersCountView, userProfileLikeCountView, userProfileNoBlogView,
          userProfilePostsCountView, userProfileRecyclerView, userProfileSettingView, view5, view6);
    }
    // Only reached after a break. The message carries the full resource name, such as
    // "com.welvivio.myblog:id/view6", rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException although nothing was dereferenced. Callers that catch it
    // should expect this type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
