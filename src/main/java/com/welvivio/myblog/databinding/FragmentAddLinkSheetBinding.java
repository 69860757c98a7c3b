/*
 * Inflates or wraps the add-link sheet's layout and holds typed references to its FrameLayout root
 * and its four child views. Both inflate overloads end in bind, and the constructor is private, so
 * bind is the only way to get an instance. bind either returns a complete binding or throws,
 * naming the first child id it could not find. Callers then use the public final fields for the
 * views and getRoot for the root.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

/**
 * Binding for fragment_add_link_sheet: the link text and URL fields with their add and close
 * buttons. All four are required.
 */
public final class FragmentAddLinkSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addLinkAddBtn;

  @NonNull
  public final TextView addLinkClose;

  @NonNull
  public final EditText addLinkText;

  @NonNull
  public final EditText addLinkUrl;

  private FragmentAddLinkSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addLinkAddBtn, @NonNull TextView addLinkClose,
      @NonNull EditText addLinkText, @NonNull EditText addLinkUrl) {
    this.rootView = rootView;
    this.addLinkAddBtn = addLinkAddBtn;
    this.addLinkClose = addLinkClose;
    this.addLinkText = addLinkText;
    this.addLinkUrl = addLinkUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLinkSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLinkSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the root is added by hand below
    // when asked. The parent still supplies layout params. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_link_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLinkSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if addLinkAddBtn is found but addLinkClose is not, id is R.id.addLinkClose and the message
    // reports that name.
    missingId: {
      id = R.id.addLinkAddBtn;
      TextView addLinkAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLinkAddBtn == null) {
        break missingId;
      }

      id = R.id.addLinkClose;
      TextView addLinkClose = ViewBindings.findChildViewById(rootView, id);
      if (addLinkClose == null) {
        break missingId;
      }

      id = R.id.addLinkText;
      EditText addLinkText = ViewBindings.findChildViewById(rootView, id);
      if (addLinkText == null) {
        break missingId;
      }

      id = R.id.addLinkUrl;
      EditText addLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (addLinkUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new FragmentAddLinkSheetBinding((FrameLayout) rootView, addLinkAddBtn, addLinkClose,
          addLinkText, addLinkUrl);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
