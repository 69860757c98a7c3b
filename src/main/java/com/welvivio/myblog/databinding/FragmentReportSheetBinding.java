/*
 * Wraps the report sheet layout, giving typed access to five radio buttons and one text view.
 * Callers use either inflate overload or call bind on an existing root. bind looks up each child
 * by id in declaration order and builds the object only when all six exist. Otherwise it throws a
 * NullPointerException naming the first id not found. Instances cannot change once built.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class FragmentReportSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton adsReportRadio;

  @NonNull
  public final RadioButton harmfulReportRadio;

  @NonNull
  public final RadioButton otherReportRadio;

  @NonNull
  public final RadioButton racistReportRadio;

  @NonNull
  public final RadioButton sexualReportRadio;

  @NonNull
  public final TextView textView3;

  /**
   * Private and reached only from bind, after all six lookups have succeeded.
   */
  private FragmentReportSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton adsReportRadio, @NonNull RadioButton harmfulReportRadio,
      @NonNull RadioButton otherReportRadio, @NonNull RadioButton racistReportRadio,
      @NonNull RadioButton sexualReportRadio, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adsReportRadio = adsReportRadio;
    this.harmfulReportRadio = harmfulReportRadio;
    this.otherReportRadio = otherReportRadio;
    this.racistReportRadio = racistReportRadio;
    this.sexualReportRadio = sexualReportRadio;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; when attachment is
    // requested, it is done by hand below.
    View root = inflater.inflate(R.layout.fragment_report_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSheetBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null breaks out at once. So if both
      // adsReportRadio and textView3 are absent, only adsReportRadio is named.
      id = R.id.adsReportRadio;
      RadioButton adsReportRadio = ViewBindings.findChildViewById(rootView, id);
      if (adsReportRadio == null) {
        break missingId;
      }

      id = R.id.harmfulReportRadio;
      RadioButton harmfulReportRadio = ViewBindings.findChildViewById(rootView, id);
      if (harmfulReportRadio == null) {
        break missingId;
      }

      id = R.id.otherReportRadio;
      RadioButton otherReportRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherReportRadio == null) {
        break missingId;
      }

      id = R.id.racistReportRadio;
      RadioButton racistReportRadio = ViewBindings.findChildViewById(rootView, id);
      if (racistReportRadio == null) {
        break missingId;
      }

      id = R.id.sexualReportRadio;
      RadioButton sexualReportRadio = ViewBindings.findChildViewById(rootView, id);
      if (sexualReportRadio == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentReportSheetBinding((FrameLayout) rootView, adsReportRadio,
          harmfulReportRadio, otherReportRadio, racistReportRadio, sexualReportRadio, textView3);
    }
    // getResourceName maps the integer id to its package:type/entry name, giving the exception
    // message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
