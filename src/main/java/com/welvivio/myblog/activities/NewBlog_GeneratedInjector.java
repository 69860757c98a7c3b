package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link NewBlog}. */
public interface NewBlog_GeneratedInjector {
  /**
   * Sets every injected field of the given NewBlog in one call.
   */
  void injectNewBlog(NewBlog newBlog);
}
