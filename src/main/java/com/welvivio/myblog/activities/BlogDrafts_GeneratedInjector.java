/*
 * Contract the activity component implements to fill a BlogDrafts' fields.
 */
package com.welvivio.myblog.activities;

public interface BlogDrafts_GeneratedInjector {
  void injectBlogDrafts(BlogDrafts blogDrafts);
}
