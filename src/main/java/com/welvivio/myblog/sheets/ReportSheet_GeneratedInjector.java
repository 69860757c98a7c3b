/*
 * Declares the single method that injects dependencies into a ReportSheet instance.
 */
package com.welvivio.myblog.sheets;

public interface ReportSheet_GeneratedInjector {
  void injectReportSheet(ReportSheet reportSheet);
}
