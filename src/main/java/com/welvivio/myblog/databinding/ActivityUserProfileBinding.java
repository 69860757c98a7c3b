/*
 * Holds direct references to the views of the user profile layout, so callers read them as fields
 * instead of searching the view tree each time. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. The one-argument inflate delegates with no parent,
 * so every path ends in bind. bind looks up each required id in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. Once built, the object does not
 * change: every field is final and is set only by the private constructor.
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
 * The constructor is private, so instances come only from bind. Any object that exists therefore
 * had all of its views found when it was created.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is non-null for the life of the object, because bind never
   * constructs the holder while any lookup has returned null.
   */
  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView profileBioView;

  @NonNull
  public final ImageView profileCoverView;

  @NonNull
  public final TextView profileFollowBtn;

  @NonNull
  public final LinearLayout profileFollowLayout;

  @NonNull
  public final FrameLayout profileImageFrameView;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView profileNameView;

  @NonNull
  public final TextView profileUnfollowView;

  @NonNull
  public final ImageView userProfileBackView;

  @NonNull
  public final TextView userProfileFollowersCountView;

  @NonNull
  public final LinearLayout userProfileLikeCountLayout;

  @NonNull
  public final TextView userProfileLikeCountView;

  @NonNull
  public final NestedScrollView userProfileNestedScrollView;

  @NonNull
  public final TextView userProfileNoBlogView;

  @NonNull
  public final TextView userProfilePostsCountView;

  @NonNull
  public final RecyclerView userProfileRecyclerView;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout userProfileScrollView;

  @NonNull
  public final ImageView userProfileSettingView;

  /**
   * view5 and view6 are typed as plain View, so callers must cast them to use any widget-specific
   * methods.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only stores its arguments and checks nothing itself. It relies on bind having already rejected
   * every null before the call.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar idPBLoading, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull TextView profileBioView,
      @NonNull ImageView profileCoverView, @NonNull TextView profileFollowBtn,
      @NonNull LinearLayout profileFollowLayout, @NonNull FrameLayout profileImageFrameView,
      @NonNull CircleImageView profileImageView, @NonNull TextView profileNameView,
      @NonNull TextView profileUnfollowView, @NonNull ImageView userProfileBackView,
      @NonNull TextView userProfileFollowersCountView,
      @NonNull LinearLayout userProfileLikeCountLayout, @NonNull TextView userProfileLikeCountView,
      @NonNull NestedScrollView userProfileNestedScrollView, @NonNull TextView userProfileNoBlogView,
      @NonNull TextView userProfilePostsCountView, @NonNull RecyclerView userProfileRecyclerView,
      @NonNull ConstraintLayout userProfileScrollView, @NonNull ImageView userProfileSettingView,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.idPBLoading = idPBLoading;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.profileBioView = profileBioView;
    this.profileCoverView = profileCoverView;
    this.profileFollowBtn = profileFollowBtn;
    this.profileFollowLayout = profileFollowLayout;
    this.profileImageFrameView = profileImageFrameView;
    this.profileImageView = profileImageView;
    this.profileNameView = profileNameView;
    this.profileUnfollowView = profileUnfollowView;
    this.userProfileBackView = userProfileBackView;
    this.userProfileFollowersCountView = userProfileFollowersCountView;
    this.userProfileLikeCountLayout = userProfileLikeCountLayout;
    this.userProfileLikeCountView = userProfileLikeCountView;
    this.userProfileNestedScrollView = userProfileNestedScrollView;
    this.userProfileNoBlogView = userProfileNoBlogView;
    this.userProfilePostsCountView = userProfilePostsCountView;
    this.userProfileRecyclerView = userProfileRecyclerView;
    this.userProfileScrollView = userProfileScrollView;
    this.userProfileSettingView = userProfileSettingView;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, the layout's root gets no parent and no layout
   * params derived from one.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Adding is left to the next step, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned object wraps the same root that was
    // attached.
    return bind(root);
  }

  /**
   * Checks the ids one by one in a fixed order, and the first one that is absent ends the search.
   * If profileBioView and view6 were both missing, only profileBioView would be reported. The root
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
    // The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.idPBLoading;
      // findChildViewById searches beneath rootView, and its result is assigned to the declared
      // widget type. A view that has this id but a different class therefore fails with
      // ClassCastException, not with the missing-id message.
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      id = R.id.profileFollowBtn;
      TextView profileFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowBtn == null) {
        break missingId;
      }

      id = R.id.profileFollowLayout;
      LinearLayout profileFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowLayout == null) {
        break missingId;
      }

      id = R.id.profileImageFrameView;
      FrameLayout profileImageFrameView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageFrameView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameView;
      TextView profileNameView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameView == null) {
        break missingId;
      }

      id = R.id.profileUnfollowView;
      TextView profileUnfollowView = ViewBindings.findChildViewById(rootView, id);
      if (profileUnfollowView == null) {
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

      id = R.id.userProfileLikeCountLayout;
      LinearLayout userProfileLikeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLikeCountLayout == null) {
        break missingId;
      }

      id = R.id.userProfileLikeCountView;
      TextView userProfileLikeCountView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLikeCountView == null) {
        break missingId;
      }

      id = R.id.userProfileNestedScrollView;
      NestedScrollView userProfileNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNestedScrollView == null) {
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
      RecyclerView userProfileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileRecyclerView == null) {
        break missingId;
      }

      // This id belongs to the root itself, which a search beneath the root would not find. So it
      // is taken by a cast and needs no null check.
      ConstraintLayout userProfileScrollView = (ConstraintLayout) rootView;

      id = R.id.userProfileSettingView;
      ImageView userProfileSettingView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSettingView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // field, so that field and userProfileScrollView hold the same object.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, idPBLoading, linearLayout3,
          linearLayout4, profileBioView, profileCoverView, profileFollowBtn, profileFollowLayout,
          profileImageFrameView, profileImageView, profileNameView, profileUnfollowView,
          userProfileBackView, userProfileFollowersCountView, userProfileLikeCountLayout,
          userProfileLikeCountView, userProfileNestedScrollView, userProfileNoBlogView,
          userProfilePostsCountView, userProfileRecyclerView, userProfileScrollView,
          userProfileSettingView, view5, view6);
    }
    // getResourceName gives the "package:type/entry" form, e.g. com.welvivio.myblog:id/view6,
    // which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException. The caller receives no binding object,
    // partial or otherwise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
