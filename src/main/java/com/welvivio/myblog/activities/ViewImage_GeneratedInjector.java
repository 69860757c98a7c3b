package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link ViewImage}. */
public interface ViewImage_GeneratedInjector {
  /**
   * Sets every injected field of the given ViewImage in one call.
   */
  void injectViewImage(ViewImage viewImage);
}
