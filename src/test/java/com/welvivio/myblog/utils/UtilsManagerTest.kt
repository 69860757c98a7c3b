/*
 * Checks the two ways AccountSettingsActivity reaches the logout dialog: its logout button after a
 * Google sign-in, and a refused password change made with a stale token. Pressing submit must
 * clear the login flag, the stored token and the Firebase user, then start Login in a cleared
 * task. Pressing cancel must only close the dialog.
 */
package com.welvivio.myblog.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.AccountSettingsActivity
import com.welvivio.myblog.activities.Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging out through UtilsManager.logOut's dialog. */
class UtilsManagerTest : AppTest() {

    /**
     * Returns the newest dialog only if it has a submitBtn, so any other latest dialog counts as
     * none; the waits below rely on this.
     */
    private fun logoutDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.submitBtn) != null }

    @Test
    fun aGoogleUserLogsOutFromAccountSettings() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<View>(R.id.welcomeGoogleView).performClick()
        googleSignIn(login, "nia@example.org", "Nia")
        // Sign-in completes asynchronously, and isLogin turning true marks its end.
        idleUntil { prefs.getBoolean("isLogin") }
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        val settings = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settingsLogoutBtn).performClick()
        val dialog = logoutDialog()!!
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        // Runs the main looper's queued work so the effects of submit are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("isLogin"))
        assertEquals("", prefs.getString("token"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        val next = nextStarted()
        assertEquals(Login::class.java.name, next.component!!.className)
        val cleared = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with the two flags checks that both are set while still allowing any other flags
        // on the intent.
        assertEquals(cleared, next.flags and cleared)
    }

    @Test
    fun aRefusedSessionAsksToLogOutAndCancelKeepsIt() {
        prefs.saveBoolean("isLogin", true)
        // A stale token while isLogin is true makes the password change fail as a refused session,
        // which is what brings up the logout dialog.
        UtilsManager.token.value = "bearer stale"
        val settings = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        settings.findViewById<EditText>(R.id.settingsUserNewPassET).setText("password2")
        settings.findViewById<EditText>(R.id.settingsUserConfPassET).setText("password2")
        settings.findViewById<View>(R.id.settingsChangePasswordBtn).performClick()
        // The dialog appears only after the refused request returns, hence the wait.
        idleUntil { logoutDialog() != null }
        val dialog = logoutDialog()!!
        dialog.findViewById<View>(R.id.cancelBtn).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("isLogin"))
        // With no started activity, cancel did not send the user to Login.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
