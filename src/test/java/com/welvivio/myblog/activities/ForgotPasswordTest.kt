/*
 * Tests ForgotPassword through its email field and submit button. send builds a new screen for
 * each call and returns it, so the test can wait on its toast or its finishing.
 */
package com.welvivio.myblog.activities

import android.view.View
import android.widget.EditText
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.net.ServerSocket

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordTest : AppTest() {

    private fun send(email: String): ForgotPassword {
        val screen = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        screen.findViewById<EditText>(R.id.forgotPassEmailView).setText(email)
        screen.findViewById<View>(R.id.forgotPassSubmitView).performClick()
        return screen
    }

    @Test
    fun aKnownEmailGetsTheResetMessageAndTheScreenCloses() {
        register("Hana", "hana@example.org", "password1")
        val screen = send("hana@example.org")
        screenshot(screen, "forgot-password")
        idleUntil { screen.isFinishing }
        assertEquals("A password reset link has been sent to hana@example.org", lastToast())
    }

    @Test
    fun anUnreachableServerOrAnEmptyEmailIsShown() {
        // The app's Retrofit is made once per run, at the first screen, so the unreachable address comes first.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("myblog.api.url", "http://127.0.0.1:$closedPort/myblog/api/v3/")
        try {
            send("hana@example.org")
            idleUntil { lastToast() == "Server error, please try again" }
        } finally {
            System.setProperty("myblog.api.url", server.baseUrl())
        }
        // An empty email is refused before any request, so the toast is checked without idling.
        send("")
        assertEquals("Please enter email", lastToast())
    }

    @Test
    fun anUnknownEmailIsRefusedByTheServer() {
        val screen = send("nobody@example.org")
        idleUntil { lastToast() == "No account found with this email" }
        // After the server refuses an email, the screen stays open.
        assertFalse(screen.isFinishing)
    }
}
