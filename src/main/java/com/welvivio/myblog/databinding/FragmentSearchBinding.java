/*
 * Wraps the search layout, exposing its input field, search button, two headings, input container
 * and two RecyclerViews as typed fields. Both inflate overloads inflate fragment_search and hand
 * the root to bind; bind can also be called on a root the caller already has. bind resolves the
 * seven children by id one after another and constructs the binding only if none is missing.
 * Otherwise it throws a NullPointerException carrying the resource name of the missing view.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchBlogsHeadingTV;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEditText;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. Because it is a descendant, the
   * same id search that finds the leaf views finds it.
   */
  @NonNull
  public final ConstraintLayout searchEditTextLayoutView;

  @NonNull
  public final RecyclerView searchRecentRecyclerView;

  @NonNull
  public final TextView searchWriterHeadingTV;

  @NonNull
  public final RecyclerView searchWriterRecyclerView;

  /**
   * Private and called only from bind once all seven lookups have returned non-null views.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchBlogsHeadingTV, @NonNull ImageView searchBtn,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout searchEditTextLayoutView,
      @NonNull RecyclerView searchRecentRecyclerView, @NonNull TextView searchWriterHeadingTV,
      @NonNull RecyclerView searchWriterRecyclerView) {
    this.rootView = rootView;
    this.searchBlogsHeadingTV = searchBlogsHeadingTV;
    this.searchBtn = searchBtn;
    this.searchEditText = searchEditText;
    this.searchEditTextLayoutView = searchEditTextLayoutView;
    this.searchRecentRecyclerView = searchRecentRecyclerView;
    this.searchWriterHeadingTV = searchWriterHeadingTV;
    this.searchWriterRecyclerView = searchWriterRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root and the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attachment is done by hand after inflation rather than by the inflater, so the view passed
    // to bind is always the layout's own root and never parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; on failure it identifies the missing view.
    int id;
    missingId: {
      // Order matters only for the error. If searchBtn and searchWriterRecyclerView are both
      // absent, the thrown message names searchBtn, because the search stops at the first null.
      id = R.id.searchBlogsHeadingTV;
      TextView searchBlogsHeadingTV = ViewBindings.findChildViewById(rootView, id);
      if (searchBlogsHeadingTV == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchEditTextLayoutView;
      ConstraintLayout searchEditTextLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextLayoutView == null) {
        break missingId;
      }

      id = R.id.searchRecentRecyclerView;
      RecyclerView searchRecentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchWriterHeadingTV;
      TextView searchWriterHeadingTV = ViewBindings.findChildViewById(rootView, id);
      if (searchWriterHeadingTV == null) {
        break missingId;
      }

      id = R.id.searchWriterRecyclerView;
      RecyclerView searchWriterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchWriterRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws a
      // ClassCastException here.
      return new FragmentSearchBinding((ConstraintLayout) rootView, searchBlogsHeadingTV, searchBtn,
          searchEditText, searchEditTextLayoutView, searchRecentRecyclerView, searchWriterHeadingTV,
          searchWriterRecyclerView);
    }
    // The integer id is turned back into a package:type/entry name so the message says which view
    // is absent, for example ending in id/searchEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
