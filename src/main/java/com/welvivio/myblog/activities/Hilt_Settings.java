/*
 * Injects Settings' fields through Settings_GeneratedInjector once the activity's context is
 * available. The constructor only registers the listener, and the injected flag limits the work to
 * a single pass even if inject is reached another way.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Settings extends BaseDaggerActivityClass {
  private boolean injected = false;

  Hilt_Settings() {
    _initHiltInternal();
  }

  /**
   * Called from the constructor, so the listener is registered before any context is attached.
   */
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
      injected = true;
      ((Settings_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSettings((Settings) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
