package com.welvivio.myblog.fragments;

import com.welvivio.myblog.utils.base.BaseFragmentClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SearchFragment that sets its injected members when BaseFragmentClass calls inject() on attach.
 */
public abstract class Hilt_SearchFragment extends BaseFragmentClass {
  private boolean injected = false;

  Hilt_SearchFragment() {
    super();
  }

  /** Injects the members only on the first call; later calls do nothing. */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }
}
