/*
 * Contract the activity component implements to fill a ForgotPassword's fields.
 */
package com.welvivio.myblog.activities;

public interface ForgotPassword_GeneratedInjector {
  void injectForgotPassword(ForgotPassword forgotPassword);
}
