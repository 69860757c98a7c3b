/*
 * Drives the login screen and its three ways into an account: email and password, Google sign-in
 * passed through Firebase Auth, and a deep link carrying a token. Each path ends in a Retrofit
 * call returning LoginResponse. Its success branch copies the profile fields, a bearer token and a
 * time seven days ahead into preferenceManager, then calls UtilsManager.sendToMain. onCreate must
 * run initClasses before initViews and checkDirectLogin, because it sets firebaseToken,
 * googleSignInClient and auth, which the click handlers, onStart and the login calls read. The
 * device messaging token is fetched asynchronously and shared through firebaseToken, so a login
 * started before it arrives sends an empty string.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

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
import com.welvivio.myblog.databinding.ActivityLoginBinding
import com.welvivio.myblog.model.LoginResponse
import com.welvivio.myblog.utils.UtilsManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class Login: Hilt_Login(), View.OnClickListener {

    companion object{
        private const val TAG="Login"
        /**
         * Request code passed to startActivityForResult in googleLogin and matched in
         * onActivityResult; results under any other code are ignored there.
         */
        private const val RC_SIGN_IN=1
    }

    private lateinit var binding: ActivityLoginBinding

    /**
     * Device messaging token sent with each login request. initClasses sets it to an empty string
     * so that reads made before the asynchronous fetch completes do not throw for an uninitialised
     * lateinit, and initFirebase or checkDirectLogin overwrite it once a token arrives.
     */
    private lateinit var firebaseToken: String

    /**
     * Injected with the RequestManager bound under the name postGlide; here it only loads the
     * welcome background.
     */
    @Inject @Named("postGlide")
    lateinit var glideInstance: RequestManager

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClasses()
        initViews()

        // Runs on every creation, so a launch with no deep link data passes through it and returns
        // at the null check.
        checkDirectLogin()
    }

    private fun checkDirectLogin(){
        val action =intent?.action
        val data=intent?.data

        UtilsManager.log(TAG, "initClasses: this is action $action")

        // The login token is the last path part of the deep link
        val token= data.toString().replace("https://myblogs.example/myblog/api/v3/login/","").trim()

        UtilsManager.log(TAG, "checkDirectLogin: token received")

        // With no intent data, data.toString() yields the text null, which the replace leaves
        // untouched, so this comparison matches and the method stops. Otherwise the token is
        // whatever remains after stripping the prefix and trimming.
        if (token==null.toString()){
            return
        }

        // Fetches its own messaging token instead of reading firebaseToken, so the direct login
        // call waits until a token exists rather than depending on initFirebase having finished.
        // On failure no request is made and no message is shown.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {task->
            if (!task.isSuccessful){
                UtilsManager.log(TAG,"failed to get firebase token")
                return@addOnCompleteListener
            }

            firebaseToken=task.result!!
            UtilsManager.log(TAG,"firebase token received")

            // The link token is sent with a bearer prefix as the authorization value, alongside
            // the freshly fetched messaging token.
            val call=apiInterface.directLogin("bearer $token",firebaseToken)

            progressManager.showProgress()

            call.enqueue(object : Callback<LoginResponse> {
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    progressManager.dismiss()
                    Toast.makeText(this@Login, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    UtilsManager.log(TAG, "onFailure: login API error ${t.message}")
                }

                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {

                    progressManager.dismiss()
                    UtilsManager.log(TAG, "this is response code of login ${response.code()} and message ${response.message()}")
                    FirebaseCrashlytics.getInstance().log("this is response code of login ${response.code()} and message ${response.message()}")

                    // Branches: a 200 with a null body only dismisses the progress, a 200 with
                    // error set shows the server message, and a 200 without error stores the
                    // session. A 401 shows the credentials message, and any other code shows the
                    // status text followed by the code, for example Not Found404.
                    if (response.code()==200){

                        if (response.body()!=null){
                            if (response.body()!!.error){
                                UtilsManager.log(TAG, "onResponse: if 1")
                                Toast.makeText(this@Login, response.body()!!.message, Toast.LENGTH_SHORT).show()

                            }else{

                                Toast.makeText(this@Login, response.body()!!.message, Toast.LENGTH_SHORT).show()

                                preferenceManager.saveString("userImage",response.body()!!.profilePic)
                                preferenceManager.saveString("userName",response.body()!!.name)
                                preferenceManager.saveString("userBio",response.body()!!.bio)
                                preferenceManager.saveString("userCover",response.body()!!.coverPic)
                                preferenceManager.saveString("userUID",response.body()!!.uid)


                                // Computes the moment seven days after now in local time: a login
                                // at 10:00 on the 3rd stores the epoch milliseconds of 10:00 on
                                // the 10th. Calendar.DATE keeps the wall-clock time, so across a
                                // daylight-saving change the gap differs from 604800000 ms by an
                                // hour.
                                val date= Date()
                                val calendar = Calendar.getInstance()
                                calendar.time = date
                                calendar.add(Calendar.DATE, 7)
                                val tokenDate = calendar.time
                                val time=tokenDate.time

                                preferenceManager.saveDate("userLoginTime",time)
                                // The token is kept with its bearer prefix both in memory and in
                                // preferences, so readers can use the stored value directly as a
                                // header.
                                UtilsManager.token.value="bearer ${response.body()!!.token}"
                                preferenceManager.saveString("token","bearer ${response.body()!!.token}")
                                preferenceManager.saveBoolean("isLogin",true)
                                // False marks this as a session with a token, as opposed to the
                                // skip button, which saves true.
                                preferenceManager.saveLoginWithoutToken(false)

                                // Reached only on this success branch; every error path leaves the
                                // user on the login screen.
                                UtilsManager.sendToMain(this@Login)
                            }                        }
                    }else{

                        if (response.code()==401){
                            Toast.makeText(this@Login, "Password or email is not correct, please check", Toast.LENGTH_SHORT).show()
                        }else{
                            Toast.makeText(this@Login, "${response.message()}${response.code()}", Toast.LENGTH_SHORT).show()
                        }


                    }



                }

            })
        }
    }

    override fun initClasses() {
        super.initClasses()
        // Must precede initFirebase, because its callback may write firebaseToken later and any
        // login made before then reads this empty value.
        firebaseToken=""
        initFirebase()
        initGoogle()


    }

    private fun initGoogle(){
        // requestIdToken with the web client id makes the returned account carry an ID token,
        // which onActivityResult needs to build the Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        auth = Firebase.auth
    }

    override fun onStart() {
        super.onStart()
        // auth is set in initGoogle during onCreate, which runs before onStart; the current user
        // is only logged here.
        val currentUser = auth.currentUser
        UtilsManager.log(TAG,"onStart: this is currentUser = $currentUser")
    }

    override fun initViews() {
        glideInstance.load(R.drawable.welcome_bg).into(binding.imageView)

        binding.welcomeSubmitView.setOnClickListener(this)
        binding.welcomeSignUpView.setOnClickListener(this)
        binding.welcomeForgotPasswordView.setOnClickListener(this)

        binding.privacyView.setOnClickListener {
            val intent=Intent(this,ViewBlog::class.java)
            // Opens the blog view for a fixed blog id passed under keyBlogID.
            intent.putExtra("keyBlogID","IP8iTLSgQ536fva554pd")
            startActivity(intent)

        }

        binding.welcomeGoogleView.setOnClickListener {
            googleLogin()
        }

        // Done on the password keyboard triggers the submit button's click, which reaches signIn
        // through onClick.
        binding.welcomePasswordView.setOnEditorActionListener { textView, i, keyEvent ->
            var handle=false

            if (i==EditorInfo.IME_ACTION_DONE){
                binding.welcomeSubmitView.performClick()
            }
            handle
        }

        // Skipping marks the user as logged in without a token, so the main screen is reached with
        // no stored bearer; finish removes this screen from the back stack.
        binding.loginSkipView.setOnClickListener {
            preferenceManager.saveBoolean("isLogin",true)
            preferenceManager.saveLoginWithoutToken(true)

            UtilsManager.sendToMain(this)
            finish()
        }
    }

    /**
     * Starts the Google account picker; the result comes back to onActivityResult under
     * RC_SIGN_IN.
     */
    private fun googleLogin(){
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when the picker is cancelled or fails; the catch only
            // logs it, leaving the user on this screen.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                UtilsManager.log(TAG,"firebaseAuthWithGoogle:" + account.id)
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed
                UtilsManager.log(TAG, "Google sign in failed ${e.message}")
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The listener is scoped to this activity, so the Tasks API removes it when the activity
        // stops.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, log in to the backend with the Google account
                    val user=auth.currentUser!!
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: login successful = ${user.email}")
                    // Calls the two-argument overload, which logs in to the backend with the
                    // Firebase user's email; a missing display name is sent as an empty string.
                    googleLogin(user.email!!,user.displayName ?: "")
                } else {
                    // Sign in failed, log the reason
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: google login failed")
                    UtilsManager.log(TAG, "firebaseAuthWithGoogle: google login failed ${task.exception?.message}")

                }
            }
    }

    /**
     * Handles only the three views registered with this listener in initViews; the other clickable
     * views use their own lambdas.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.welcomeSubmitView->{
                signIn()
            }
            R.id.welcomeSignUpView->{
                UtilsManager.setIntent(this,SignUp::class.java)
            }
            R.id.welcomeForgotPasswordView->{
                UtilsManager.setIntent(this,ForgotPassword::class.java)
            }
        }
    }

    private fun googleLogin(email:String,name:String){

        // firebaseToken may still be empty here if the messaging token fetch has not completed.
        val call=apiInterface.googleLogin(email, name, firebaseToken)

        progressManager.showProgress()
        
        call.enqueue(object : Callback<LoginResponse> {
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                progressManager.dismiss()
                Toast.makeText(this@Login, "Server error, please try again", Toast.LENGTH_SHORT).show()
                UtilsManager.log(TAG, "onFailure: login API error ${t.message}")
            }

            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {

                progressManager.dismiss()
                UtilsManager.log(TAG, "this is response code of login ${response.code()} and message ${response.message()}")
                FirebaseCrashlytics.getInstance().log("this is response code of login ${response.code()} and message ${response.message()}")

                // Same response handling as the direct login: only a 200 with a non-null body
                // whose error flag is false stores the session and moves on.
                if (response.code()==200){

                    if (response.body()!=null){
                        if (response.body()!!.error){
                            UtilsManager.log(TAG, "onResponse: if 1")
                            Toast.makeText(this@Login, response.body()!!.message, Toast.LENGTH_SHORT).show()

                        }else{

                            Toast.makeText(this@Login, response.body()!!.message, Toast.LENGTH_SHORT).show()

                            preferenceManager.saveString("userImage",response.body()!!.profilePic)
                            preferenceManager.saveString("userName",response.body()!!.name)
                            preferenceManager.saveString("userBio",response.body()!!.bio)
                            preferenceManager.saveString("userCover",response.body()!!.coverPic)
                            preferenceManager.saveString("userUID",response.body()!!.uid)

                            val date= Date()
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            calendar.add(Calendar.DATE, 7)
                            val tokenDate = calendar.time
                            val time=tokenDate.time

                            preferenceManager.saveDate("userLoginTime",time)
                            UtilsManager.token.value="bearer ${response.body()!!.token}"
                            preferenceManager.saveString("token","bearer ${response.body()!!.token}")
                            preferenceManager.saveBoolean("isLogin",true)

                            preferenceManager.saveLoginWithoutToken(false)

                            UtilsManager.sendToMain(this@Login)
                        }                        }
                }else{

                    if (response.code()==401){
                        Toast.makeText(this@Login, "Password or email is not correct, please check", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(this@Login, "${response.message()}${response.code()}", Toast.LENGTH_SHORT).show()
                    }


                }



            }

        })
        
        
    }

    private fun signIn(){
        val email=binding.welcomeEmailView.text.toString()
        val password=binding.welcomePasswordView.text.toString()

        // Checks run in order: empty email first, then empty password, then connectivity, and a
        // request is sent only when all pass. Whitespace-only input counts as non-empty.
        if (email.isEmpty()){
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show()
        }else if (password.isEmpty()){
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show()
        }else{

            if (UtilsManager.isNetworkConnected(this)){

                // Same response branches as the other two login calls, except that
                // saveLoginWithoutToken is written before the expiry time and the token.
                val call=apiInterface.login(email,password,firebaseToken)

                progressManager.showProgress()
                
                call.enqueue(object : Callback<LoginResponse>{
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        progressManager.dismiss()
                        Toast.makeText(this@Login, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        UtilsManager.log(TAG, "onFailure: login API error ${t.message}")
                    }

                    override fun onResponse(
                        call: Call<LoginResponse>,
                        response: Response<LoginResponse>
                    ) {

                        progressManager.dismiss()
                        UtilsManager.log(TAG, "this is response code of login ${response.code()} and message ${response.message()}")
                        FirebaseCrashlytics.getInstance().log("this is response code of login ${response.code()} and message ${response.message()}")

                        if (response.code()==200){

                            if (response.body()!=null){
                                if (response.body()!!.error){
                                    UtilsManager.log(TAG, "onResponse: if 1")
                                    Toast.makeText(this@Login, response.body()!!.message, Toast.LENGTH_SHORT).show()

                                }else{

                                    Toast.makeText(this@Login, response.body()!!.message, Toast.LENGTH_SHORT).show()

                                    preferenceManager.saveString("userImage",response.body()!!.profilePic)
                                    preferenceManager.saveString("userName",response.body()!!.name)
                                    preferenceManager.saveString("userBio",response.body()!!.bio)
                                    preferenceManager.saveString("userCover",response.body()!!.coverPic)
                                    preferenceManager.saveString("userUID",response.body()!!.uid)

                                    preferenceManager.saveLoginWithoutToken(false)


                                    val date= Date()
                                    val calendar = Calendar.getInstance()
                                    calendar.time = date
                                    calendar.add(Calendar.DATE, 7)
                                    val tokenDate = calendar.time
                                    val time=tokenDate.time

                                    preferenceManager.saveDate("userLoginTime",time)
                                    UtilsManager.token.value="bearer ${response.body()!!.token}"
                                    preferenceManager.saveString("token","bearer ${response.body()!!.token}")
                                    preferenceManager.saveBoolean("isLogin",true)

                                    UtilsManager.sendToMain(this@Login)
                                }                        }
                        }else{

                            if (response.code()==401){
                                Toast.makeText(this@Login, "Password or email is not correct, please check", Toast.LENGTH_SHORT).show()
                            }else{
                                Toast.makeText(this@Login, "${response.message()}${response.code()}", Toast.LENGTH_SHORT).show()
                            }


                        }

                    }

                })

            }else{

                // When offline, no request is made and the progress is never shown.
                UtilsManager.showNetworkError(this)

            }

        }

    }

    /**
     * Called from initClasses. Its callback overwrites firebaseToken on success and leaves the
     * empty value in place on failure.
     */
    private fun initFirebase() {
        //Get Firebase token of this device
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task->
            if (!task.isSuccessful){
                UtilsManager.log(TAG,"failed to get firebase token")
                return@addOnCompleteListener
            }

            firebaseToken=task.result
            UtilsManager.log(TAG,"firebase token received")
        }
    }

    override fun onPause() {
        // Dismisses any progress still shown by a pending request before the activity leaves the
        // foreground; the response callbacks call dismiss again when they arrive.
        progressManager.dismiss()
        super.onPause()
    }
}
