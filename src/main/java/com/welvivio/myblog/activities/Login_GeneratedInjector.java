package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link Login}. */
public interface Login_GeneratedInjector {
  /**
   * Sets every injected field of the given Login in one call.
   */
  void injectLogin(Login login);
}
