/*
 * Declares one method that takes a BaseBottomSheetClass instance for field injection.
 */
package com.welvivio.myblog.utils.base;

public interface BaseBottomSheetClass_GeneratedInjector {
  void injectBaseBottomSheetClass(BaseBottomSheetClass baseBottomSheetClass);
}
