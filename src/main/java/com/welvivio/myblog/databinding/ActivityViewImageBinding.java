/*
 * Binds the three views of the image-viewing layout to typed fields, using the same
 * inflate-then-bind path as the other layouts: a missing id throws, naming that id.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

/**
 * Created only through bind. Its three public fields are non-null and fixed once built.
 */
public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userProfileBackView;

  @NonNull
  public final View view5;

  @NonNull
  public final ImageView viewImage;

  private ActivityViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userProfileBackView, @NonNull View view5, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.userProfileBackView = userProfileBackView;
    this.view5 = view5;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root and can then be
    // added to parent below.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three ids in order and stops at the first one that is absent. If viewImage alone
   * were missing, the first two lookups would succeed and the message would name viewImage.
   */
  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.userProfileBackView;
      ImageView userProfileBackView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBackView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityViewImageBinding((ConstraintLayout) rootView, userProfileBackView, view5,
          viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
