/*
 * Binds the comments screen: a RecyclerView of comments, an input area with a text field, an
 * anonymous checkbox, a reply-to chip and a send button, plus an included top bar. inflate builds
 * the view tree from the layout resource and passes it to bind. bind looks up the eight children
 * in a fixed order, wraps the top bar in a HomeTopBarBinding and returns an instance with fixed
 * fields. A missing child makes bind throw a NullPointerException naming its id.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvivio.myblog.R;

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox commentAnonView;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputLayout commentEditTextInputLayout;

  /**
   * A ConstraintLayout separate from commentEditTextInputLayout. Both are found by their own ids
   * and held as separate fields.
   */
  @NonNull
  public final ConstraintLayout commentEditTextLayout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final Chip commentReplyToView;

  @NonNull
  public final ImageView commentSendBtn;

  /**
   * Holds the top bar's binding rather than its view, so the bar's children are reached through
   * this field.
   */
  @NonNull
  public final HomeTopBarBinding commentTopBarLayout;

  private ActivityCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox commentAnonView, @NonNull TextInputEditText commentEditText,
      @NonNull TextInputLayout commentEditTextInputLayout,
      @NonNull ConstraintLayout commentEditTextLayout,
      @NonNull RecyclerView commentRecyclerView, @NonNull Chip commentReplyToView,
      @NonNull ImageView commentSendBtn, @NonNull HomeTopBarBinding commentTopBarLayout) {
    this.rootView = rootView;
    this.commentAnonView = commentAnonView;
    this.commentEditText = commentEditText;
    this.commentEditTextInputLayout = commentEditTextInputLayout;
    this.commentEditTextLayout = commentEditTextLayout;
    this.commentRecyclerView = commentRecyclerView;
    this.commentReplyToView = commentReplyToView;
    this.commentSendBtn = commentSendBtn;
    this.commentTopBarLayout = commentTopBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView then attaches the inflated root by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.commentAnonView;
      CheckBox commentAnonView = ViewBindings.findChildViewById(rootView, id);
      if (commentAnonView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentEditTextInputLayout;
      TextInputLayout commentEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.commentEditTextLayout;
      ConstraintLayout commentEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditTextLayout == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentReplyToView;
      // The Chip type here comes from the Material components library. A view with this id but
      // another class fails with ClassCastException on assignment.
      Chip commentReplyToView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyToView == null) {
        break missingId;
      }

      id = R.id.commentSendBtn;
      ImageView commentSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentSendBtn == null) {
        break missingId;
      }

      id = R.id.commentTopBarLayout;
      // Found as a plain View because it is a container to be handed to HomeTopBarBinding.bind,
      // not a widget used directly.
      View commentTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTopBarLayout == null) {
        break missingId;
      }
      // This runs only after the container's null check, so HomeTopBarBinding.bind never receives
      // null from this method.
      HomeTopBarBinding binding_commentTopBarLayout = HomeTopBarBinding.bind(commentTopBarLayout);

      // The root is cast to ConstraintLayout. Every other argument has passed its null check
      // before this point.
      return new ActivityCommentsBinding((ConstraintLayout) rootView, commentAnonView,
          commentEditText, commentEditTextInputLayout, commentEditTextLayout, commentRecyclerView,
          commentReplyToView, commentSendBtn, binding_commentTopBarLayout);
    }
    // id names the child whose lookup failed. For example, if commentSendBtn is absent, the six
    // checks before it pass, then the block exits with id set to R.id.commentSendBtn, and that
    // id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
