/*
 * Launch screen that applies the saved theme, shows two logo images, and after a fixed delay opens
 * either the main screen or the login screen. onCreate must call checkTheme first, because that is
 * where preferenceManager is created, and finishSplash reads the login flags from it later. A
 * main-looper Handler holds the delayed finishSplash callback, and onDestroy clears it so a splash
 * closed early does not start the next screen.
 */
package com.welvivio.myblog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.welvivio.myblog.activities.Login
import com.welvivio.myblog.databinding.ActivitySplashBinding
import com.welvivio.myblog.sheets.ThemeType
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager

class SplashScreen : AppCompatActivity() {

   private lateinit var binding: ActivitySplashBinding
   private lateinit var preferenceManager: PreferenceManager
   /**
    * Bound to the main looper, so finishSplash runs on the UI thread and can start activities.
    */
   private val handler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "SplashScreen"
        // Delay in milliseconds: 1500 becomes 1500L when passed to postDelayed, about one and a
        // half seconds.
        private const val SPLASH_TIME_OUT = 1500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The night mode is set before the layout is inflated, so the splash views use the
        // selected theme.
        checkTheme()

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load splash screen image
        Glide.with(binding.root)
            .load(R.drawable.logo_without_bg)
            .into(binding.splashImageView)

        // Load bottom image
        Glide.with(binding.root)
            .load(R.drawable.logo_horizontal_dark)
            .into(binding.splashBottomImage)

        // Finish splash screen after a timeout
        handler.postDelayed({ finishSplash() }, SPLASH_TIME_OUT.toLong())
    }

    override fun onDestroy() {
        // Passing null removes every pending callback on this handler, so finishSplash cannot run
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun checkTheme() {
        preferenceManager = PreferenceManager(this)
        when (preferenceManager.theme) {
            ThemeType.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            ThemeType.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeType.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun finishSplash() {
        // The non-short-circuit `or` evaluates both flags, and either one being true counts as
        // logged in, so a token-less login also goes to MainActivity.
        if (preferenceManager.getBoolean("isLogin") or preferenceManager.loginWithoutToken) {
            UtilsManager.log(TAG, "finishSplash: user is log in ")
            UtilsManager.setIntentNoBackLog(this, MainActivity::class.java)
        } else {
            UtilsManager.log(TAG, "onCreate: user is not log in ")
            UtilsManager.setIntent(this, Login::class.java)
        }
        finish() // Finish the activity to remove it from the back stack
    }
}
