package com.welvivio.myblog

import com.google.firebase.FirebaseApp
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), HasAndroidInjector {

    /**
     * dagger-android's activities ask the application for an injector before Hilt injects them;
     * Hilt then sets their own (AppModule.provideAndroidInjector), so this one leaves them as they are.
     */
    override fun androidInjector() = AndroidInjector<Any> { }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The session that login saved, so that after a restart authorised calls still carry it.
        UtilsManager.token.value = PreferenceManager(this).getString("token").ifEmpty { null }
    }
}
