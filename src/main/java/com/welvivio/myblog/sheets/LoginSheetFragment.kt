/*
 * Shows a login sheet that signs the user in with either email and password or a Google account,
 * and reports success to the host through the constructor callback. On the Google path,
 * googleLogin() launches the Google sign-in screen. The registered result handler takes the ID
 * token from the result, and firebaseAuthWithGoogle exchanges it for a Firebase user. Its email
 * and name then go to the backend through googleLogin(email, name). Both backend paths send the
 * push token that initFirebase fetches in the background. On success they store the profile
 * fields, a "bearer "-prefixed token, a timestamp seven days ahead and the login flags, then
 * invoke the callback with true and dismiss the sheet.
 */
package com.welvivio.myblog.sheets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.welvivio.myblog.activities.ForgotPassword
import com.welvivio.myblog.activities.SignUp
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.databinding.FragmentLoginSheetBinding
import com.welvivio.myblog.model.LoginResponse
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The loginResponse callback defaults to a no-op and is only ever invoked with true in this class:
 * from onResume and after either backend login succeeds.
 */
@AndroidEntryPoint
class LoginSheetFragment (private val loginResponse:(Boolean)->Unit = {}): Hilt_LoginSheetFragment(),
    View.OnClickListener {

    // The binding is created in onCreateView and read only through safe calls, so listeners that
    // fire while it is null do nothing with the views.
    private var binding:FragmentLoginSheetBinding?=null
    // The push token starts as "" in initClasses and is replaced only when the messaging token
    // task succeeds, so a login sent before then carries the empty string.
    private lateinit var firebaseToken:String

    companion object{
        private const val TAG = "Login"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initClasses runs before initViews, so the Google client and result launcher exist before
        // any click listener that uses them is attached.
        binding=FragmentLoginSheetBinding.inflate(inflater,container,false)
        val view=binding!!.root
        initClasses()
        initViews()
        return view
    }

    override fun onResume() {
        super.onResume()
        // When the stored flag says login without a token is off, the user counts as already
        // logged in: the host is told so and the sheet closes as soon as it resumes. A successful
        // login sets this flag to false.
        if(!preferenceManager.loginWithoutToken) {
            loginResponse.invoke(true)
            dialog?.dismiss()
        }
    }

    override fun initClasses() {
        super.initClasses()
        // The push token is reset here so that it is initialized before initFirebase's
        // asynchronous result arrives.
        firebaseToken=""
        initFirebase()
        initGoogle()
    }

    override fun initViews() {
        binding?.welcomeSubmitView?.setOnClickListener(this)
        binding?.welcomeSignUpView?.setOnClickListener(this)
        binding?.welcomeForgotPasswordView?.setOnClickListener(this)
        binding?.privacyView?.setOnClickListener {
            val intent= Intent(requireContext(), ViewBlog::class.java)
            // A fixed blog ID is passed to ViewBlog under "keyBlogID" so that the privacy link
            // opens that one blog entry.
            intent.putExtra("keyBlogID","IP8iTLSgQ536fva554pd")
            startActivity(intent)
        }

        binding?.welcomeGoogleView?.setOnClickListener {
            googleLogin()
        }

        // Pressing Done on the password keyboard triggers the submit button's click, which reaches
        // signIn() through onClick. Returning false leaves the editor's default action handling in
        // place.
        binding?.welcomePasswordView?.setOnEditorActionListener { v, actionId, event ->
            if(actionId== EditorInfo.IME_ACTION_DONE){
                binding?.welcomeSubmitView?.performClick()
            }
            false
        }

    }

    private lateinit var auth: FirebaseAuth

    private lateinit var googleSignInClient:GoogleSignInClient
    private lateinit var googleLoginResponse:ActivityResultLauncher<Intent>

    private fun googleLogin(){
        // The intent comes from the client built in initGoogle, and the result lands in the
        // googleLoginResponse handler registered there.
        val signInIntent:Intent=googleSignInClient.signInIntent
        googleLoginResponse.launch(signInIntent)
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // Firebase signs in asynchronously, and the listener runs once the task completes. On
        // success the Firebase user's email and display name feed the backend call; a missing
        // display name becomes "".
        auth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Signed in with Firebase, now log in to the blog backend
                    val user = auth.currentUser!!
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: login successful = ${user.email}")
                    googleLogin(user.email!!,user.displayName ?: "")

                } else {
                    // On failure nothing reaches the backend. The user only sees a toast, and the
                    // sheet stays open for a retry.
                    UtilsManager.log(TAG,"firebaseAuthWithGoogle: google login failed")
                    UtilsManager.log(TAG,"firebaseAuthWithGoogle: google login failed ${task.exception?.message}")
                    Toast.makeText(context,"Google login failed, please try again",Toast.LENGTH_SHORT).show()
                }
            }
    }


    private fun initGoogle() {

        // Requesting the ID token with the web client ID makes account.idToken available for the
        // Firebase credential, and requesting email fills in the account's email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        auth = Firebase.auth

        // registerForActivityResult must be called before the fragment is started. It is called
        // here through initClasses from onCreateView, which satisfies that.
        googleLoginResponse=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(it!=null) {
                UtilsManager.log(TAG,"this is ActivityResult NOT null in google sign in")
                // getResult throws ApiException when the Google sign-in did not succeed, for
                // example when the user cancels. Only a log line follows, so the sheet simply
                // stays open.
                val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    val account = task.getResult(ApiException::class.java)
                    UtilsManager.log(TAG,"firebaseAuthWithGoogle:" + account.id)
                    firebaseAuthWithGoogle(account.idToken!!)
                } catch (e: ApiException) {
                    // Google Sign In failed
                    UtilsManager.log(TAG,"Google sign in failed ${e.message}")
                }
            }
            else{
                UtilsManager.log(TAG,"this is ActivityResult null in google sign in")
            }
        }

    }

    private fun initFirebase(){
        // The messaging token is fetched asynchronously. Failure leaves firebaseToken as "", and
        // success stores it for the next login request.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if(!it.isSuccessful){
                UtilsManager.log(TAG,"failed to get firebase token")
                return@addOnCompleteListener
            }
            val token=it.result
            firebaseToken=token
            UtilsManager.log(TAG,"firebase token = $token")
        }
    }



    // Clicks are routed by view ID. Ids other than these three are ignored, and the Google button
    // and privacy link use their own listeners.
    override fun onClick(v: View) {
        when(v.id){
            R.id.welcomeSubmitView -> {
                signIn()
            }

            R.id.welcomeSignUpView -> {
                val intent=Intent(requireActivity(), SignUp::class.java)
                // The extra "fromLoginSheet" set to true tells SignUp that it was opened from this
                // sheet.
                intent.putExtra("fromLoginSheet",true)
                startActivity(intent)
            }

            R.id.welcomeForgotPasswordView -> {
                UtilsManager.setIntent(requireActivity(), ForgotPassword::class.java)
            }
        }
    }

    private fun googleLogin(email:String,name:String){
        // This backend login sends the Firebase user's email and name with whatever push token is
        // held at the moment of the call. A progress indicator shows until either callback
        // dismisses it.
        val call=apiInterface.googleLogin(email,name, firebaseToken)
        progressManager.showProgress()
        call.enqueue(object :Callback<LoginResponse>{
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                progressManager.dismiss()
                Toast.makeText(context,"Server error, please try again",Toast.LENGTH_SHORT).show()
                UtilsManager.log(TAG,"onFailure: login API error ${t.message}")
            }

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                progressManager.dismiss()
                UtilsManager.log(TAG,"this is response code of login ${response.code()} and message ${response.message()}")
                FirebaseCrashlytics.getInstance().log("this is response code of login ${response.code()} and message ${response.message()}")
                // Only status 200 can log the user in. A 200 with error set shows the server
                // message and keeps the sheet open, and a 200 with no body only dismisses the
                // progress indicator. A 401 shows the credentials message, and any other status
                // shows the HTTP message followed directly by the code, for example "Not Found"
                // and 404 give "Not Found404".
                if(response.code()==200){
                    if (response.body()!=null) {
                        if (response.body()!!.error) {
                            UtilsManager.log(TAG,"onResponse: if 1")
                            Toast.makeText(context, response.body()!!.message,Toast.LENGTH_SHORT).show()
                        }else {
                            Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT)
                                .show()
                            // The profile fields from the response are stored under fixed
                            // preference keys.
                            preferenceManager.saveString("userImage", response.body()!!.profilePic)

                            preferenceManager.saveString("userName", response.body()!!.name)
                            preferenceManager.saveString("userBio", response.body()!!.bio)
                            preferenceManager.saveString("userCover", response.body()!!.coverPic)
                            preferenceManager.saveString("userUID", response.body()!!.uid)
                            // The stored time is seven calendar days ahead of now, kept as epoch
                            // milliseconds. A login at 10:00 on day 1 stores 10:00 on day 8.
                            val currentDate = Date()
                            val c = Calendar.getInstance()
                            c.time = currentDate
                            c.add(Calendar.DATE, 7)
                            val resultDate = c.time
                            preferenceManager.saveDate(
                                "userLoginTime",
                                resultDate.time
                            )

                            // The token is kept with a "bearer " prefix in two places: the shared
                            // UtilsManager.token value, used in this session, and the "token"
                            // preference, which persists.
                            UtilsManager.token.value = "bearer " + response.body()!!.token
                            preferenceManager.saveString(
                                "token",
                                "bearer " + response.body()!!.token
                            )

                            preferenceManager.saveBoolean("isLogin", true)
                            // Clearing this flag makes onResume treat the user as logged in, so
                            // reopening the sheet dismisses it straight away.
                            preferenceManager.saveLoginWithoutToken(false)

                            // The callback runs before the sheet is dismissed, so the host is told
                            // of the login while the dialog still exists.
                            loginResponse.invoke(true)
                            dialog?.dismiss()

                        }
                    }
                }else if(response.code()==401){
                    Toast.makeText(context,"Password or email is not correct, please check",Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(context,"${response.message()}${response.code()}",Toast.LENGTH_SHORT).show()
                }
            }

        })

    }

    private fun signIn() {
        val email=binding?.welcomeEmailView?.text.toString()
        val password=binding?.welcomePasswordView?.text.toString()
        // Email is checked before password, and each gets its own toast. Only emptiness is
        // checked, so input made only of spaces is sent.
        if(email.isEmpty()){
            Toast.makeText(context,"Please enter email",Toast.LENGTH_SHORT).show()
        }else if(password.isEmpty()){
            Toast.makeText(context,"Please enter password",Toast.LENGTH_SHORT).show()
        }else{
            // The request is made only when UtilsManager reports a connection. Otherwise a network
            // error is shown and no progress indicator appears.
            if(UtilsManager.isNetworkConnected(requireContext())) {
                // The email login sends the password and the current push token, then branches on
                // the response the same way as the Google backend login.
                val call = apiInterface.login(email, password, firebaseToken)
                progressManager.showProgress()
                call.enqueue(object : Callback<LoginResponse> {
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        progressManager.dismiss()
                        Toast.makeText(
                            context,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        UtilsManager.log(TAG, "onFailure: login API error ${t.message}")
                    }

                    override fun onResponse(
                        call: Call<LoginResponse>,
                        response: Response<LoginResponse>
                    ) {
                        progressManager.dismiss()
                        UtilsManager.log(TAG, "this is response code of login ${response.code()} and message ${response.message()}")
                        FirebaseCrashlytics.getInstance()
                            .log("this is response code of login ${response.code()} and message ${response.message()}")
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body()!!.error) {
                                    UtilsManager.log(TAG, "onResponse: if 1")
                                    Toast.makeText(
                                        context,
                                        response.body()!!.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        context,
                                        response.body()!!.message,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                    preferenceManager.saveString(
                                        "userImage",
                                        response.body()!!.profilePic
                                    )

                                    preferenceManager.saveString(
                                        "userName",
                                        response.body()!!.name
                                    )
                                    preferenceManager.saveString(
                                        "userBio",
                                        response.body()!!.bio
                                    )
                                    preferenceManager.saveString(
                                        "userCover",
                                        response.body()!!.coverPic
                                    )
                                    preferenceManager.saveString(
                                        "userUID",
                                        response.body()!!.uid
                                    )
                                    // This path clears the no-token flag before saving the expiry
                                    // time and token, while the Google path clears it after them.
                                    // Both set every value before the callback runs.
                                    preferenceManager.saveLoginWithoutToken(false)
                                    val currentDate = Date()
                                    val c = Calendar.getInstance()
                                    c.time = currentDate
                                    c.add(Calendar.DATE, 7)
                                    val resultDate = c.time
                                    preferenceManager.saveDate(
                                        "userLoginTime",
                                        resultDate.time
                                    )

                                    UtilsManager.token.value =
                                        "bearer " + response.body()!!.token
                                    preferenceManager.saveString(
                                        "token",
                                        "bearer " + response.body()!!.token
                                    )

                                    preferenceManager.saveBoolean("isLogin", true)

                                    // As on the Google path, success is reported before the sheet
                                    // is dismissed.
                                    loginResponse.invoke(true)
                                    dialog?.dismiss()

                                }
                            }
                        } else if (response.code() == 401) {
                            Toast.makeText(
                                context,
                                "Password or email is not correct, please check",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                "${response.message()}${response.code()}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                })

            }else{
                UtilsManager.showNetworkError(requireContext())
            }
        }
    }
}
