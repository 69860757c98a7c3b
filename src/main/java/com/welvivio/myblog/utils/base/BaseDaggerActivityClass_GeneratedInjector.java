/*
 * Declares one method that takes a BaseDaggerActivityClass instance for field injection.
 */
package com.welvivio.myblog.utils.base;

public interface BaseDaggerActivityClass_GeneratedInjector {
  void injectBaseDaggerActivityClass(BaseDaggerActivityClass baseDaggerActivityClass);
}
