/*
 * Binds the dialog_post_more_layout layout, a ConstraintLayout root holding one RecyclerView
 * exposed as dialogMoreRecyclerView. Both inflate overloads hand the inflated root to bind. bind
 * returns a binding only if the RecyclerView is found, and otherwise throws naming its id.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class DialogPostMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogMoreRecyclerView;

  private DialogPostMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogMoreRecyclerView) {
    this.rootView = rootView;
    this.dialogMoreRecyclerView = dialogMoreRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_post_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.dialogMoreRecyclerView;
      RecyclerView dialogMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires rootView to be this layout's root; a different root
      // type fails with ClassCastException.
      return new DialogPostMoreLayoutBinding((ConstraintLayout) rootView, dialogMoreRecyclerView);
    }
    // Only one lookup exists, so when this line runs id is always R.id.dialogMoreRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
