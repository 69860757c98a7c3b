/*
 * Tests Login's Google sign-in and its login link. The Google button starts sign-in for a result;
 * the second test hands Login a result intent carrying the account extras. The link tests resolve
 * a browsable VIEW intent against the manifest, which checks that Login handles such URLs and
 * gives the intent an explicit class. A successful login saves the session in prefs, sets
 * UtilsManager.token to the saved token and starts MainActivity.
 */
package com.welvivio.myblog.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.utils.UtilsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Login's other ways in: Google sign-in and the login link (Login.checkDirectLogin). */
class GoogleAndLinkLoginTest : AppTest() {

    private fun link(token: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://myblogs.example/myblog/api/v3/login/$token"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity returns null when no activity matches, and !! then fails the test.
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(Login::class.java.name, target.name)
        return view.setClassName(target.packageName, target.name)
    }

    @Test
    fun googleSignInCreatesTheAccountAndSavesTheSession() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<View>(R.id.welcomeGoogleView).performClick()
        googleSignIn(login, "ines@example.org", "Ines")
        idleUntil { prefs.getBoolean("isLogin") }
        assertEquals("Ines", prefs.getString("userName"))
        assertEquals(prefs.getString("token"), UtilsManager.token.value)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        val profile = call("profile/", token = prefs.getString("token"))
        assertEquals("Ines", profile.getAsJsonObject("user").get("name").asString)
    }

    @Test
    fun aGoogleAccountWithoutADisplayNameSignsIn() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<View>(R.id.welcomeGoogleView).performClick()
        val started = shadowOf(login).nextStartedActivityForResult.intent
        // The account's ID token carries an email but no name claim.
        val claims = Base64.encodeToString("""{"sub":"7","email":"noname@example.org"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val extra = "com.google.android.gms.auth.api.signin."
        val account = Intent().putExtra(extra + "ID", "7").putExtra(extra + "EMAIL", "noname@example.org").putExtra(extra + "ID_TOKEN", "e30.$claims.")
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, account)
        idleUntil { prefs.getBoolean("isLogin") }
        assertEquals("noname", prefs.getString("userName"))
    }

    @Test
    fun aGuestOpeningALoginLinkTheServerIssuedIsLoggedIn() {
        register("Jon", "jon@example.org", "password1")
        val issued = call("users/login", mapOf("email" to "jon@example.org", "password" to "password1")).get("token").asString
        // Both flags together describe a guest session for the link to replace.
        prefs.saveBoolean("isLogin", true)
        prefs.saveLoginWithoutToken(true)
        Robolectric.buildActivity(Login::class.java, link(issued)).setup()
        idleUntil { prefs.getString("token").isNotEmpty() }
        assertEquals("Jon", prefs.getString("userName"))
        assertEquals(prefs.getString("token"), UtilsManager.token.value)
        // The saved token is not the linked token with a bearer prefix, so the session holds a
        // token of its own.
        assertNotEquals("bearer $issued", prefs.getString("token"))
        assertFalse(prefs.getLoginWithoutToken())
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aLoginLinkTheServerNeverIssuedIsRefused() {
        Robolectric.buildActivity(Login::class.java, link("not-a-token")).setup()
        // A token the server never issued gets the wrong-password toast and no session is saved.
        idleUntil { lastToast() == "Password or email is not correct, please check" }
        assertFalse(prefs.getBoolean("isLogin"))
    }
}
