package com.welvivio.myblog.sheets;

import com.welvivio.myblog.utils.base.BaseBottomSheetClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AwardSheet that sets its injected members when BaseBottomSheetClass calls inject() on attach.
 */
public abstract class Hilt_AwardSheet extends BaseBottomSheetClass {
  private boolean injected = false;

  Hilt_AwardSheet() {
    super();
  }

  /** Injects the members only on the first call; later calls do nothing. */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AwardSheet_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAwardSheet(UnsafeCasts.<AwardSheet>unsafeCast(this));
    }
  }
}
