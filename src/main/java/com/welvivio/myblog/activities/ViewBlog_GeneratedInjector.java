package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link ViewBlog}. */
public interface ViewBlog_GeneratedInjector {
  /**
   * Sets every injected field of the given ViewBlog in one call.
   */
  void injectViewBlog(ViewBlog viewBlog);
}
