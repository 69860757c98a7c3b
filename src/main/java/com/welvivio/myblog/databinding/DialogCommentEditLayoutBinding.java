/*
 * Wraps the dialog_comment_edit_layout view tree in an object that exposes its two TextViews, its
 * EditText and its Guideline as final fields. Both inflate overloads pass the inflated root to
 * bind. bind finds each child under that root and either builds the binding or throws, naming the
 * first id it could not find. Instances come only from bind, so every field is set once and is
 * non-null.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class DialogCommentEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editCommentCancelBtn;

  @NonNull
  public final EditText editCommentEditText;

  @NonNull
  public final TextView editCommentSubmitBtn;

  @NonNull
  public final Guideline guideline;

  private DialogCommentEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editCommentCancelBtn, @NonNull EditText editCommentEditText,
      @NonNull TextView editCommentSubmitBtn, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.editCommentCancelBtn = editCommentCancelBtn;
    this.editCommentEditText = editCommentEditText;
    this.editCommentSubmitBtn = editCommentSubmitBtn;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching is done separately below, so bind gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_comment_edit_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentEditLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // holding the lookup that failed; e.g. if only editCommentSubmitBtn is missing, the first two
    // checks pass and id equals R.id.editCommentSubmitBtn when control leaves.
    missingId: {
      id = R.id.editCommentCancelBtn;
      TextView editCommentCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCommentCancelBtn == null) {
        break missingId;
      }

      id = R.id.editCommentEditText;
      EditText editCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (editCommentEditText == null) {
        break missingId;
      }

      id = R.id.editCommentSubmitBtn;
      TextView editCommentSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCommentSubmitBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's LinearLayout root; any other View type fails
      // with ClassCastException.
      return new DialogCommentEditLayoutBinding((LinearLayout) rootView, editCommentCancelBtn,
          editCommentEditText, editCommentSubmitBtn, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
