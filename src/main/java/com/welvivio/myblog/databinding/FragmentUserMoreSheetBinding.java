/*
 * Wraps the user more-options sheet layout, giving typed access to three text views, each paired
 * with a plain View. Either inflate overload inflates fragment_user_more_sheet and passes its root
 * to bind, which finds the six children by id in order. If every lookup succeeds, bind builds the
 * binding, whose fields cannot change. The first lookup that returns null ends the search, and
 * bind throws a NullPointerException naming that id.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class FragmentUserMoreSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods; the same descendant id search
   * as the text views finds it.
   */
  @NonNull
  public final View itemReportLineView;

  @NonNull
  public final TextView itemReportTextView;

  @NonNull
  public final View itemSettingsLineView;

  @NonNull
  public final TextView itemSettingsTextView;

  @NonNull
  public final View itemShareLineView;

  @NonNull
  public final TextView itemShareTextView;

  /**
   * Private and reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentUserMoreSheetBinding(@NonNull FrameLayout rootView,
      @NonNull View itemReportLineView, @NonNull TextView itemReportTextView,
      @NonNull View itemSettingsLineView, @NonNull TextView itemSettingsTextView,
      @NonNull View itemShareLineView, @NonNull TextView itemShareTextView) {
    this.rootView = rootView;
    this.itemReportLineView = itemReportLineView;
    this.itemReportTextView = itemReportTextView;
    this.itemSettingsLineView = itemSettingsLineView;
    this.itemSettingsTextView = itemSettingsTextView;
    this.itemShareLineView = itemShareLineView;
    this.itemShareTextView = itemShareTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; parent,
    // when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_user_more_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMoreSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it still knows which lookup
    // failed.
    int id;
    missingId: {
      // The six lookups run in this fixed order. If itemReportLineView and itemShareTextView are
      // both missing, only itemReportLineView is reported, because the first null breaks out at
      // once.
      id = R.id.itemReportLineView;
      View itemReportLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemReportLineView == null) {
        break missingId;
      }

      id = R.id.itemReportTextView;
      TextView itemReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReportTextView == null) {
        break missingId;
      }

      id = R.id.itemSettingsLineView;
      View itemSettingsLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsLineView == null) {
        break missingId;
      }

      id = R.id.itemSettingsTextView;
      TextView itemSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTextView == null) {
        break missingId;
      }

      id = R.id.itemShareLineView;
      View itemShareLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareLineView == null) {
        break missingId;
      }

      id = R.id.itemShareTextView;
      TextView itemShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareTextView == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentUserMoreSheetBinding((FrameLayout) rootView, itemReportLineView,
          itemReportTextView, itemSettingsLineView, itemSettingsTextView, itemShareLineView,
          itemShareTextView);
    }
    // getResourceName converts the failing id into its package:type/entry name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
