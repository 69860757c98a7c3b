package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link OtherSettingsActivity}. */
public interface OtherSettingsActivity_GeneratedInjector {
  /**
   * Sets every injected field of the given OtherSettingsActivity in one call.
   */
  void injectOtherSettingsActivity(OtherSettingsActivity otherSettingsActivity);
}
