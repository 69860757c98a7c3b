package com.welvivio.myblog.fragments;

import com.welvivio.myblog.utils.base.BaseFragmentClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BookmarkFragment that sets its injected members when BaseFragmentClass calls inject() on attach.
 */
public abstract class Hilt_BookmarkFragment extends BaseFragmentClass {
  private boolean injected = false;

  Hilt_BookmarkFragment() {
    super();
  }

  /** Injects the members only on the first call; later calls do nothing. */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BookmarkFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectBookmarkFragment(UnsafeCasts.<BookmarkFragment>unsafeCast(this));
    }
  }
}
