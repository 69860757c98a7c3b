/*
 * Sends an entered email address to the server's forgot-password call. onCreate inflates the
 * layout and sets up the views, including loading a background image through the injected Glide
 * request manager. The submit button checks that the field is filled and that the device is
 * online, then queues the request. The progress indicator shown before the request is dismissed in
 * both callbacks and again in onPause.
 */
package com.welvivio.myblog.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ActivityForgotPasswordBinding
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class ForgotPassword : Hilt_ForgotPassword(), View.OnClickListener {

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Hilt fills this from the binding with this qualifier during super.onCreate, so it can only
     * be used after that call.
     */
    @[Inject Named("postGlide")]
    lateinit var glideInstance: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClasses()
        initViews()
    }


    override fun initViews() {
        binding.forgotPassBackView.setOnClickListener(this)
        binding.forgotPassSubmitView.setOnClickListener(this)

        // The placeholder drawable is shown until the welcome image is loaded into the image view.
        glideInstance.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.blog_placeholder))
            .load(R.drawable.welcome_bg)
            .into(binding.imageView)
    }

    /**
     * Both buttons share this handler and are told apart by view id; any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.forgotPassBackView -> onBackPressed()
            R.id.forgotPassSubmitView -> forgotPasswordSendMail()
        }
    }

    private fun forgotPasswordSendMail() {
        val email = binding.forgotPassEmailView.text.toString()
        // Only emptiness is checked, so any non-empty text, including spaces, is sent as typed.
        if (email.isEmpty()) {
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show()
        } else {
            if (UtilsManager.isNetworkConnected(this)) {
                progressManager.showProgress()
                // enqueue runs the call in the background, and on Android Retrofit delivers the
                // callbacks on the main thread, so the toasts and finish run on the UI thread.
                apiInterface.forgotPassword(email).enqueue(object : Callback<CommonResponse> {
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        progressManager.dismiss()
                        Toast.makeText(this@ForgotPassword, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        progressManager.dismiss()
                        // The body is read only on status 200, and a null body shows nothing; any
                        // other status shows the HTTP status message.
                        if(response.code() == 200) {
                            val commonResponse = response.body()
                            commonResponse?.let {
                                // Both branches show the server's message, but only a non-error
                                // result closes the screen.
                                if (it.error) {
                                    Toast.makeText(this@ForgotPassword, it.message, Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(this@ForgotPassword, it.message, Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                            }
                        }else{
                            Toast.makeText(this@ForgotPassword, response.message(), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } else {
                UtilsManager.showNetworkError(this)
            }
        }
    }

    override fun onPause() {
        // Dismissing here keeps the progress indicator from staying on screen when the activity is
        // paused while a request is still running.
        progressManager.dismiss()
        super.onPause()
    }
}
