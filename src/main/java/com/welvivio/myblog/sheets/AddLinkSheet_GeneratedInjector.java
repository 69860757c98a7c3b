/*
 * Declares the single method that injects dependencies into an AddLinkSheet instance.
 */
package com.welvivio.myblog.sheets;

public interface AddLinkSheet_GeneratedInjector {
  void injectAddLinkSheet(AddLinkSheet addLinkSheet);
}
