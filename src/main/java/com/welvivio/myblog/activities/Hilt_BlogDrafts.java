/*
 * Parent class of BlogDrafts that injects its fields once, after a context is available, through
 * the activity component's BlogDrafts injector.
 */
package com.welvivio.myblog.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvivio.myblog.utils.base.BaseDaggerActivityClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlogDrafts extends BaseDaggerActivityClass {
  /**
   * Stays true after the first inject, so later calls do nothing.
   */
  private boolean injected = false;

  Hilt_BlogDrafts() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering from the constructor makes injection follow context availability, not
    // construction.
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
    // BlogDrafts_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((BlogDrafts_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectBlogDrafts(UnsafeCasts.<BlogDrafts>unsafeCast(this));
    }
  }
}
