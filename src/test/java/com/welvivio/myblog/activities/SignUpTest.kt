/*
 * Exercises the SignUp screen: the terms link, the terms tick that gates both submit and Google
 * sign-up, the form's field checks in order, and account creation by email or by Google. Outcomes
 * are confirmed against the server or the saved login, not only on screen.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.utils.UtilsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest : AppTest() {

    /**
     * The screen is started from an explicit intent naming SignUp.
     */
    private fun open() = Robolectric.buildActivity(SignUp::class.java, Intent(app, SignUp::class.java)).setup().get()

    private fun SignUp.click(id: Int) = findViewById<View>(id).performClick()

    private fun SignUp.fill(name: String, email: String, password: String) {
        findViewById<EditText>(R.id.signUpNameView).setText(name)
        findViewById<EditText>(R.id.signUpEmailView).setText(email)
        findViewById<EditText>(R.id.signUpPasswordView).setText(password)
    }

    @Test
    fun theTermsOpenInACustomTabAndANewAccountIsCreated() {
        val screen = open()
        screen.click(R.id.signUpTnCTextView)
        val tab = nextStarted()
        assertEquals("https://project.example/blog/y18Wc5VDAG352f64364y", tab.dataString)
        // The session extra marks the intent as a Custom Tab launch rather than a plain browser
        // view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // Ticks the terms, which submitting requires.
        screen.click(R.id.signUpTnCButton)
        screen.fill("Chidi", "chidi@example.org", "long-enough")
        screenshot(screen, "signup")
        screen.click(R.id.signUpSubmitView)
        idleUntil { screen.isFinishing }
        assertEquals("Account created, please login", lastToast())
        // Logging in with the same credentials shows the server stored the account under the given
        // name.
        val login = call("users/login", mapOf("email" to "chidi@example.org", "password" to "long-enough", "firebase_token" to ""))
        assertEquals("Chidi", login.get("name").asString)
    }

    @Test
    fun eachMissingStepHasItsToastAndAnExistingEmailGetsTheServersMessage() {
        // The email is registered first so that the final submit collides with it.
        register("Dana", "dana@example.org", "password1")
        val screen = open()
        screen.fill("Dana", "dana@example.org", "password1")
        screen.click(R.id.signUpTnCButton)
        screen.click(R.id.signUpTnCButton)  // ticked, then unticked
        // Both the submit view and the Google button are refused while the terms are unticked.
        for (id in listOf(R.id.signUpSubmitView, R.id.welcomeGoogleView)) {
            screen.click(id)
            assertEquals("Please check Terms and Conditions", lastToast())
        }
        screen.click(R.id.signUpTnCButton)
        // Each entry fills all three fields, so a blank from one case does not carry into the
        // next. The entries run in insertion order. "seven77" has seven characters, one short of
        // eight.
        mapOf(
            listOf("", "dana@example.org", "password1") to "Please enter your name",
            listOf("Dana", "", "password1") to "Please enter your email",
            listOf("Dana", "dana@example.org", "") to "Please enter password",
            listOf("Dana", "dana@example.org", "seven77") to "Password should be 8 characters or more",
        ).forEach { (fields, toast) ->
            screen.fill(fields[0], fields[1], fields[2])
            screen.click(R.id.signUpSubmitView)
            assertEquals(toast, lastToast())
        }
        screen.fill("Dana", "dana@example.org", "password1")
        screen.click(R.id.signUpSubmitView)
        // This email passes every local check, so the toast here comes from the server's reply.
        idleUntil { lastToast() == "An account with this email already exists" }
        // On that refusal the screen stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun googleSignUpCreatesTheAccountAndOpensMain() {
        val screen = open()
        screen.click(R.id.signUpTnCButton)
        screen.click(R.id.welcomeGoogleView)
        // Completes the Google sign-in as the given account.
        googleSignIn(screen, "gita@example.org", "Gita")
        idleUntil { prefs.getBoolean("isLogin") }
        assertEquals("Gita", prefs.getString("userName"))
        // The token kept in memory must match the saved one.
        assertEquals(prefs.getString("token"), UtilsManager.token.value)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The reset request finding the address shows that the Google sign-up created the account
        // on the server.
        assertFalse(call("users/forgot", mapOf("email" to "gita@example.org")).get("error").asBoolean)
    }
}
