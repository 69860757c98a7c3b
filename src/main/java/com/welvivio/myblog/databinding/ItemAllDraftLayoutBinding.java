/*
 * Binds the item_all_draft_layout views: a RichEditor, an ImageView and two TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the four child IDs in
 * order and throws on the first one it cannot find, so a returned binding always has all four
 * views.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ItemAllDraftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichEditor itemDraftBlogView;

  @NonNull
  public final ImageView itemDraftMoreView;

  @NonNull
  public final TextView itemDraftTagView;

  @NonNull
  public final TextView itemDraftTitleView;

  private ItemAllDraftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichEditor itemDraftBlogView, @NonNull ImageView itemDraftMoreView,
      @NonNull TextView itemDraftTagView, @NonNull TextView itemDraftTitleView) {
    this.rootView = rootView;
    this.itemDraftBlogView = itemDraftBlogView;
    this.itemDraftMoreView = itemDraftMoreView;
    this.itemDraftTagView = itemDraftTagView;
    this.itemDraftTitleView = itemDraftTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDraftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllDraftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only shapes the root's layout
    // params, and the root is added to it on the next line if requested.
    View root = inflater.inflate(R.layout.item_all_draft_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDraftLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all four failed lookups. itemDraftBlogView is checked
    // first, so a layout lacking every child reports that ID.
    missingId: {
      id = R.id.itemDraftBlogView;
      RichEditor itemDraftBlogView = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftBlogView == null) {
        break missingId;
      }

      id = R.id.itemDraftMoreView;
      ImageView itemDraftMoreView = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMoreView == null) {
        break missingId;
      }

      id = R.id.itemDraftTagView;
      TextView itemDraftTagView = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftTagView == null) {
        break missingId;
      }

      id = R.id.itemDraftTitleView;
      TextView itemDraftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftTitleView == null) {
        break missingId;
      }

      // Every argument is known to be non-null here; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ItemAllDraftLayoutBinding((ConstraintLayout) rootView, itemDraftBlogView,
          itemDraftMoreView, itemDraftTagView, itemDraftTitleView);
    }
    // id still holds the value set just before the failing lookup, which is why it is declared
    // outside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
