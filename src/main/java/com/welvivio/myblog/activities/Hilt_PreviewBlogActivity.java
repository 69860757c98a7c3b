/*
 * Sets up member injection for PreviewBlogActivity. The package-private constructor registers a
 * context-available listener, which calls inject. inject gets the component from this object and
 * passes this object to injectPreviewBlogActivity.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreviewBlogActivity extends BaseDaggerActivityClass {
  private boolean injected = false;

  Hilt_PreviewBlogActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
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
    // Both casts below succeed only when this object is a PreviewBlogActivity that also implements
    // GeneratedComponentManagerHolder; otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((PreviewBlogActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPreviewBlogActivity((PreviewBlogActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
