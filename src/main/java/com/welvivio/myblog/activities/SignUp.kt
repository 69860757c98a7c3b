/*
 * Registers a user in one of two ways: a name, email and password form sent to the register
 * endpoint, or Google sign-in exchanged for a Firebase credential and then sent to the backend
 * googleLogin endpoint. Both ways are blocked until isTnC is true, and the terms checkbox toggles
 * it. onCreate must set binding before initViews and run initGoogle before onStart, because the
 * lateinit fields are read there. The Google path runs from the no-argument googleLogin through
 * onActivityResult and firebaseAuthWithGoogle to googleLogin(email, name), which stores the
 * session in preferences. initFirebase fills firebaseToken asynchronously, and the backend login
 * sends whatever value it holds at that moment.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.bumptech.glide.RequestManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ActivitySignUpBinding
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.LoginResponse
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

/**
 * Hilt injects glideInstance through the generated Hilt_SignUp base during super.onCreate, so it
 * is set before initViews uses it.
 */
@AndroidEntryPoint
class SignUp : Hilt_SignUp(), View.OnClickListener {

    /**
     * Decides where a successful Google login goes: true finishes back to the caller, false opens
     * the main screen through UtilsManager.sendToMain.
     */
    private var isFromLoginSheet = false
    private lateinit var binding: ActivitySignUpBinding
    /**
     * Mirrors the selected state of signUpTnCView and gates both the submit button and the Google
     * button; it starts false on every creation because it is not saved in savedInstanceState.
     */
    private var isTnC = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned before initViews, which loads the image into
        // binding.imageView and attaches the click listeners.
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClasses()
        initViews()

        initGoogle()
        initFirebase()
    }

    override fun initClasses() {
        super.initClasses()

        if (intent != null) {
            // A missing extra falls back to false, so the activity then behaves as a standalone
            // sign-up and ends on the main screen.
            isFromLoginSheet = intent.getBooleanExtra("fromLoginSheet", false)
        }

    }

    /**
     * All three fields are assigned in initGoogle; firebaseToken is overwritten later by the
     * listener in initFirebase.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth
    private lateinit var firebaseToken: String

    private fun initGoogle() {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Initialize Firebase Auth
        auth = Firebase.auth
        // The token starts as an empty string so that a backend login made before the FCM task
        // completes reads a value instead of throwing on an uninitialized lateinit.
        firebaseToken = ""
    }

    private fun initFirebase() {

        // The listener runs later on the main thread; if the task fails, firebaseToken keeps the
        // value set in initGoogle.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                UtilsManager.log(TAG, "failed to get firebase token")
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            firebaseToken = it.result!!
            UtilsManager.log(TAG, "firebase token received")
        }

    }

    override fun onStart() {
        super.onStart()
        // Reads auth, so initGoogle must already have run in onCreate.
        UtilsManager.log(TAG, "onStart: this is currentUser = ${auth.currentUser}")
    }

    @Inject
    @Named("postGlide")
    lateinit var glideInstance: RequestManager

    override fun initViews() {
        glideInstance.load(R.drawable.welcome_bg).into(binding.imageView)

        binding.signUpBackView.setOnClickListener(this)
        binding.signUpSubmitView.setOnClickListener(this)
        binding.signUpTnCButton.setOnClickListener(this)
        binding.signUpTnCTextView.setOnClickListener(this)
        // Applies the same terms check as the submit button in onClick, but through its own lambda
        // instead of the shared listener.
        binding.welcomeGoogleView.setOnClickListener {
            if (isTnC) googleLogin()
            else Toast.makeText(this, "Please check Terms and Conditions", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Opens the Google account picker; its result comes back in onActivityResult under RC_SIGN_IN.
     */
    private fun googleLogin() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * resultCode is not checked; a cancelled or failed picker comes back as an ApiException from
     * getResult and is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                UtilsManager.log(
                    TAG,
                    "firebaseAuthWithGoogle:" + account.id
                )
                // The non-null idToken depends on requestIdToken in initGoogle.
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                UtilsManager.log(TAG, "Google sign in failed " + e.message)
            }
        }
    }

    /**
     * Sends the Firebase user's email and name, together with the current FCM token, to the
     * backend; the progress indicator shown here is dismissed in both callbacks.
     */
    private fun googleLogin(email: String, name: String) {
        val loginApi = apiInterface.googleLogin(email, name, firebaseToken)
        progressManager.showProgress()
        loginApi.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                progressManager.dismiss()

                UtilsManager.log(
                    TAG,
                    "this is response code of login " + response.code() + " and message " + response.message()
                )
                FirebaseCrashlytics.getInstance()
                    .log(
                        "this is response code of login " + response.code() + " and message " + response
                            .message()
                    )

                // A 200 with a null body only dismisses progress. A 401 shows the credentials
                // toast. Any other code shows message and code joined together, for example "Not
                // Found404".
                when {
                    response.code() == 200 -> {
                        if (response.body() != null) {
                            // The body's error flag can still reject the login inside an HTTP 200;
                            // in that case nothing is saved.
                            if (response.body()!!.error) {
                                UtilsManager.log(TAG, "onResponse: if 1")
                                Toast.makeText(
                                    this@SignUp,
                                    response.body()!!.message, Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                Toast.makeText(
                                    this@SignUp,
                                    response.body()!!.message, Toast.LENGTH_SHORT
                                )
                                    .show()
                                // save the user's profile and session
                                preferenceManager
                                    .saveString("userImage", response.body()!!.profilePic)
                                preferenceManager.saveString("userName", response.body()!!.name)
                                preferenceManager.saveString("userBio", response.body()!!.bio)
                                preferenceManager.saveString("userCover", response.body()!!.coverPic)
                                preferenceManager.saveString("userUID", response.body()!!.uid)

                                // The expiry is the current time plus seven calendar days, so a
                                // login at noon stores noon seven days later, kept as epoch
                                // milliseconds through Date.time.
                                val tokenDate = Calendar.getInstance().apply {
                                    time = Date()
                                    add(Calendar.DATE, 7)
                                }.time
                                preferenceManager.saveDate("userLoginTime", tokenDate.time)

                                // The same "bearer " prefixed string goes into both the live
                                // UtilsManager.token and the stored preference, so they match.
                                UtilsManager.token.value = "bearer ${response.body()!!.token}"
                                preferenceManager.saveString("token", "bearer ${response.body()!!.token}")
                                preferenceManager.saveBoolean("isLogin", true)
                                preferenceManager.saveLoginWithoutToken(false)
                                if (isFromLoginSheet) finish()
                                else UtilsManager.sendToMain(this@SignUp)
                            }
                        }
                    }
                    response.code() == 401 -> {
                        //wrong email or password, tell the user
                        Toast.makeText(
                            this@SignUp,
                            "Password or email is not correct, please check", Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                        Toast.makeText(
                            this@SignUp,
                            "${response.message()}${response.code()}", Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            // Called for network or conversion failures; no HTTP code is available, so only a
            // generic toast is shown.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                progressManager.dismiss()
                Toast.makeText(this@SignUp, "Server error, please try again", Toast.LENGTH_SHORT).show()
                UtilsManager.log(TAG, "onFailure: login API error " + t.message)
            }

        })
    }

    /**
     * Exchanges the Google ID token for a Firebase credential; the access token argument is null.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, log in to the backend with the Firebase user
                    val user = auth.currentUser
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: login successful = ${user!!.email}")
                    // The email is asserted non-null and a missing display name becomes an empty
                    // string before the backend call.
                    googleLogin(user.email!!, user.displayName ?: "")
                } else {
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: google login failed")
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: google login failed ${task.exception?.message}")
                }
            }


    }

    override fun onClick(view: View) {
        // The ids are compared against the views wired in initViews; any other id is ignored.
        when (view.id) {
            R.id.signUpBackView -> onBackPressed()
            R.id.signUpSubmitView -> {
                if (isTnC) signUp()
                else Toast.makeText(this, "Please check Terms and Conditions", Toast.LENGTH_SHORT).show()
            }
            R.id.signUpTnCButton -> termsAndCondition()
            R.id.signUpTnCTextView -> viewTermsAndCondition()
        }
    }

    private fun termsAndCondition() {
        // Toggles the selection on signUpTnCView, not on the clicked button, and isTnC then copies
        // that view's state.
        binding.signUpTnCView.isSelected = !binding.signUpTnCView.isSelected
        isTnC = binding.signUpTnCView.isSelected
    }

    private fun viewTermsAndCondition() {
        // Opens the terms page in a Custom Tab with a fixed toolbar colour instead of a WebView
        // inside the app.
        val builder = CustomTabsIntent.Builder()

        val backgroundColor = Color.parseColor("#E36245")
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(backgroundColor)
            .build()

        builder.setDefaultColorSchemeParams(colorSchemeParams)

        val customTabsIntent = builder.build()
        // and launch the desired Url with CustomTabsIntent.launchUrl()
        customTabsIntent.launchUrl(this, Uri.parse("https://project.example/blog/y18Wc5VDAG352f64364y"))
    }

    private fun signUp() {
        val name = binding.signUpNameView.text.toString()
        val email = binding.signUpEmailView.text.toString()
        val password = binding.signUpPasswordView.text.toString()

        // The checks run in order and only the first failure is shown; for example, a filled name
        // and email with password "abc1234" (7 characters) shows the 8-character message. The
        // email format is never checked.
        if (name.isEmpty()) Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show()
        else if (email.isEmpty()) Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show()
        else if (password.isEmpty()) Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show()
        else if (password.length < 8) Toast.makeText(this, "Password should be 8 characters or more", Toast.LENGTH_SHORT).show()
        else {
            // When there is no connection, showNetworkError runs and no progress indicator or
            // request is started.
            if (UtilsManager.isNetworkConnected(this)) {
                progressManager.showProgress()
                val register = apiInterface.register(name, email, password)
                register.enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        progressManager.dismiss()
                        UtilsManager
                            .log(
                                TAG,
                                "onResponse: this is response code ${response.code()} this is response message ${response.headers()}"
                            )
                        when {
                            // Only 201 counts as created; a 200 falls into the else branch, and a
                            // 201 with a null body shows nothing.
                            response.code() == 201 -> {
                                if (response.body() != null) {
                                    if (response.body()!!.error) { //there is some error
                                        Toast.makeText(
                                            this@SignUp,
                                            response.body()!!.message, Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    } else {
                                        Toast.makeText(
                                            this@SignUp,
                                            response.body()!!.message, Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        // A successful registration only closes this screen; no
                                        // session or token is stored on this path.
                                        finish()
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this@SignUp, "${response.message()}", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        progressManager.dismiss()
                        Toast.makeText(this@SignUp, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        UtilsManager.log(TAG, "onFailure: register API error " + t.message)
                    }

                })
            } else UtilsManager.showNetworkError(this)
        }
    }

    override fun onPause() {
        // Dismisses the progress indicator when leaving the screen; callbacks that arrive later
        // call dismiss again.
        progressManager.dismiss()
        super.onPause()
    }

    companion object {
        private const val TAG = "SignUp"

        /**
         * Request code shared by startActivityForResult in googleLogin and the check in
         * onActivityResult.
         */
        private const val RC_SIGN_IN = 1
    }
}
