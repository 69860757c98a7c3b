/*
 * Hosts the main screen: a top bar, a bottom bar of five buttons, and four tab fragments that are
 * added once and then switched by hiding and showing them. onCreate builds the helpers and
 * fragments, wires the views and shows the first-run terms dialog. For signed-in users it also
 * starts three server calls, each gated by a due date kept in preferenceManager. A rating prompt
 * appears once a stored date has passed and leads to the Play review flow or a feedback form.
 * onResume re-shows the active tab, refreshes the top bar and unread count, and fetches remote
 * config values that are only logged.
 */
package com.welvivio.myblog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.NewBlog
import com.welvivio.myblog.activities.Notifications
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.databinding.ActivityMainBinding
import com.welvivio.myblog.fragments.BookmarkFragment
import com.welvivio.myblog.fragments.ExploreFragment
import com.welvivio.myblog.fragments.HomeFragment
import com.welvivio.myblog.fragments.SearchFragment
import com.welvivio.myblog.model.BanStatusModel
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.UnreadNotificationModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also serves as the FragmentClickListener handed to HomeFragment, so the home tab can ask for a
 * tab switch through exploreClicked.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener, FragmentClickListener {

    companion object {
        private const val TAG = "MainActivity"
        private const val RC_APP_UPDATE = 777
        /**
         * Remote config key names; onResume reads both, but only to log their values.
         */
        private const val LATEST_APP_VERSION = "latest_app_version"
        private const val IS_FORCED_UPDATE = "is_forced_update"
    }

    /**
     * Glide request manager injected under the "userGlide" name; it loads the stored profile
     * picture into the top bar in initViews and onResume.
     */
    @Inject
    @Named("userGlide")
    lateinit var userGlide: RequestManager
    private lateinit var binding: ActivityMainBinding
    /**
     * Tab currently shown; every tab switch hides this one and shows the new one. It holds an
     * unattached placeholder until addFrags replaces it with homeFragment, and its tag (Home,
     * Explore, Bookmark or Search) drives the branch taken in onResume.
     */
    private var activeFragment: Fragment? = null
    /**
     * The four tab fragments are created in initClasses, added once in addFrags and set to null in
     * onDestroy; the !! accesses elsewhere depend on that order.
     */
    private var homeFragment: HomeFragment? = null
    private var bookmarkFragment: BookmarkFragment? = null
    private var exploreFragment: ExploreFragment? = null
    private var searchFragment: SearchFragment? = null
    /**
     * Alias of supportFragmentManager, set in initClasses before addFrags needs it.
     */
    private lateinit var fm: FragmentManager
    /**
     * Assigned afresh each time askForRating runs.
     */
    private lateinit var manager: ReviewManager
    /**
     * Assigned in onResume before any fetch is started.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved fragments are not restored: addFrags adds a fresh set of tabs on every create.
        super.onCreate(null)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilsManager.log(
            TAG,
            "onCreate: this is login without token = ${preferenceManager.loginWithoutToken}"
        )

        // Order matters: initClasses creates fm and the fragments that initViews passes to
        // addFrags, so swapping these two calls would throw on the lateinit or !! accesses.
        initClasses()
        initViews()
        // This dialog appears on each create until its OK button stores the accepted flag.
        initTermsMessageDialog()

        // Guests skip all three calls, because each one sends the user token from UtilsManager.
        if (!preferenceManager.loginWithoutToken) {
            // Each of these calls runs at most once per create, and only when its own stored due
            // date is in the past.
            initClearFirebaseToken()
            initUpdateFirebaseToken()
            initCheckBan()
        }

        // userLoginTime is pushed 15 days ahead once the review flow completes. Example: if the
        // flow finishes on day 10, the stored date is day 25, and every create before day 25 takes
        // the else branch below.
        val currentDate = Date(System.currentTimeMillis())
        val reviewDate = Date(preferenceManager.getDate("userLoginTime"))

        if (reviewDate < currentDate) {
            UtilsManager.log(TAG, "onCreate: user is old enough to review the app")
            // The buttons are labelled against their slots: the positive button reads "No" and
            // opens a second dialog, while the negative button reads "Yes" and starts the Play
            // review flow.
            AlertDialog.Builder(this)
                .setTitle("Hello!! 😄😄")
                .setMessage("Do you like our app? Will you rate us? It will be so grateful \uD83E\uDD29 \n Our developers work hard for you \uD83D\uDE0A")
                .setPositiveButton("No") { dialog, _ ->
                    dialog.dismiss()
                    // Second step for users who answered No; it asks whether they want to leave
                    // feedback.
                    AlertDialog.Builder(this)
                        .setTitle("Sorry to hear that!! \uD83D\uDE25\uD83D\uDE2B")
                        .setMessage("Is there any problem in our app? Will you please leave a feedback? Your feedback is invaluable for us \uD83D\uDE4F\uD83D\uDE4F")
                        .setPositiveButton("Yes") { innerDialog, _ ->
                            innerDialog.dismiss()
                            // The feedback call needs a user token, so guests get no form here.
                            if (!preferenceManager.loginWithoutToken) {
                                showFeedbackDialog()
                            }
                        }
                        .setNegativeButton("No") { innerDialog, _ ->
                            innerDialog.dismiss()
                        }
                        .show()
                }
                .setNegativeButton("Yes") { dialog, _ ->
                    askForRating()
                    dialog.dismiss()

                }
                .show()
        } else {
            UtilsManager.log(TAG, "onCreate: too early to ask for review")
        }

    }

    /**
     * Asks the server whether the user is banned and caches the answer under keyIsUserBanned,
     * which onClick reads before opening NewBlog. True is stored only for a 200 reply whose body
     * has isBanned set. A null body, any other code and a network failure all store false, so
     * posting stays allowed whenever the check cannot complete.
     */
    private fun initCheckBan() {
        apiInterface.getBanStatus(
            UtilsManager.getToken().value
        ).enqueue(object : Callback<BanStatusModel> {
            override fun onResponse(
                call: Call<BanStatusModel>, response: Response<BanStatusModel>
            ) {
                // A 401 signs the user out through UtilsManager, and the code then also falls into
                // the non-200 branch below, which stores false.
                if (response.code() == 401) {
                    UtilsManager.logOut(this@MainActivity, "MainActivity checkBank")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val model = response.body()!!
                        // The server's message is shown to the banned user as a toast.
                        if (model.isBanned) {
                            Toast.makeText(
                                this@MainActivity,
                                model.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            preferenceManager.saveBoolean("keyIsUserBanned", true)
                        } else {
                            preferenceManager.saveBoolean("keyIsUserBanned", false)
                        }
                    } else {
                        preferenceManager.saveBoolean("keyIsUserBanned", false)
                        UtilsManager.log(
                            TAG,
                            "onResponse: error reporting post response is null " + response.message()
                        )
                    }
                } else {
                    preferenceManager.saveBoolean("keyIsUserBanned", false)
                    UtilsManager.log(
                        TAG,
                        "onResponse: error updating firebase token response code != 200 " + response.code()
                    )
                }
            }

            override fun onFailure(call: Call<BanStatusModel>, t: Throwable) {
                preferenceManager.saveBoolean("keyIsUserBanned", false)
                UtilsManager.log(
                    TAG,
                    "onResponse: exception in updating firebase token ${t.message}"
                )
            }
        })
    }

    /**
     * Runs the server clearToken call when the keyUserTokenClear date has passed. On a 200 reply
     * with a body, the next due date is set 8 days from now. Any other outcome saves nothing, so
     * the call is tried again on the next create. Example: success on day 3 stores day 11, and
     * creates on days 4 to 10 only log.
     */
    private fun initClearFirebaseToken() {
        val updateDate = Date(preferenceManager.getDate("keyUserTokenClear"))
        val currentDate = Date(System.currentTimeMillis())
        if (updateDate < currentDate) {
            UtilsManager.log(TAG, "initUpdateFirebaseToken: updating firebase token to server ")
            apiInterface.clearToken(
                UtilsManager.getToken().value
            ).enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>, response: Response<CommonResponse>
                ) {
                    progressManager.dismiss()
                    if (response.code() == 401) {
                        UtilsManager.logOut(this@MainActivity, "MainActivity clearFirebaseToken")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            UtilsManager.log(TAG, "onResponse: inside firebase update token ")
                            val currentDate = Date()
                            // Calendar.add rolls over month and year ends, so the offset counts
                            // calendar days from the current moment.
                            val c = Calendar.getInstance()
                            c.time = currentDate
                            c.add(Calendar.DATE, 8)
                            val date = c.time
                            preferenceManager.saveDate("keyUserTokenClear", date.time)
                        } else {
                            Toast.makeText(
                                this@MainActivity,
                                "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                            UtilsManager.log(
                                TAG,
                                "onResponse: error reporting post response is null " + response.message()
                            )
                        }
                    } else {
                        Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                            .show()
                        UtilsManager.log(
                            TAG,
                            "onResponse: error updating firebase token response code != 200 " + response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    progressManager.dismiss()
                    Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: exception in updating firebase token ${t.message}"
                    )
                }
            })
        } else {
            UtilsManager.log(TAG, "onCreate: too early to clear firebase token ")
        }
    }

    /**
     * Sends the FCM token stored under firebaseToken to the server when keyUserTokenUpdate is due.
     * On a 200 reply with a body, the due date moves 4 days ahead. Failures save nothing, so the
     * next create tries again.
     */
    private fun initUpdateFirebaseToken() {
        val updateDate = Date(preferenceManager.getDate("keyUserTokenUpdate"))
        val currentDate = Date(System.currentTimeMillis())
        if (updateDate < currentDate) {
            UtilsManager.log(TAG, "initUpdateFirebaseToken: updating firebase token to server ")
            // initFirebase, started from initClasses, saves this value asynchronously. This read
            // can happen before that task finishes, in which case it gets whatever an earlier
            // launch stored.
            val token = preferenceManager.getString("firebaseToken")
            apiInterface.updateToken(
                UtilsManager.getToken().value,
                token
            ).enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>, response: Response<CommonResponse>
                ) {
                    progressManager.dismiss()
                    if (response.code() == 401) {
                        UtilsManager.logOut(this@MainActivity, "MainActivity updateFirebaseToken")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            UtilsManager.log(TAG, "onResponse: inside firebase update token ")
                            val currentDate = Date()
                            val c = Calendar.getInstance()
                            c.time = currentDate
                            // Example: success on day 1 stores day 5, and the token is sent again
                            // on the first create after day 5.
                            c.add(Calendar.DATE, 4)
                            val date = c.time
                            preferenceManager.saveDate("keyUserTokenUpdate", date.time)
                        } else {
                            Toast.makeText(
                                this@MainActivity,
                                "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                            UtilsManager.log(
                                TAG,
                                "onResponse: error reporting post response is null " + response.message()
                            )
                        }
                    } else {
                        Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                            .show()
                        UtilsManager.log(
                            TAG,
                            "onResponse: error updating firebase token response code != 200 " + response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    progressManager.dismiss()
                    Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: exception in updating firebase token ${t.message}"
                    )
                }
            })
        } else {
            UtilsManager.log(TAG, "onCreate: too early to updating firebase token ")
        }
    }


    /**
     * Shows the ad notice until its OK button stores keyUserAdWarning; closing the dialog any
     * other way leaves the flag unset. In this class its only caller is the terms dialog's OK
     * button, so it appears right after the terms are accepted.
     */
    private fun initAppAdsMessageDialog() {
        val isUserWarned = preferenceManager.getBoolean("keyUserAdWarning")
        if (!isUserWarned) {
            UtilsManager.log(TAG, "initAppWarning: called")
            val builder = AlertDialog.Builder(this)
            val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_warning_layout, null)
            builder.setCancelable(true)
            builder.setView(view)
            val ok = view.findViewById<TextView>(R.id.dialogWarningOkBtn)
            val dialog = builder.create()
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            ok.setOnClickListener {
                preferenceManager.saveBoolean("keyUserAdWarning", true)
                dialog.dismiss()
            }
            dialog.setCancelable(true)
            dialog.show()
        }
    }


    /**
     * Shows the terms and privacy notice on each create until its OK button stores
     * keyUserTermsWarning. Touching outside does not close it, but back still can because the
     * dialog is cancelable. A cancel leaves the flag unset, so the notice returns on the next
     * create.
     */
    private fun initTermsMessageDialog() {
        val isUserWarned = preferenceManager.getBoolean("keyUserTermsWarning")
        if (!isUserWarned) {
            UtilsManager.log(TAG, "initTermsWarning: called")
            val builder = AlertDialog.Builder(this)
            val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_terms_warning, null)
            builder.setCancelable(true)
            builder.setView(view)
            val ok = view.findViewById<TextView>(R.id.dialogWarningOkBtn)
            val privacyView = view.findViewById<TextView>(R.id.privacyView)
            val termsView = view.findViewById<TextView>(R.id.termsView)

            // Both links open ViewBlog with a fixed blog id passed under keyBlogID; the dialog
            // stays open behind the new screen.
            privacyView.setOnClickListener {
                val intent = Intent(this@MainActivity, ViewBlog::class.java)
                intent.putExtra(
                    "keyBlogID", "IP8iTLSgQ536fva554pd"
                )
                startActivity(intent)
            }
            termsView.setOnClickListener {
                val intent = Intent(this@MainActivity, ViewBlog::class.java)
                intent.putExtra(
                    "keyBlogID", "y18Wc5VDAG352f64364y"
                )
                startActivity(intent)
            }

            val dialog = builder.create()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Accepting leads straight into the ad notice, which shows only if it has not yet been
            // acknowledged.
            ok.setOnClickListener {
                preferenceManager.saveBoolean("keyUserTermsWarning", true)
                dialog.dismiss()
                initAppAdsMessageDialog()
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Builds the feedback form. The submit handler checks for text and passes the dialog to
     * sendFeedback, which closes it only when the server answers 200 with a body.
     */
    private fun showFeedbackDialog() {
        UtilsManager.log(TAG, "showFeedbackDialog: called")
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.feedback_dialog, null)
        builder.setCancelable(true)
        builder.setView(view)

        val feedbackText = view.findViewById<TextInputLayout>(R.id.feedbackTextInputLayout)
        val cancel = view.findViewById<TextView>(R.id.cancelBtn)
        val submit = view.findViewById<TextView>(R.id.submitBtn)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        submit.setOnClickListener {
            preferenceManager.saveBoolean("keyUserAdWarning", true)
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        // An empty entry only shows a prompt and keeps the dialog open. Otherwise the text is sent
        // exactly as typed, without trimming, so input made only of spaces is still sent.
        submit.setOnClickListener {

            val feedbackMessage = feedbackText.editText!!.text.toString()
            if (feedbackMessage.isNotEmpty()) {
                Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show()
                sendFeedback(feedbackMessage, dialog)
            } else {
                Toast.makeText(this, "Please enter your feedback", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Posts the feedback text along with the user token and the stored userName, showing progress
     * until the reply arrives. A 200 reply with a body closes the dialog and shows the server
     * message, whether or not error is set. Every other outcome keeps the dialog open so the user
     * can submit again.
     */
    private fun sendFeedback(feedbackMessage: String, dialog: Dialog) {
        val userName = preferenceManager.getString("userName")
        val feedbackCall = apiInterface.feedback(
            UtilsManager.getToken().value,
            feedbackMessage,
            userName
        )
        progressManager.showProgress()
        feedbackCall.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>, response: Response<CommonResponse>
            ) {
                progressManager.dismiss()
                // A 401 logs the user out, then also reaches the non-200 branch and its generic
                // toast.
                if (response.code() == 401) {
                    UtilsManager.logOut(this@MainActivity, "MainActivity sendFeedback")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            dialog.dismiss()
                            Toast.makeText(
                                this@MainActivity,
                                "" + response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            dialog.dismiss()
                            Toast.makeText(
                                this@MainActivity,
                                "" + response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                            .show()
                        UtilsManager.log(
                            TAG,
                            "onResponse: error reporting post response is null " + response.message()
                        )
                    }
                } else {
                    Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: error reporting post response code != 200 " + response.code()
                    )
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                Toast.makeText(this@MainActivity, "Something went wrong", Toast.LENGTH_SHORT)
                    .show()
                UtilsManager.log(
                    TAG,
                    "onResponse: exception in reporting post ${t.message}"
                )
            }
        })
    }

    /**
     * Uses the Play In-App Review API: requestReviewFlow fetches a ReviewInfo, and
     * launchReviewFlow shows the review sheet with it. The completion listener runs whether or not
     * the user actually rated, since the API does not report that, and pushes userLoginTime 15
     * days ahead. If the ReviewInfo request fails, nothing is saved and the prompt returns on the
     * next create.
     */
    private fun askForRating() {
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { req ->
            if (req.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = req.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    UtilsManager.log(
                        TAG,
                        "askForRating: flow add on complete listener ${it.isSuccessful}"
                    )
                    val currentDate = Date()
                    val c = Calendar.getInstance()
                    c.time = currentDate
                    c.add(Calendar.DATE, 15)
                    val date = c.time
                    preferenceManager.saveDate("userLoginTime", date.time)
                }
            } else {
                UtilsManager.log(TAG, "askForRating: error getting reviewInfo")
            }
        }
    }

    /**
     * Guests see the login button and no profile frame. Signed-in users lose the login button, but
     * the profile frame is made visible only when fromHome is true, which only onResume passes for
     * the Home tab. All other calls leave the frame as it was.
     */
    private fun hideShowProfileSection(fromHome: Boolean = false) {
        val isGuest = preferenceManager.loginWithoutToken
        if (!isGuest) {
            if (fromHome) {
                binding.mainTopBar.topBarProfileFrame.visibility = View.VISIBLE
            }
            binding.mainTopBar.topBarLoginBtn.visibility = View.GONE
        } else {
            binding.mainTopBar.topBarProfileFrame.visibility = View.GONE
            binding.mainTopBar.topBarLoginBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the top bar and bottom bar, then adds the tab fragments; it relies on initClasses
     * having already run.
     */
    override fun initViews() {
        hideShowProfileSection()
        binding.mainTopBar.topBarNotificationView.visibility = View.VISIBLE
        binding.mainTopBar.topBarTitleTextView.text = resources.getString(R.string.home)
        // Guests have no stored picture to load at this point.
        if (!preferenceManager.loginWithoutToken) {
            val image = preferenceManager.getString("userImage")
            userGlide.load(image)
                .into(binding.mainTopBar.topBarProfileView)
        }
        binding.mainTopBar.topBarLoginBtn.setOnClickListener {
            // A successful login from the sheet calls onResume directly, so the top bar and unread
            // count refresh without recreating the activity.
            val sheet = LoginSheetFragment { update ->
                if (update) {
                    onResume()
                }
            }
            sheet.show(supportFragmentManager, "login")
        }
        binding.mainTopBar.topBarProfileFrame.setOnClickListener {
            startActivity(Intent(this@MainActivity, MyProfile::class.java))
        }

        binding.mainTopBar.topBarNotificationView.setOnClickListener {
            startActivity(Intent(this@MainActivity, Notifications::class.java))
        }

        // The fragments must be in place before the bottom-bar listeners can switch between them.
        addFrags()
        // All five buttons share onClick, which branches on the view id.
        binding.bottomHome.setOnClickListener(this)
        binding.bottomExplore.setOnClickListener(this)
        binding.bottomAddPost.setOnClickListener(this)
        binding.bottomBookmark.setOnClickListener(this)
        binding.bottomSearch.setOnClickListener(this)

        // Each wrapping layout forwards its tap to the button inside it, so the whole cell is
        // clickable and onClick still receives the button's id.
        binding.bottomHomeLayout.setOnClickListener {
            binding.bottomHome.performClick()
        }
        binding.bottomExploreLayout.setOnClickListener {
            binding.bottomExplore.performClick()
        }
        binding.bottomAddPostLayout.setOnClickListener {
            binding.bottomAddPost.performClick()
        }
        binding.bottomBookmarkLayout.setOnClickListener {
            binding.bottomBookmark.performClick()
        }
        binding.bottomSearchLayout.setOnClickListener {
            binding.bottomSearch.performClick()
        }
    }

    /**
     * Adds all four tab fragments to mainFrameLayout once, leaving only Home visible, so later tab
     * switches keep each fragment's state instead of recreating it. Each add is committed
     * separately, and the tags given here are what onResume matches on.
     */
    private fun addFrags() {
        fm.beginTransaction()
            .add(R.id.mainFrameLayout, homeFragment!!, "Home")
            .commit()
        fm.beginTransaction()
            .add(R.id.mainFrameLayout, exploreFragment!!, "Explore")
            .hide(exploreFragment!!)
            .commit()
        fm.beginTransaction()
            .add(R.id.mainFrameLayout, bookmarkFragment!!, "Bookmark")
            .hide(bookmarkFragment!!)
            .commit()
        fm.beginTransaction()
            .add(R.id.mainFrameLayout, searchFragment!!, "Search")
            .hide(searchFragment!!)
            .commit()
        // activeFragment still holds the placeholder from initClasses here, so this transaction
        // hides that placeholder and shows Home before activeFragment is set to homeFragment.
        fm.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .hide(activeFragment!!)
            .show(homeFragment!!)
            .commit()
        activeFragment = homeFragment
        setSelected(true, false, false, false)
    }

    /**
     * Shows the active tab again and restores its bottom-bar selection and profile section. It
     * also reloads the profile picture, refreshes the unread count for signed-in users, and
     * fetches remote config.
     */
    override fun onResume() {
        super.onResume()

        fm.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .show(activeFragment!!)
            .commit()
        hideShowProfileSection()
        // Only the matching button is set as selected; the others keep whatever setSelected last
        // gave them.
        when (activeFragment!!.tag) {
            "Home" -> {
                binding.bottomHome.isSelected = true
                hideShowProfileSection(true)
            }
            "Explore" -> {
                binding.bottomExplore.isSelected = true
            }
            "Bookmark" -> {
                binding.bottomBookmark.isSelected = true
            }
            "Search" -> {
                binding.bottomSearch.isSelected = true
            }
        }
        // The picture is loaded for guests too, although the frame that holds it is hidden for
        // them.
        val image = preferenceManager.getString("userImage")
        userGlide.load(image)
            .into(binding.mainTopBar.topBarProfileView)

        if (!preferenceManager.loginWithoutToken) {
            getUnreadNotifications()
        }
        remoteConfig = Firebase.remoteConfig

        // Remote config may reuse cached values fetched less than 3600 seconds (one hour) ago
        // instead of going to the server.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // longVersionCode exists from API 28 (P) onward, and older versions use the int
        // versionCode; the number is only logged.
        val packageInfo = packageManager?.getPackageInfo(packageName, 0)
        val versionNumber: Number? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode
        } else {
            packageInfo?.versionCode
        }
        UtilsManager.log(TAG, "initClasses: this is app versionNumber = $versionNumber")
        // Defaults from R.xml.remote_config_defaults back the keys until a fetch activates the
        // server values.
        remoteConfig
            .setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(
                this
            ) { task ->
                if (task.isSuccessful) {
                    // Both values are only logged; nothing here acts on them.
                    UtilsManager.log(TAG, "Config params updated: " + task.result)
                    UtilsManager.log(
                        TAG,
                        """
                        this is $LATEST_APP_VERSION = ${remoteConfig[LATEST_APP_VERSION].asDouble()}
                        this is $IS_FORCED_UPDATE = ${remoteConfig[IS_FORCED_UPDATE].asBoolean()}
                    """.trimIndent()
                    )
                } else {
                    UtilsManager.log(
                        TAG, "Config params error: " + task.exception?.message
                    )
                }
            }
    }

    /**
     * Fetches the unread count. When it is above zero, the badge shows the number; otherwise the
     * badge is hidden with INVISIBLE, so the bar layout keeps its space. A reply with the error
     * flag set changes nothing.
     */
    private fun getUnreadNotifications() {
        apiInterface.unreadNotificationCount(
            UtilsManager.getToken().value
        ).enqueue(object : Callback<UnreadNotificationModel> {
            override fun onResponse(
                call: Call<UnreadNotificationModel>,
                response: Response<UnreadNotificationModel>
            ) {
                if (response.code() == 401) {
                    UtilsManager.logOut(this@MainActivity, "MainActivity unreadNotifications")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body()!!.error) {
                            val unreadNotifications = response.body()!!.unreadNotifications
                            if (unreadNotifications > 0) {
                                binding.mainTopBar.topBarNotificationAlertView.visibility =
                                    View.VISIBLE
                                binding.mainTopBar.topBarNotificationAlertCountView.text =
                                    unreadNotifications.toString()
                            } else {
                                binding.mainTopBar.topBarNotificationAlertView.visibility =
                                    View.INVISIBLE
                            }
                            UtilsManager.log(
                                TAG,
                                "onResponse: this is unread notification count $unreadNotifications"
                            )
                        }
                    } else {
                        // The body is null in this branch, so the !! throws and the catch shows
                        // the HTTP status message instead.
                        try {
                            Toast.makeText(
                                this@MainActivity,
                                "" + response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                            UtilsManager.log(TAG, "Error in showing message")
                            Toast.makeText(
                                this@MainActivity,
                                "" + response.message(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // Non-200 codes, including 401 after the logout call, show the HTTP status
                    // message.
                    Toast.makeText(
                        this@MainActivity,
                        "" + response.message(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<UnreadNotificationModel>, t: Throwable) {
                Toast.makeText(
                    this@MainActivity,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Calls the superclass version first, then creates the fragments and the fm alias and starts
     * the FCM token fetch. activeFragment starts as a bare Fragment that is never added, which
     * gives addFrags a non-null target to hide.
     */
    override fun initClasses() {
        super.initClasses()
        activeFragment = Fragment()
        // HomeFragment receives this activity as its FragmentClickListener so that it can call
        // exploreClicked.
        homeFragment = HomeFragment(this)
        exploreFragment = ExploreFragment()
        bookmarkFragment = BookmarkFragment()
        searchFragment = SearchFragment()
        fm = supportFragmentManager
        initFirebase()
    }

    /**
     * Each tab button hides the current fragment, shows its own, makes it activeFragment, and
     * updates the selection and title. Any new tab must follow the same pattern so that
     * activeFragment always names the visible fragment. The add-post button does not switch tabs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bottomHome -> {
                fm.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .hide(activeFragment!!)
                    .show(homeFragment!!)
                    .commit()
                activeFragment = homeFragment
                setSelected(true, false, false, false)
                // Home uses the feed string here, while initViews starts with the home string.
                binding.mainTopBar.topBarTitleTextView.text = resources.getString(R.string.feed)
                hideShowProfileSection()
            }
            R.id.bottomExplore -> {
                fm.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .hide(activeFragment!!)
                    .show(exploreFragment!!)
                    .commit()
                activeFragment = exploreFragment
                setSelected(false, true, false, false)
                binding.mainTopBar.topBarTitleTextView.text = resources.getString(R.string.explore)
                hideShowProfileSection()
            }
            R.id.bottomAddPost -> {
                // Reads the value cached by initCheckBan. For guests that check never runs in this
                // class, so the stored value is whatever was saved earlier.
                val isUserBanned = preferenceManager.getBoolean("keyIsUserBanned")
                if (isUserBanned) {
                    Toast.makeText(
                        this@MainActivity,
                        "You are banned, you can not post",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Signed-in users go straight to NewBlog. Guests first see the login sheet,
                    // and NewBlog opens only when the sheet reports a successful login.
                    if (!preferenceManager.loginWithoutToken) {
                        startActivity(Intent(this, NewBlog::class.java))
                    } else {
                        val sheet = LoginSheetFragment { update ->
                            if (update) {
                                val intent = Intent(this@MainActivity, NewBlog::class.java)
                                startActivity(intent)
                            }
                        }
                        sheet.show(supportFragmentManager, "login")
                    }
                }
            }
            R.id.bottomBookmark -> {
                fm.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .hide(activeFragment!!)
                    .show(bookmarkFragment!!)
                    .commit()
                activeFragment = bookmarkFragment
                setSelected(false, false, true, false)
                binding.mainTopBar.topBarTitleTextView.text = resources.getString(R.string.bookmark)
                hideShowProfileSection()
            }
            R.id.bottomSearch -> {
                fm.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .hide(activeFragment!!)
                    .show(searchFragment!!).commit()
                activeFragment = searchFragment
                setSelected(false, false, false, true)
                binding.mainTopBar.topBarTitleTextView.text = resources.getString(R.string.search)
                hideShowProfileSection()
            }
        }
    }

    /**
     * Requests the FCM registration token asynchronously and saves it under firebaseToken for
     * initUpdateFirebaseToken. A failure only logs and leaves any earlier token in place.
     */
    private fun initFirebase() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                val token = it.result
                preferenceManager.saveString("firebaseToken", token)
                UtilsManager.log(TAG, "firebase token received")
            } else {
                UtilsManager.log(TAG, "failed to get firebase token")
            }
        }
    }

    /**
     * Exactly one argument is true in every call in this class, so exactly one bottom button is
     * highlighted.
     */
    private fun setSelected(home: Boolean, explore: Boolean, bookmark: Boolean, search: Boolean) {
        binding.bottomHome.isSelected = home
        binding.bottomExplore.isSelected = explore
        binding.bottomBookmark.isSelected = bookmark
        binding.bottomSearch.isSelected = search
    }

    /**
     * Hides the active fragment before the state is saved; onCreate passes null to super, so the
     * saved state is not used to restore fragments.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        supportFragmentManager.beginTransaction().hide(activeFragment!!).commit()
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Drops the fragment references; after this the !! accesses elsewhere would throw, so nothing
     * may touch them once the activity is destroyed.
     */
    override fun onDestroy() {
        activeFragment = null
        homeFragment = null
        exploreFragment = null
        bookmarkFragment = null
        searchFragment = null
        super.onDestroy()
    }

    /**
     * Routes through the Explore button, so the switch goes through onClick and keeps
     * activeFragment, the selection and the title in step.
     */
    override fun exploreClicked() {
        UtilsManager.log(TAG, "exploreClicked() called in MainActivity")
        binding.bottomExplore.performClick()
    }
}
