/*
 * Triggers UserProfile's field injection when its context becomes available, going from the
 * listener to inject and then to the UserProfile_GeneratedInjector obtained from this object's
 * component.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserProfile extends BaseDaggerActivityClass {
  private boolean injected = false;

  /**
   * Package-private, so the concrete UserProfile subclass must be in this package.
   */
  Hilt_UserProfile() {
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
    // The flag blocks a second injection when inject is called again.
    if (!injected) {
      injected = true;
      ((UserProfile_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUserProfile((UserProfile) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
