/*
 * Tests the login sheet that a guest gets on another user's profile after tapping Follow.
 * guestTapsFollow registers a writer, looks up its uid, saves a guest session, opens the profile
 * and taps Follow, then returns the sheet found by the tag "login". following() asks the server,
 * using the token the app saved, whether the follow took effect. The tests cover a password login
 * with one wrong try, a configuration change while the sheet is open, Google sign-in, and the two
 * links, where sign-up must return to the sheet.
 */
package com.welvivio.myblog.sheets

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.ForgotPassword
import com.welvivio.myblog.activities.SignUp
import com.welvivio.myblog.activities.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The login sheet as a guest meets it on another user's profile, after tapping Follow. */
class LoginSheetFragmentTest : AppTest() {

    /**
     * Both fields are set only by guestTapsFollow, so following() and any use of profile must come
     * after that call in each test.
     */
    private lateinit var writerUid: String
    private lateinit var profile: ActivityController<UserProfile>

    private fun guestTapsFollow(writerEmail: String): LoginSheetFragment {
        register("Writer", writerEmail, "password1")
        // The writer is logged in through the API only to read its uid; its token is not kept.
        writerUid = call("users/login", mapOf("email" to writerEmail, "password" to "password1")).get("uid").asString
        prefs.saveBoolean("isLogin", true)
        prefs.saveLoginWithoutToken(true)
        profile = Robolectric.buildActivity(UserProfile::class.java, Intent(app, UserProfile::class.java).putExtra("uid", writerUid)).setup()
        profile.get().findViewById<View>(R.id.profileFollowBtn).performClick()
        // Idling the main looper lets the sheet's fragment transaction commit. Without it, the
        // lookup by tag would find nothing and the cast would throw.
        shadowOf(Looper.getMainLooper()).idle()
        return profile.get().supportFragmentManager.findFragmentByTag("login") as LoginSheetFragment
    }

    /** Whether the session the app saved follows the writer, as the server has it. */
    private fun following(): Boolean = prefs.getString("token").isNotEmpty() &&
        call("profile/$writerUid", token = prefs.getString("token")).getAsJsonObject("user").get("isFollowing").asInt == 1

    @Test
    fun aGuestLogsInOnTheSheetAndTheFollowGoesOn() {
        register("Kofi", "kofi@example.org", "password1")
        val sheet = guestTapsFollow("writer1@example.org")
        // The password field is kept so the same field can be retyped after the failure.
        val password = sheet.requireView().findViewById<EditText>(R.id.welcomePasswordView)
        sheet.requireView().findViewById<EditText>(R.id.welcomeEmailView).setText("kofi@example.org")
        password.setText("wrong-pass")
        sheet.requireView().findViewById<View>(R.id.welcomeSubmitView).performClick()
        // A wrong password must show the error toast and leave the sheet open.
        idleUntil { lastToast() == "Password or email is not correct, please check" }
        assertTrue(sheet.isAdded)

        password.setText("password1")
        sheet.requireView().findViewById<View>(R.id.welcomeSubmitView).performClick()
        // After a correct login the sheet must close and the server must show the follow, so the
        // Follow that opened the sheet goes ahead on its own.
        idleUntil { following() && !sheet.isAdded }
        // The saved name comes from the registered account, and the guest flag must be cleared.
        assertEquals("Kofi", prefs.getString("userName"))
        assertFalse(prefs.getLoginWithoutToken())
    }

    @Test
    fun aTurnWhileTheSheetIsOpenClosesItInsteadOfCrashing() {
        guestTapsFollow("writer4@example.org")
        // Recreating the activity while the sheet is up must leave no "login" fragment behind.
        profile.recreate()
        idleUntil { profile.get().supportFragmentManager.findFragmentByTag("login") == null }
    }

    @Test
    fun googleOnTheSheetLogsIntoTheExistingAccountAndTheFollowGoesOn() {
        register("Lena", "lena@example.org", "password1")
        val sheet = guestTapsFollow("writer2@example.org")
        sheet.requireView().findViewById<View>(R.id.welcomeGoogleView).performClick()
        // The address is already registered, so the saved name must be the account's own name
        // rather than the display name passed to sign-in.
        googleSignIn(profile.get(), "lena@example.org", "Lena Google")
        idleUntil { following() && !sheet.isAdded }
        assertEquals("Lena", prefs.getString("userName"))
        assertFalse(prefs.getLoginWithoutToken())
    }

    @Test
    fun theLinksOpenForgotPasswordAndSignUpWhoseGoogleSignUpComesBackToTheSheet() {
        val sheet = guestTapsFollow("writer3@example.org")
        sheet.requireView().findViewById<View>(R.id.welcomeForgotPasswordView).performClick()
        assertEquals(ForgotPassword::class.java.name, nextStarted().component!!.className)
        sheet.requireView().findViewById<View>(R.id.welcomeSignUpView).performClick()
        val toSignUp = nextStarted()
        // The sign-up intent carries fromLoginSheet, which sign-up uses to return to the sheet.
        assertTrue(toSignUp.getBooleanExtra("fromLoginSheet", false))

        // The profile is paused while SignUp is in front and resumed once it finishes, as when one
        // screen covers another.
        profile.pause()
        val signUp = Robolectric.buildActivity(SignUp::class.java, toSignUp).setup().get()
        signUp.findViewById<View>(R.id.signUpTnCButton).performClick()
        signUp.findViewById<View>(R.id.welcomeGoogleView).performClick()
        // This address has no account yet, so sign-up creates one and then finishes.
        googleSignIn(signUp, "milo@example.org", "Milo")
        idleUntil { signUp.isFinishing }
        profile.resume()
        // Back on the profile, the sheet must close and the follow must be on the server for the
        // new account.
        idleUntil { following() && !sheet.isAdded }
        assertFalse(prefs.getLoginWithoutToken())
    }
}
