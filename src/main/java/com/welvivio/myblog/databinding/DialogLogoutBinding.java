/*
 * Binds the dialog_logout layout and exposes cancelBtn, submitBtn, editCommentEditText and
 * feedbackLayout as final fields under a FrameLayout root. Callers either inflate through one of
 * the two overloads or call bind on an existing root. bind either returns a binding with all four
 * fields set or throws, naming the first view it could not find.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView editCommentEditText;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView submitBtn;

  private DialogLogoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView editCommentEditText, @NonNull LinearLayout feedbackLayout,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editCommentEditText = editCommentEditText;
    this.feedbackLayout = feedbackLayout;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the FrameLayout passed to bind, the same object on each call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // decided separately below.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each check assigns id before its lookup, so at any break id names exactly the view that was
    // not found; passing all four checks reaches the return.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editCommentEditText;
      TextView editCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (editCommentEditText == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new DialogLogoutBinding((FrameLayout) rootView, cancelBtn, editCommentEditText,
          feedbackLayout, submitBtn);
    }
    // A missing view is treated as an error instead of returning null, so callers of bind never
    // see a partly populated binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
