/*
 * Applied to a Firebase Remote Config settings builder, sets the minimum fetch interval to 3600
 * seconds (one hour).
 */
package com.welvivio.myblog.activities

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object ConfigSettingsInitializer :
    Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.minimumFetchIntervalInSeconds = 3600
    }
}
