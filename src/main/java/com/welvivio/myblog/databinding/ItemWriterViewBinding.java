/*
 * Gives typed access to the views of the item_writer_view layout. inflate builds the tree from the
 * layout and hands its root to bind, which finds four required children by id and stores them with
 * the root. Every instance comes from bind, which either fills every field or throws, and the root
 * must be a ConstraintLayout for its cast to succeed.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWriterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemWriterNameView;

  @NonNull
  public final TextView itemWriterPostCountView;

  /**
   * Typed as the hdodenhof CircleImageView, so the view found under this id must be that class; a
   * plain ImageView would fail the assignment in bind.
   */
  @NonNull
  public final CircleImageView itemWriterProfileImageView;

  @NonNull
  public final FrameLayout itemWriterProfileView;

  private ItemWriterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemWriterNameView, @NonNull TextView itemWriterPostCountView,
      @NonNull CircleImageView itemWriterProfileImageView,
      @NonNull FrameLayout itemWriterProfileView) {
    this.rootView = rootView;
    this.itemWriterNameView = itemWriterNameView;
    this.itemWriterPostCountView = itemWriterPostCountView;
    this.itemWriterProfileImageView = itemWriterProfileImageView;
    this.itemWriterProfileView = itemWriterProfileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params to the root, while the add
    // itself happens explicitly below.
    View root = inflater.inflate(R.layout.item_writer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriterViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and its id is reported below.
    int id;
    // Lookups run in field order. If the name view is found but the post count view is not, id is
    // left at R.id.itemWriterPostCountView and the image and frame lookups are skipped.
    missingId: {
      id = R.id.itemWriterNameView;
      TextView itemWriterNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemWriterNameView == null) {
        break missingId;
      }

      id = R.id.itemWriterPostCountView;
      TextView itemWriterPostCountView = ViewBindings.findChildViewById(rootView, id);
      if (itemWriterPostCountView == null) {
        break missingId;
      }

      id = R.id.itemWriterProfileImageView;
      CircleImageView itemWriterProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemWriterProfileImageView == null) {
        break missingId;
      }

      id = R.id.itemWriterProfileView;
      FrameLayout itemWriterProfileView = ViewBindings.findChildViewById(rootView, id);
      if (itemWriterProfileView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ItemWriterViewBinding((ConstraintLayout) rootView, itemWriterNameView,
          itemWriterPostCountView, itemWriterProfileImageView, itemWriterProfileView);
    }
    // The int id is converted to its resource name only here, so a successful bind does no
    // resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
