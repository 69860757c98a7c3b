/*
 * Parent class of ForgotPassword that injects its fields once, after a context is available,
 * through the activity component's ForgotPassword injector.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForgotPassword extends BaseDaggerActivityClass {
  /**
   * Stays true after the first inject, so the fields are not set a second time.
   */
  private boolean injected = false;

  Hilt_ForgotPassword() {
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
    // The flag is set before the component is reached, so a nested call to inject does nothing.
    if (!injected) {
      injected = true;
      ((ForgotPassword_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectForgotPassword(UnsafeCasts.<ForgotPassword>unsafeCast(this));
    }
  }
}
