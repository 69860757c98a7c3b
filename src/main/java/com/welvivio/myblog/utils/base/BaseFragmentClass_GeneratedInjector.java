/*
 * Declares one method that takes a BaseFragmentClass instance for field injection.
 */
package com.welvivio.myblog.utils.base;

public interface BaseFragmentClass_GeneratedInjector {
  void injectBaseFragmentClass(BaseFragmentClass baseFragmentClass);
}
