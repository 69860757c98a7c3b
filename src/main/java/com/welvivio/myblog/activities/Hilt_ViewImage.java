/*
 * Wires ViewImage into its component. A listener added at construction calls inject once the
 * context is available, and inject passes this object, cast to ViewImage, to injectViewImage. The
 * injected flag turns any later inject call into a no-op.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewImage extends BaseDaggerActivityClass {
  private boolean injected = false;

  Hilt_ViewImage() {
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
    if (!injected) {
      // Flipped before the injector call, so an injection that throws is not attempted again.
      injected = true;
      ((ViewImage_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectViewImage((ViewImage) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
