package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link MyProfile}. */
public interface MyProfile_GeneratedInjector {
  /**
   * Sets every injected field of the given MyProfile in one call.
   */
  void injectMyProfile(MyProfile myProfile);
}
