package com.welvivio.myblog.sheets;

import com.welvivio.myblog.utils.base.BaseBottomSheetClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MoreSheet that sets its injected members when BaseBottomSheetClass calls inject() on attach.
 */
public abstract class Hilt_MoreSheet extends BaseBottomSheetClass {
  private boolean injected = false;

  Hilt_MoreSheet() {
    super();
  }

  /** Injects the members only on the first call; later calls do nothing. */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MoreSheet_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMoreSheet(UnsafeCasts.<MoreSheet>unsafeCast(this));
    }
  }
}
