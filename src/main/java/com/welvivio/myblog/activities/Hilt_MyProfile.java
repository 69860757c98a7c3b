/*
 * Parent class of MyProfile that injects its fields once, after a context is available, through
 * the activity component's MyProfile injector.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyProfile extends BaseDaggerActivityClass {
  /**
   * Stays true after the first inject, so repeated calls do nothing.
   */
  private boolean injected = false;

  Hilt_MyProfile() {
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
    // The cast to the injector interface succeeds only if the activity component implements
    // MyProfile_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((MyProfile_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMyProfile(UnsafeCasts.<MyProfile>unsafeCast(this));
    }
  }
}
