package com.welvivio.myblog.sheets;

import com.welvivio.myblog.utils.base.BaseBottomSheetClass;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ReportSheet that sets its injected members when BaseBottomSheetClass calls inject() on attach.
 */
public abstract class Hilt_ReportSheet extends BaseBottomSheetClass {
  private boolean injected = false;

  Hilt_ReportSheet() {
    super();
  }

  /** Injects the members only on the first call; later calls do nothing. */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReportSheet_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectReportSheet(UnsafeCasts.<ReportSheet>unsafeCast(this));
    }
  }
}
