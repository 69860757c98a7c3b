/*
 * Declares the single method that injects dependencies into a UserMoreSheetFragment instance.
 */
package com.welvivio.myblog.sheets;

public interface UserMoreSheetFragment_GeneratedInjector {
  void injectUserMoreSheetFragment(UserMoreSheetFragment userMoreSheetFragment);
}
