package com.welvivio.myblog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.FirebaseAuth
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.StubServer
import java.io.File

/**
 * Runs the app under Robolectric against the stand-in server, started for each test class on a
 * free port of 127.0.0.1, to which the "myblog.api.url" setting points the app.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Retrofit and OkHttp tell Android by this, and only then answer on the main thread.
            System.setProperty("java.vm.name", "Dalvik")
            server = StubServer.start(0)
            System.setProperty("myblog.api.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    protected val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication
    protected val prefs get() = PreferenceManager(app)

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
        UtilsManager.token.value = null
    }

    /** Runs the main looper, where Retrofit answers, until the condition holds (at most 10 s). */
    protected fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun nextStarted() = shadowOf(app).nextStartedActivity

    /** An account on the stand-in server, registered as SignUp does. */
    protected fun register(name: String, email: String, password: String) {
        val body = FormBody.Builder().add("name", name).add("email", email).add("password", password).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "users/register").post(body).build())
            .execute().use { check(it.code() == 201) }
    }

    /** Saves what the screen shows as target/screens/NAME.png. */
    protected fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
