package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link Settings}. */
public interface Settings_GeneratedInjector {
  /**
   * Sets every injected field of the given Settings in one call.
   */
  void injectSettings(Settings settings);
}
