/*
 * Injects ViewBlog's dependencies a single time. The constructor registers a listener, the
 * listener calls inject when the context arrives, and inject casts this object to reach its
 * component and ViewBlog_GeneratedInjector.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewBlog extends BaseDaggerActivityClass {
  private boolean injected = false;

  Hilt_ViewBlog() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback instead of running in the constructor, where no context is
    // attached yet.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /** Injects the members only on the first call; later calls do nothing. */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ViewBlog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectViewBlog((ViewBlog) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
