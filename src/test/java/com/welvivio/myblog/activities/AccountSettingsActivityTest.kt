/*
 * Tests the password change and logout in AccountSettingsActivity, checking the screen and also
 * logging in on the server. loginFails posts the email and password to users/login and returns the
 * server's error flag, so it shows which password the server now accepts. change sets both
 * password fields and then clicks the change button.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsActivityTest : AppTest() {

    /**
     * Returns true when the server refuses the pair; the firebase_token field is sent empty.
     */
    private fun loginFails(email: String, password: String) =
        call("users/login", mapOf("email" to email, "password" to password, "firebase_token" to "")).get("error").asBoolean

    private fun AccountSettingsActivity.change(newPassword: String, confirm: String) {
        findViewById<EditText>(R.id.settingsUserNewPassET).setText(newPassword)
        findViewById<EditText>(R.id.settingsUserConfPassET).setText(confirm)
        findViewById<View>(R.id.settingsChangePasswordBtn).performClick()
    }

    @Test
    fun changedPasswordReplacesTheOldOne() {
        loggedIn("Fay", "fay@example.org", "old-password")
        val account = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        account.change("new-password", "new-password")
        // The fields are emptied once the server accepts the change, which marks the request as
        // finished.
        idleUntil { account.findViewById<EditText>(R.id.settingsUserNewPassET).text.isEmpty() }
        assertEquals(View.GONE, account.findViewById<View>(R.id.settingsChangePasswordBtn).visibility)
        screenshot(account, "account-settings")
        assertTrue(loginFails("fay@example.org", "old-password"))
        assertFalse(loginFails("fay@example.org", "new-password"))
    }

    @Test
    fun eachRefusedPasswordHasItsMessageAndChangesNothing() {
        loggedIn("Gus", "gus@example.org", "old-password")
        val account = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        account.change("new-password", "")
        assertEquals(View.GONE, account.findViewById<View>(R.id.settingsChangePasswordBtn).visibility)
        // performClick runs the listener even while the button is hidden, so the empty-confirm
        // check is reached.
        account.findViewById<View>(R.id.settingsChangePasswordBtn).performClick()
        assertEquals("Please both New password and Confirm password", lastToast())
        // "short12" has seven characters, one below the eight the toast asks for.
        account.change("short12", "short12")
        assertEquals("8 Character or more password require", lastToast())
        // Both entries are long enough but differ in the last letter.
        account.change("new-password", "new-passwort")
        assertEquals("New password and Confirm password did not match", lastToast())
        // Sleeping and idling gives any request a refused attempt might have sent time to finish.
        // Only then is the server asked whether the old password still works.
        Thread.sleep(200)
        idleUntil { true }
        assertFalse(loginFails("gus@example.org", "old-password"))
    }

    @Test
    fun logoutAsksFirstThenClearsTheSessionAndOpensLogin() {
        val token = loggedIn("Hal", "hal@example.org")
        call("posts/bookmark/add/${post(token, "Hal's")}", token = token)
        val account = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        account.findViewById<View>(R.id.settingsLogoutBtn).performClick()
        // Logout first asks for confirmation; cancelBtn only dismisses the dialog and the session
        // stays.
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.cancelBtn).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("isLogin"))
        account.findViewById<View>(R.id.settingsLogoutBtn).performClick()
        dialog = ShadowDialog.getLatestDialog()
        // Confirming clears isLogin and the token, then starts Login.
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("isLogin"))
        assertEquals("", prefs.getString("token"))
        val next = shadowOf(account).nextStartedActivity
        assertEquals(Login::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK makes Login the root of a new task, dropping the settings
        // screen and everything beneath it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // skipping to the feeds as a guest: the server no longer answers as Hal
        Robolectric.buildActivity(Login::class.java).setup().get().findViewById<View>(R.id.loginSkipView).performClick()
        val main = launchMain()
        main.findViewById<View>(R.id.bottomExploreLayout).performClick()
        val recent = main.findViewById<RecyclerView>(R.id.exploreRecentRecyclerView)
        idleUntil { texts(recent, R.id.itemBlogHoriTitleView).contains("Hal's") }
        // The bookmark Hal added before logging out must not show as selected to the guest.
        assertFalse(rowWith(recent, R.id.itemBlogHoriTitleView, "Hal's").findViewById<View>(R.id.itemBlogHoriBookmarkView).isSelected)
    }
}
