package com.welvivio.myblog;

/** Generated entry point to inject the members of {@link MainActivity}. */
public interface MainActivity_GeneratedInjector {
  /**
   * Sets every injected field of the given MainActivity in one call.
   */
  void injectMainActivity(MainActivity mainActivity);
}
