/*
 * Parent class of Comments that injects its fields once, after a context is available, through the
 * activity component's Comments injector.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Comments extends BaseDaggerActivityClass {
  /**
   * Stays true after the first inject, so repeated calls do nothing.
   */
  private boolean injected = false;

  Hilt_Comments() {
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
    // Comments_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((Comments_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectComments(UnsafeCasts.<Comments>unsafeCast(this));
    }
  }
}
