/*
 * Declares the single method that injects dependencies into a ChangeThemeSheet instance.
 */
package com.welvivio.myblog.sheets;

public interface ChangeThemeSheet_GeneratedInjector {
  void injectChangeThemeSheet(ChangeThemeSheet changeThemeSheet);
}
