package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link PreviewBlogActivity}. */
public interface PreviewBlogActivity_GeneratedInjector {
  /**
   * Sets every injected field of the given PreviewBlogActivity in one call.
   */
  void injectPreviewBlogActivity(PreviewBlogActivity previewBlogActivity);
}
