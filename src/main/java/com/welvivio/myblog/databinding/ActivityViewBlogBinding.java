/*
 * Keeps typed references to the views of the blog-viewing layout, including a RichEditor, an
 * AdView and a RecyclerView, so callers reach each one as a field. The inflate overloads create
 * the tree from the layout resource and pass its root to bind. bind resolves every required id in
 * a set order and builds the holder only if all of them are present. Otherwise it throws with the
 * resource name of the first absent id. The fields are final and assigned once by the private
 * constructor, so a built object always points at one fixed tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The only way to get an instance is through bind, because the constructor is private. A
 * successfully returned object is proof that every listed view existed.
 */
public final class ActivityViewBlogBinding implements ViewBinding {
  /**
   * Top of the tree. It stays private and is handed out only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView itemBlogHoriViewsView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView singlePostAwardView;

  @NonNull
  public final ImageView singlePostBackView;

  @NonNull
  public final ImageView singlePostBookmarkView;

  @NonNull
  public final ImageView singlePostCommentView;

  /**
   * RichEditor comes from a library, not the platform. bind assigns whatever view carries this id
   * to that type, so the layout must declare it with a compatible class.
   */
  @NonNull
  public final RichEditor singlePostItemBlogView;

  @NonNull
  public final TextView singlePostItemDateView;

  @NonNull
  public final ImageView singlePostItemImageView;

  @NonNull
  public final ImageView singlePostItemMenuView;

  @NonNull
  public final TextView singlePostItemNameView;

  @NonNull
  public final CircleImageView singlePostItemProfileImageView;

  @NonNull
  public final FrameLayout singlePostItemProfileView;

  @NonNull
  public final TextView singlePostItemReadTimeView;

  @NonNull
  public final TextView singlePostItemTagView;

  @NonNull
  public final TextView singlePostItemTitleView;

  @NonNull
  public final ImageView singlePostLikeView;

  @NonNull
  public final ImageView singlePostShareView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view4;

  @NonNull
  public final View view8;

  /**
   * The AdView is looked up like the other views, and a missing one stops binding entirely, the
   * same as any other required view.
   */
  @NonNull
  public final AdView viewBlogAdView;

  /**
   * Refers to the same object as rootView. It is the root's own id, so bind takes it from the root
   * instead of searching.
   */
  @NonNull
  public final ConstraintLayout viewBlogParentLayout;

  @NonNull
  public final RecyclerView viewBlogRecentRecyclerView;

  @NonNull
  public final TextView viewBlogTranslateView;

  /**
   * Assigns each argument to its field without checks. Every argument is expected to be non-null,
   * which bind ensures before calling.
   */
  private ActivityViewBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView itemBlogHoriViewsView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView singlePostAwardView,
      @NonNull ImageView singlePostBackView, @NonNull ImageView singlePostBookmarkView,
      @NonNull ImageView singlePostCommentView, @NonNull RichEditor singlePostItemBlogView,
      @NonNull TextView singlePostItemDateView, @NonNull ImageView singlePostItemImageView,
      @NonNull ImageView singlePostItemMenuView, @NonNull TextView singlePostItemNameView,
      @NonNull CircleImageView singlePostItemProfileImageView,
      @NonNull FrameLayout singlePostItemProfileView, @NonNull TextView singlePostItemReadTimeView,
      @NonNull TextView singlePostItemTagView, @NonNull TextView singlePostItemTitleView,
      @NonNull ImageView singlePostLikeView, @NonNull ImageView singlePostShareView,
      @NonNull TextView textView4, @NonNull View view4, @NonNull View view8,
      @NonNull AdView viewBlogAdView, @NonNull ConstraintLayout viewBlogParentLayout,
      @NonNull RecyclerView viewBlogRecentRecyclerView, @NonNull TextView viewBlogTranslateView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.itemBlogHoriViewsView = itemBlogHoriViewsView;
    this.linearLayout = linearLayout;
    this.singlePostAwardView = singlePostAwardView;
    this.singlePostBackView = singlePostBackView;
    this.singlePostBookmarkView = singlePostBookmarkView;
    this.singlePostCommentView = singlePostCommentView;
    this.singlePostItemBlogView = singlePostItemBlogView;
    this.singlePostItemDateView = singlePostItemDateView;
    this.singlePostItemImageView = singlePostItemImageView;
    this.singlePostItemMenuView = singlePostItemMenuView;
    this.singlePostItemNameView = singlePostItemNameView;
    this.singlePostItemProfileImageView = singlePostItemProfileImageView;
    this.singlePostItemProfileView = singlePostItemProfileView;
    this.singlePostItemReadTimeView = singlePostItemReadTimeView;
    this.singlePostItemTagView = singlePostItemTagView;
    this.singlePostItemTitleView = singlePostItemTitleView;
    this.singlePostLikeView = singlePostLikeView;
    this.singlePostShareView = singlePostShareView;
    this.textView4 = textView4;
    this.view4 = view4;
    this.view8 = view8;
    this.viewBlogAdView = viewBlogAdView;
    this.viewBlogParentLayout = viewBlogParentLayout;
    this.viewBlogRecentRecyclerView = viewBlogRecentRecyclerView;
    this.viewBlogTranslateView = viewBlogTranslateView;
  }

  /**
   * Always returns the same ConstraintLayout instance that was passed in at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent. With null as the parent, no layout params are derived from a
   * container.
   */
  @NonNull
  public static ActivityViewBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given: the parent only supplies layout params.
    // That way, the view returned here is the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_view_blog, parent, false);
    // Attaching is done by hand only on request. parent must then be non-null, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the binding and the attached view are the same
    // tree.
    return bind(root);
  }

  /**
   * Resolves the ids one at a time in the order written. The first one that is absent halts the
   * process, and only that id is reported. For example, if both linearLayout and viewBlogAdView
   * were absent, the message would name linearLayout. The root must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityViewBlogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the view
    // that was not found. The block ends in a return, so the code after it is reached only through
    // a break.
    missingId: {
      id = R.id.constraintLayout;
      // The lookup searches beneath rootView. The result is assigned to the declared type, so a
      // view with this id but the wrong class throws ClassCastException rather than reaching the
      // missing-id path.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriViewsView;
      TextView itemBlogHoriViewsView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriViewsView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.singlePostAwardView;
      ImageView singlePostAwardView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostAwardView == null) {
        break missingId;
      }

      id = R.id.singlePostBackView;
      ImageView singlePostBackView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostBackView == null) {
        break missingId;
      }

      id = R.id.singlePostBookmarkView;
      ImageView singlePostBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostBookmarkView == null) {
        break missingId;
      }

      id = R.id.singlePostCommentView;
      ImageView singlePostCommentView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentView == null) {
        break missingId;
      }

      id = R.id.singlePostItemBlogView;
      RichEditor singlePostItemBlogView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBlogView == null) {
        break missingId;
      }

      id = R.id.singlePostItemDateView;
      TextView singlePostItemDateView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemDateView == null) {
        break missingId;
      }

      id = R.id.singlePostItemImageView;
      ImageView singlePostItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemImageView == null) {
        break missingId;
      }

      id = R.id.singlePostItemMenuView;
      ImageView singlePostItemMenuView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemMenuView == null) {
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

      id = R.id.singlePostItemReadTimeView;
      TextView singlePostItemReadTimeView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemReadTimeView == null) {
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

      id = R.id.singlePostLikeView;
      ImageView singlePostLikeView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostLikeView == null) {
        break missingId;
      }

      id = R.id.singlePostShareView;
      ImageView singlePostShareView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostShareView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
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

      // The root carries this id itself, and a search below the root would miss it. It is
      // therefore obtained by a cast, with no null check.
      ConstraintLayout viewBlogParentLayout = (ConstraintLayout) rootView;

      id = R.id.viewBlogRecentRecyclerView;
      RecyclerView viewBlogRecentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewBlogRecentRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewBlogTranslateView;
      TextView viewBlogTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (viewBlogTranslateView == null) {
        break missingId;
      }

      // Reached only when all lookups returned views. The second cast of rootView makes the
      // rootView field and viewBlogParentLayout the same object.
      return new ActivityViewBlogBinding((ConstraintLayout) rootView, constraintLayout,
          itemBlogHoriViewsView, linearLayout, singlePostAwardView, singlePostBackView,
          singlePostBookmarkView, singlePostCommentView, singlePostItemBlogView,
          singlePostItemDateView, singlePostItemImageView, singlePostItemMenuView,
          singlePostItemNameView, singlePostItemProfileImageView, singlePostItemProfileView,
          singlePostItemReadTimeView, singlePostItemTagView, singlePostItemTitleView,
          singlePostLikeView, singlePostShareView, textView4, view4, view8, viewBlogAdView,
          viewBlogParentLayout, viewBlogRecentRecyclerView, viewBlogTranslateView);
    }
    // Turns the numeric id into its "package:type/entry" name, such as
    // com.welvivio.myblog:id/viewBlogAdView, so the message names the view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means the caller gets no holder at all, never one with some views left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
