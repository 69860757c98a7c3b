/*
 * Declares the single method that injects dependencies into a LoginSheetFragment instance.
 */
package com.welvivio.myblog.sheets;

public interface LoginSheetFragment_GeneratedInjector {
  void injectLoginSheetFragment(LoginSheetFragment loginSheetFragment);
}
