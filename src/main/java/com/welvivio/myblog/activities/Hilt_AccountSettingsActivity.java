/*
 * Parent class of AccountSettingsActivity that defers field injection until the activity has a
 * context. It then casts the activity's component to its injector interface and passes the
 * activity in.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountSettingsActivity extends BaseDaggerActivityClass {
  /**
   * Ensures the component injects this activity at most once, however many times inject is called.
   */
  private boolean injected = false;

  Hilt_AccountSettingsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor only registers this listener, so injection waits until a context is
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before the injector call, so a nested call to inject returns without
    // injecting again.
    if (!injected) {
      injected = true;
      ((AccountSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAccountSettingsActivity(UnsafeCasts.<AccountSettingsActivity>unsafeCast(this));
    }
  }
}
