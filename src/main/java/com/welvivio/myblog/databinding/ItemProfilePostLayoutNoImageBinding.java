/*
 * Binds the item_profile_post_layout_no_image layout to typed view references. inflate builds the
 * view tree from the layout resource, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up six required children by id and wraps them with the root in an immutable
 * holder. The constructor is private, so every instance comes from bind, which either returns a
 * fully populated object or throws; callers never see a null field. The layout root must be a
 * ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class ItemProfilePostLayoutNoImageBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBlogHoriBlogView;

  @NonNull
  public final ImageView itemBlogHoriBookmarkView;

  @NonNull
  public final TextView itemBlogHoriTagView;

  @NonNull
  public final TextView itemBlogHoriTitleView;

  @NonNull
  public final TextView itemBlogHoriViewsView;

  /**
   * Required like the others: bind throws if no child carries this id, even though no
   * caller-facing text lives in it.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  private ItemProfilePostLayoutNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBlogHoriBlogView, @NonNull ImageView itemBlogHoriBookmarkView,
      @NonNull TextView itemBlogHoriTagView, @NonNull TextView itemBlogHoriTitleView,
      @NonNull TextView itemBlogHoriViewsView, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.itemBlogHoriBlogView = itemBlogHoriBlogView;
    this.itemBlogHoriBookmarkView = itemBlogHoriBookmarkView;
    this.itemBlogHoriTagView = itemBlogHoriTagView;
    this.itemBlogHoriTitleView = itemBlogHoriTitleView;
    this.itemBlogHoriViewsView = itemBlogHoriViewsView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePostLayoutNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePostLayoutNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so root is the inflated view
    // itself rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_profile_post_layout_no_image, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it;
    // parent is read only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePostLayoutNoImageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and its id is reported below.
    int id;
    // Each lookup sets id before searching, so on a break id names the child that was not found.
    // For example, if the tag view is missing, the blog and bookmark views were found, id holds
    // R.id.itemBlogHoriTagView, and the title, views and linearLayout2 lookups never run.
    missingId: {
      id = R.id.itemBlogHoriBlogView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. A match of the wrong class fails with ClassCastException at this
      // assignment.
      TextView itemBlogHoriBlogView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriBlogView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriBookmarkView;
      ImageView itemBlogHoriBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriBookmarkView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriTagView;
      TextView itemBlogHoriTagView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriTagView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriTitleView;
      TextView itemBlogHoriTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriTitleView == null) {
        break missingId;
      }

      id = R.id.itemBlogHoriViewsView;
      TextView itemBlogHoriViewsView = ViewBindings.findChildViewById(rootView, id);
      if (itemBlogHoriViewsView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemProfilePostLayoutNoImageBinding((ConstraintLayout) rootView,
          itemBlogHoriBlogView, itemBlogHoriBookmarkView, itemBlogHoriTagView, itemBlogHoriTitleView,
          itemBlogHoriViewsView, linearLayout2);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, and this
    // lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
