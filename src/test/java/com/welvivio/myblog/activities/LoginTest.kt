/*
 * Drives the Login screen against the test server and checks what each path leaves behind: saved
 * preferences, the shared token, toasts and the next started activity. A helper builds a fresh
 * activity for each attempt, fills both fields and clicks submit. Tests that reach the server then
 * wait for the asynchronous answer before asserting. The last test runs the application's onCreate
 * again to show that a saved token is read back into the shared holder.
 */
package com.welvivio.myblog.activities

import android.view.View
import android.widget.EditText
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.utils.UtilsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LoginTest : AppTest() {

    /**
     * Each call builds and sets up its own Login activity, so two calls in one test give two
     * separate screens and share no field state.
     */
    private fun login(email: String, password: String): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.welcomeEmailView).setText(email)
        login.findViewById<EditText>(R.id.welcomePasswordView).setText(password)
        login.findViewById<View>(R.id.welcomeSubmitView).performClick()
        return login
    }

    @Test
    fun anAccountOnTheServerLogsIn() {
        register("Asha", "asha@example.org", "secret-pass")
        login("asha@example.org", "secret-pass")
        // The reply is handled asynchronously; the isLogin flag marks the point where the token
        // and user name have been written.
        idleUntil { prefs.getBoolean("isLogin") }
        val token = prefs.getString("token")
        assertTrue(token.startsWith("bearer "))
        assertEquals(token, UtilsManager.token.value)
        assertEquals("Asha", prefs.getString("userName"))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheUnauthorisedMessage() {
        register("Ben", "ben@example.org", "right-pass")
        login("ben@example.org", "wrong-pass")
        idleUntil { lastToast() == "Password or email is not correct, please check" }
        assertFalse(prefs.getBoolean("isLogin"))
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyCall() {
        login("", "pass")
        assertEquals("Please enter email", lastToast())
        login("someone@example.org", "")
        assertEquals("Please enter password", lastToast())
        // Sleeping and then idling gives any late reply time to surface. The toast still showing
        // the password message, and no started activity, show that no request was answered.
        Thread.sleep(200)
        idleUntil { true }
        assertEquals("Please enter password", lastToast())
        assertNull(nextStarted())
    }

    @Test
    fun skipSavesGuestModeAndOpensMain() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<View>(R.id.loginSkipView).performClick()
        assertTrue(prefs.getLoginWithoutToken())
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun theSavedSessionIsRestoredWhenTheAppStartsAgain() {
        prefs.saveString("token", "bearer restored")
        // Clearing the holder first means the assertion can only pass if onCreate reads the saved
        // preference back.
        UtilsManager.token.value = null
        app.onCreate()
        assertEquals("bearer restored", UtilsManager.token.value)
    }
}
