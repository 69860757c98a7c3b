package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link UserProfile}. */
public interface UserProfile_GeneratedInjector {
  /**
   * Sets every injected field of the given UserProfile in one call.
   */
  void injectUserProfile(UserProfile userProfile);
}
