/*
 * Binds the progress_dialog_layout layout and exposes its image and text children as typed fields.
 * inflate creates the tree and passes its root to bind. bind finds both children by id and returns
 * a holder only when both exist; otherwise it throws, naming the missing id.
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

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the layout id progress_imageView. The field name drops the underscore, so
   * searching for the field name will not find the id.
   */
  @NonNull
  public final ImageView progressImageView;

  @NonNull
  public final TextView progressTextView;

  private ProgressDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressImageView, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.progressImageView = progressImageView;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller puts getRoot wherever the dialog shows
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added below only on request, so the returned root is
    // always the inflated view.
    View root = inflater.inflate(R.layout.progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and its id is reported below.
    int id;
    // The text lookup runs only after the image lookup succeeds. If both children are absent, the
    // error names progress_imageView.
    missingId: {
      id = R.id.progress_imageView;
      ImageView progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.progress_textView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ProgressDialogLayoutBinding((ConstraintLayout) rootView, progressImageView,
          progressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
