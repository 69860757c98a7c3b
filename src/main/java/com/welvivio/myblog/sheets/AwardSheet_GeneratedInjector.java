/*
 * Declares the single method that injects dependencies into an AwardSheet instance.
 */
package com.welvivio.myblog.sheets;

public interface AwardSheet_GeneratedInjector {
  void injectAwardSheet(AwardSheet awardSheet);
}
