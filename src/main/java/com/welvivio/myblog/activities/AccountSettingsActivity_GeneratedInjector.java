/*
 * Contract the activity component implements to fill an AccountSettingsActivity's fields.
 */
package com.welvivio.myblog.activities;

public interface AccountSettingsActivity_GeneratedInjector {
  void injectAccountSettingsActivity(AccountSettingsActivity accountSettingsActivity);
}
