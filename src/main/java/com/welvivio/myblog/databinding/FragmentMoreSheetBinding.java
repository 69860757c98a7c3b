/*
 * Wraps the more-options sheet layout, whose only required child is one RecyclerView, behind a
 * typed binding object. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the list by id and either builds the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class FragmentMoreSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dialogMoreRecyclerView;

  private FragmentMoreSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dialogMoreRecyclerView) {
    this.rootView = rootView;
    this.dialogMoreRecyclerView = dialogMoreRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which is
    // what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_more_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Until this id resolves, id is what the error path reports, so a layout without the list
      // yields a message ending in id/dialogMoreRecyclerView.
      id = R.id.dialogMoreRecyclerView;
      RecyclerView dialogMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentMoreSheetBinding((FrameLayout) rootView, dialogMoreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
