/*
 * Gives typed access to the children of the home_top_bar layout. The inflate methods build the
 * view tree and pass its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up nine child IDs in a fixed order. It either returns an instance with every field
 * set or throws, so no field of a returned binding is ever null.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvivio.myblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeTopBarBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the supplied root to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView topBarBackView;

  @NonNull
  public final TextView topBarLoginBtn;

  @NonNull
  public final TextView topBarNotificationAlertCountView;

  @NonNull
  public final FrameLayout topBarNotificationAlertView;

  @NonNull
  public final ConstraintLayout topBarNotificationView;

  @NonNull
  public final FrameLayout topBarProfileFrame;

  @NonNull
  public final CircleImageView topBarProfileView;

  @NonNull
  public final TextView topBarTitleTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView topBarBackView, @NonNull TextView topBarLoginBtn,
      @NonNull TextView topBarNotificationAlertCountView,
      @NonNull FrameLayout topBarNotificationAlertView,
      @NonNull ConstraintLayout topBarNotificationView, @NonNull FrameLayout topBarProfileFrame,
      @NonNull CircleImageView topBarProfileView, @NonNull TextView topBarTitleTextView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.topBarBackView = topBarBackView;
    this.topBarLoginBtn = topBarLoginBtn;
    this.topBarNotificationAlertCountView = topBarNotificationAlertCountView;
    this.topBarNotificationAlertView = topBarNotificationAlertView;
    this.topBarNotificationView = topBarNotificationView;
    this.topBarProfileFrame = topBarProfileFrame;
    this.topBarProfileView = topBarProfileView;
    this.topBarTitleTextView = topBarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params, and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets the root's layout params
    // match the parent type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_top_bar, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. If topBarBackView and topBarLoginBtn are both absent, only topBarBackView is
    // reported, since the search stops at the first null.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.topBarBackView;
      ImageView topBarBackView = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackView == null) {
        break missingId;
      }

      id = R.id.topBarLoginBtn;
      TextView topBarLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBarLoginBtn == null) {
        break missingId;
      }

      id = R.id.topBarNotificationAlertCountView;
      TextView topBarNotificationAlertCountView = ViewBindings.findChildViewById(rootView, id);
      if (topBarNotificationAlertCountView == null) {
        break missingId;
      }

      id = R.id.topBarNotificationAlertView;
      FrameLayout topBarNotificationAlertView = ViewBindings.findChildViewById(rootView, id);
      if (topBarNotificationAlertView == null) {
        break missingId;
      }

      id = R.id.topBarNotificationView;
      ConstraintLayout topBarNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (topBarNotificationView == null) {
        break missingId;
      }

      id = R.id.topBarProfileFrame;
      FrameLayout topBarProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (topBarProfileFrame == null) {
        break missingId;
      }

      id = R.id.topBarProfileView;
      CircleImageView topBarProfileView = ViewBindings.findChildViewById(rootView, id);
      if (topBarProfileView == null) {
        break missingId;
      }

      id = R.id.topBarTitleTextView;
      TextView topBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitleTextView == null) {
        break missingId;
      }

      // The cast is checked only after all nine lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new HomeTopBarBinding((ConstraintLayout) rootView, imageView3, topBarBackView,
          topBarLoginBtn, topBarNotificationAlertCountView, topBarNotificationAlertView,
          topBarNotificationView, topBarProfileFrame, topBarProfileView, topBarTitleTextView);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
