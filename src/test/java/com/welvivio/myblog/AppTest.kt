package com.welvivio.myblog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.SignInActivity
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.FirebaseAuth
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        check(call("users/register", mapOf("name" to name, "email" to email, "password" to password)).get("error").asBoolean.not())
    }

    /** Registers an account and saves its session as Login does; returns the authorisation header. */
    protected fun loggedIn(name: String, email: String, password: String = "password1"): String {
        register(name, email, password)
        val user = call("users/login", mapOf("email" to email, "password" to password, "firebase_token" to ""))
        val token = "bearer " + user.get("token").asString
        mapOf("userImage" to "profile_pic", "userName" to "name", "userBio" to "bio", "userCover" to "cover_pic", "userUID" to "uid")
            .forEach { (key, field) -> prefs.saveString(key, user.get(field)?.takeIf { !it.isJsonNull }?.asString ?: "") }
        prefs.saveString("token", token)
        prefs.saveBoolean("isLogin", true)
        prefs.saveLoginWithoutToken(false)
        UtilsManager.token.value = token
        return token
    }

    /** Calls a route of the stand-in server directly (a form POST when fields are given), for a test's setup or check. */
    protected fun call(route: String, fields: Map<String, String>? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + route)
        fields?.let { request.post(FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build()) }
        token?.let { request.header("authorization", it) }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** Fills in the Google Sign-In stand-in's screen that [caller] started, presses OK and hands its result back to [caller]. */
    protected fun googleSignIn(caller: Activity, email: String, name: String) {
        val started = shadowOf(caller).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(SignInActivity::class.java, started).setup().get()
        screen.findViewById<EditText>(android.R.id.text1).setText(email)
        screen.findViewById<EditText>(android.R.id.text2).setText(name)
        screen.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(caller).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** An account logged in on the server only (no saved session); returns the login answer (token, uid, ...). */
    protected fun account(name: String, email: String): JsonObject {
        register(name, email, "password1")
        return call("users/login", mapOf("email" to email, "password" to "password1", "firebase_token" to ""))
    }

    /** A post without an image by the token's account, added as NewBlog does; returns its id. */
    protected fun post(token: String, title: String, text: String = "About $title", tags: String = "", anon: Boolean = false): String =
        call("posts/add-no-image", mapOf("title" to title, "blog_text" to text, "hashtags" to tags, "isAnon" to if (anon) "1" else "0"), token)
            .get("blog_id").asString

    /** MainActivity with the first-run notices and the rating prompt already dealt with. */
    protected fun launchMain(): MainActivity {
        prefs.saveBoolean("keyUserTermsWarning", true)
        prefs.saveDate("userLoginTime", Long.MAX_VALUE)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Logs in through the login sheet the activity shows (tag "login"), as the user would. */
    protected fun logInOnSheet(activity: AppCompatActivity, email: String, password: String = "password1") {
        val sheet = activity.supportFragmentManager.findFragmentByTag("login")!!.requireView()
        sheet.findViewById<EditText>(R.id.welcomeEmailView).setText(email)
        sheet.findViewById<EditText>(R.id.welcomePasswordView).setText(password)
        sheet.findViewById<View>(R.id.welcomeSubmitView).performClick()
        idleUntil { !prefs.getLoginWithoutToken() }
    }

    /** The next activity started, checked to be [activity]. */
    protected fun nextStarted(activity: Class<*>): Intent = nextStarted().also { check(it.component?.className == activity.name) { "started $it" } }

    /** The text of view [id] in each row of a list. */
    protected fun texts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map { itemAt(list, it).findViewById<TextView>(id).text.toString() }

    /** The row of a list whose view [id] shows [text]. */
    protected fun rowWith(list: RecyclerView, id: Int, text: String) = itemAt(list, texts(list, id).indexOf(text))

    /** The row at [position] of a list, scrolled into view and laid out. */
    protected fun itemAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Pulls [layout] down to refresh, as the user's swipe does. */
    protected fun refresh(layout: SwipeRefreshLayout) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Runs [block] with the server gone, so every call fails; then a new, empty server takes its place. */
    protected fun offline(block: () -> Unit) {
        server.stop()
        try { block() } finally { server = StubServer.start(0).also { System.setProperty("myblog.api.url", it.baseUrl()) } }
    }

    /** Fails as soon as the adapter reports rows changed, inserted or removed other than its row count shows. */
    protected fun RecyclerView.Adapter<*>.mustNotifyRows() {
        var rows = itemCount
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = itemCount }
            override fun onItemRangeChanged(start: Int, count: Int) = assertEquals(rows, itemCount)
            override fun onItemRangeInserted(start: Int, count: Int) { rows += count; assertEquals(rows, itemCount) }
            override fun onItemRangeRemoved(start: Int, count: Int) { rows -= count; assertEquals(rows, itemCount) }
        })
    }

    /** Hits the bottom of [scroll] twice, the second time while the first page is loading; returns the rows [list] then holds. */
    protected fun rowsAfterAQuickSecondBottomHit(scroll: NestedScrollView, list: RecyclerView): Int {
        val rows = list.adapter!!.itemCount
        val bottom = scroll.getChildAt(0).measuredHeight - scroll.measuredHeight
        listOf(bottom, bottom - 1, bottom).forEach { scroll.scrollTo(0, it) }
        idleUntil { list.adapter!!.itemCount > rows }
        Thread.sleep(300)  // time for a second page, had one been asked for
        shadowOf(Looper.getMainLooper()).idle()
        return list.adapter!!.itemCount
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
