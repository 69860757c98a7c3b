/*
 * Gives typed access to the splash layout's two images and one text view. inflate builds the views
 * and passes the root to bind. bind looks up the three children in order and either returns a
 * binding or throws naming the first missing id.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashBottomImage;

  @NonNull
  public final ImageView splashImageView;

  @NonNull
  public final TextView textView10;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashBottomImage, @NonNull ImageView splashImageView,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.splashBottomImage = splashBottomImage;
    this.splashImageView = splashImageView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so if splashBottomImage is found but splashImageView is not,
      // the exception names R.id.splashImageView.
      id = R.id.splashBottomImage;
      ImageView splashBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomImage == null) {
        break missingId;
      }

      id = R.id.splashImageView;
      ImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashBottomImage,
          splashImageView, textView10);
    }
    // The message carries the full resource name, such as
    // "com.welvivio.myblog:id/splashImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
