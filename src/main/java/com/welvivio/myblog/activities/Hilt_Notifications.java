/*
 * Parent class of Notifications that injects its fields once, after a context is available,
 * through the activity component's Notifications injector.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Notifications extends BaseDaggerActivityClass {
  /**
   * Stays true after the first inject, so repeated calls do nothing.
   */
  private boolean injected = false;

  Hilt_Notifications() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered at construction, so injection runs only once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Setting the flag first keeps a nested call from injecting again, and the cast succeeds only
    // if the activity component implements Notifications_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((Notifications_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectNotifications(UnsafeCasts.<Notifications>unsafeCast(this));
    }
  }
}
