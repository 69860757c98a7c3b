/*
 * Runs SignUp's member injection on the first context-available event. The listener added in the
 * constructor calls inject, which casts this object to reach its component and calls injectSignUp
 * on it. Repeat calls return without effect.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignUp extends BaseDaggerActivityClass {
  private boolean injected = false;

  Hilt_SignUp() {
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
    // Setting the flag first means a later inject call returns at once, even if this one throws.
    if (!injected) {
      injected = true;
      ((SignUp_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSignUp((SignUp) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
