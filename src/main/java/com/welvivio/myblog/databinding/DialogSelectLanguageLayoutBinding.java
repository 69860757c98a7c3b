/*
 * Binds the dialog_select_language_layout layout: a LinearLayout root with eight required
 * children, each exposed as a final field. They are a Spinner, an ImageView, a nested
 * LinearLayout, a Guideline and four TextViews. Both inflate overloads end in bind, which looks
 * the children up in declaration order and builds the binding only when every one is present. A
 * missing child aborts with a NullPointerException naming it, so an instance never carries a null
 * field.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class DialogSelectLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogWarningOkBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView languageSaveCheckBox;

  @NonNull
  public final LinearLayout languageSaveLayout;

  @NonNull
  public final TextView selectLanguageDialogNoteView;

  @NonNull
  public final TextView signUpTnCTextView;

  @NonNull
  public final TextView textView12;

  /**
   * Typed as Spinner; bind assigns the lookup result to a Spinner local, so the layout must
   * declare a Spinner, or a subclass of it, with this id.
   */
  @NonNull
  public final Spinner translateAuthCompleteTextView;

  /**
   * Receives views already confirmed non-null by bind, in the same order bind looks them up.
   */
  private DialogSelectLanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogWarningOkBtn, @NonNull Guideline guideline,
      @NonNull ImageView languageSaveCheckBox, @NonNull LinearLayout languageSaveLayout,
      @NonNull TextView selectLanguageDialogNoteView, @NonNull TextView signUpTnCTextView,
      @NonNull TextView textView12, @NonNull Spinner translateAuthCompleteTextView) {
    this.rootView = rootView;
    this.dialogWarningOkBtn = dialogWarningOkBtn;
    this.guideline = guideline;
    this.languageSaveCheckBox = languageSaveCheckBox;
    this.languageSaveLayout = languageSaveLayout;
    this.selectLanguageDialogNoteView = selectLanguageDialogNoteView;
    this.signUpTnCTextView = signUpTnCTextView;
    this.textView12 = textView12;
    this.translateAuthCompleteTextView = translateAuthCompleteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout's own root; with a non-null parent
    // the root still gets layout params made for that parent.
    View root = inflater.inflate(R.layout.dialog_select_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // With eight lookups the reported id depends on order: if languageSaveLayout and textView12
    // are both missing, the break at the fourth check leaves id equal to R.id.languageSaveLayout,
    // and textView12 is never checked.
    missingId: {
      id = R.id.dialogWarningOkBtn;
      TextView dialogWarningOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogWarningOkBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.languageSaveCheckBox;
      ImageView languageSaveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (languageSaveCheckBox == null) {
        break missingId;
      }

      id = R.id.languageSaveLayout;
      LinearLayout languageSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSaveLayout == null) {
        break missingId;
      }

      id = R.id.selectLanguageDialogNoteView;
      TextView selectLanguageDialogNoteView = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageDialogNoteView == null) {
        break missingId;
      }

      id = R.id.signUpTnCTextView;
      TextView signUpTnCTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTnCTextView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.translateAuthCompleteTextView;
      Spinner translateAuthCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (translateAuthCompleteTextView == null) {
        break missingId;
      }

      // All eight checks passed; rootView must be a LinearLayout for the cast to succeed.
      return new DialogSelectLanguageLayoutBinding((LinearLayout) rootView, dialogWarningOkBtn,
          guideline, languageSaveCheckBox, languageSaveLayout, selectLanguageDialogNoteView,
          signUpTnCTextView, textView12, translateAuthCompleteTextView);
    }
    // getResourceName returns a string of the form package:type/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
