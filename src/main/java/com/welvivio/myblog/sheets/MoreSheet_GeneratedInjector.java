/*
 * Declares the single method that injects dependencies into a MoreSheet instance.
 */
package com.welvivio.myblog.sheets;

public interface MoreSheet_GeneratedInjector {
  void injectMoreSheet(MoreSheet moreSheet);
}
