/*
 * Binds the dialog_terms_warning layout and exposes four TextViews and a Guideline under a
 * LinearLayout root as final fields. Inflation and binding are separate steps. inflate creates the
 * view tree and, if asked, adds it to a parent; bind then resolves the five children by id and
 * throws on the first one absent.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class DialogTermsWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogWarningOkBtn;

  @NonNull
  public final TextView editCommentEditText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView termsView;

  /**
   * Private, so only bind can create an instance, and only after its null checks.
   */
  private DialogTermsWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogWarningOkBtn, @NonNull TextView editCommentEditText,
      @NonNull Guideline guideline, @NonNull TextView privacyView, @NonNull TextView termsView) {
    this.rootView = rootView;
    this.dialogWarningOkBtn = dialogWarningOkBtn;
    this.editCommentEditText = editCommentEditText;
    this.guideline = guideline;
    this.privacyView = privacyView;
    this.termsView = termsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return parent instead of the layout root, so attachToRoot is
    // fixed at false and addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_terms_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsWarningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Checks run in field order; e.g. if only privacyView is missing, the first three lookups
    // pass, the fourth breaks with id set to R.id.privacyView, and termsView is never looked up.
    missingId: {
      id = R.id.dialogWarningOkBtn;
      TextView dialogWarningOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogWarningOkBtn == null) {
        break missingId;
      }

      id = R.id.editCommentEditText;
      TextView editCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (editCommentEditText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.privacyView;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.termsView;
      TextView termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      // Every child was found; the cast requires rootView to be this layout's LinearLayout root.
      return new DialogTermsWarningBinding((LinearLayout) rootView, dialogWarningOkBtn,
          editCommentEditText, guideline, privacyView, termsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
