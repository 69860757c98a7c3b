/*
 * Builds SplashScreen from the manifest's launch intent and advances the main looper past its
 * delay. It then reads which activity was started, with preferences set beforehand deciding the
 * target.
 */
package com.welvivio.myblog

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.welvivio.myblog.activities.Login
import com.welvivio.myblog.sheets.ThemeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Start: the manifest's launcher, SplashScreen, applies the saved theme and after its delay opens
 * Login or MainActivity. Each screen it reaches is saved under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    private fun launch(): Intent {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and !!
        // then fails the test.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launcher).setup().get()
        screenshot(splash, "1-splash")
        // Two seconds of looper time runs the splash screen's delayed start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return nextStarted()
    }

    @Test
    fun opensLoginWhenNoOneIsLoggedIn() {
        prefs.saveTheme(ThemeType.DARK)
        val next = launch()
        // saveTheme(DARK) must become MODE_NIGHT_YES before the splash screen moves on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Login::class.java.name, next.component!!.className)
        screenshot(Robolectric.buildActivity(Login::class.java, next).setup().get(), "2-login")
    }

    @Test
    fun opensMainForAUserOrAGuest() {
        prefs.saveBoolean("isLogin", true)
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        // Clears the saved login, so the second launch relies on the guest flag alone.
        prefs.clearPreferences()
        prefs.saveLoginWithoutToken(true)
        val next = launch()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        screenshot(Robolectric.buildActivity(MainActivity::class.java, next).setup().get(), "3-main-guest")
    }
}
