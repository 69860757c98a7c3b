/*
 * Injects OtherSettingsActivity's dependencies once its context becomes available. The constructor
 * registers a listener, the listener calls inject, and inject hands this object to the component's
 * OtherSettingsActivity_GeneratedInjector. The injected flag makes any later call do nothing.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OtherSettingsActivity extends BaseDaggerActivityClass {
  /**
   * Becomes true before the injector runs, so an injection that throws is not retried on a later
   * call.
   */
  private boolean injected = false;

  Hilt_OtherSettingsActivity() {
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
      injected = true;
      ((OtherSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOtherSettingsActivity((OtherSettingsActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
