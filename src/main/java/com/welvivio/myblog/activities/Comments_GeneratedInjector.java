/*
 * Contract the activity component implements to fill a Comments activity's fields.
 */
package com.welvivio.myblog.activities;

public interface Comments_GeneratedInjector {
  void injectComments(Comments comments);
}
