package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link Notifications}. */
public interface Notifications_GeneratedInjector {
  /**
   * Sets every injected field of the given Notifications in one call.
   */
  void injectNotifications(Notifications notifications);
}
