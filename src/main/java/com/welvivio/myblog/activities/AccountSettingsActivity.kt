/*
 * Account settings screen that lets the user log out or change their password. initViews wires the
 * top bar, the logout button and two text watchers that toggle the change-password button; tapping
 * that button runs updatePassword. updatePassword checks both fields locally and only then sends
 * the new password with the current token through apiInterface. The asynchronous callback
 * dismisses the progress dialog first, then reports the outcome by snackbar or toast, or logs the
 * user out on a 401.
 */
package com.welvivio.myblog.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.databinding.ActivityAccountSettingsBinding
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class AccountSettingsActivity : Hilt_AccountSettingsActivity() {

    private lateinit var binding: ActivityAccountSettingsBinding

    companion object {
        private const val TAG = "AccountSettingsActivity"
    }
    /**
     * initClasses runs before initViews, so the views are wired only after it has finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClasses()
        initViews()
    }

    override fun initViews() {
        binding.topBar.topBarTitleTextView.text = "Account Settings"
        binding.topBar.topBarBackView.visibility= View.VISIBLE
        binding.topBar.topBarBackView.setOnClickListener{
            onBackPressed()
        }

        binding.settingsLogoutBtn.setOnClickListener {
            UtilsManager.logOut(this, "Settings logoutClicked")
        }

        // Each watcher looks only at its own field, so the button's visibility follows whichever
        // field changed last. For example, typing in the new-password field and then emptying the
        // confirm field hides the button even though the first field still has text.
        binding.settingsUserNewPassET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, lenght: Int) {
                if (charSequence!!.isNotEmpty()) {
                    binding.settingsChangePasswordBtn.visibility = View.VISIBLE
                } else {
                    binding.settingsChangePasswordBtn.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.settingsUserConfPassET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, lenght: Int) {
                if (charSequence!!.isNotEmpty()) {
                    binding.settingsChangePasswordBtn.visibility = View.VISIBLE
                } else {
                    binding.settingsChangePasswordBtn.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        binding.settingsChangePasswordBtn.setOnClickListener {
            updatePassword()
        }
    }

    /**
     * The checks run in a fixed order: both fields present, then both at least 8 characters, then
     * equality. For example, "abc12345" with "abc1234" fails the length check with its toast
     * before equality is ever compared.
     */
    private fun updatePassword() {
        val newPassword = binding.settingsUserNewPassET.text.toString()
        val confPassword = binding.settingsUserConfPassET.text.toString()
        if (newPassword.isNotEmpty() && confPassword.isNotEmpty()) {
            if (newPassword.length >= 8 && confPassword.length >= 8) {
                if (newPassword == confPassword) {
                    // The token is sent as it currently stands in UtilsManager.token, and nothing
                    // is checked on it here.
                    val call = apiInterface.changePassword(UtilsManager.token.value, newPassword)
                    // The progress dialog shown here is dismissed at the start of both onResponse
                    // and onFailure, so every outcome closes it.
                    progressManager.showProgress("Updating your password, Please wait")
                    UtilsManager.hideKeyboard(this)
                    call.enqueue(object : Callback<CommonResponse?> {
                        override fun onResponse(
                            call: Call<CommonResponse?>,
                            response: Response<CommonResponse?>
                        ) {
                            progressManager.dismiss()
                            // A 401 logs the user out but does not return, so it also falls into
                            // the non-200 branch below and shows the server-error toast.
                            if (response.code() == 401) {
                                UtilsManager.logOut(this@AccountSettingsActivity,"Settings changePassword")
                            }
                            // Only a 200 response body is inspected; every other status code shows
                            // the generic toast.
                            if (response.code() == 200) {
                                val changePassData = response.body()
                                if (changePassData != null) {
                                    // The server's error flag decides the branch; the message is
                                    // shown either way, but only on success are the fields
                                    // cleared.
                                    if (changePassData.error!!) {
                                        UtilsManager.showSnackBar(
                                            changePassData.message,
                                            binding.settingsLayout,
                                            Snackbar.LENGTH_LONG
                                        )
                                    } else {
                                        // Clearing both fields fires their watchers with empty
                                        // text, which hides the change-password button again.
                                        binding.settingsUserNewPassET.text!!.clear()
                                        binding.settingsUserConfPassET.text!!.clear()
                                        UtilsManager.showSnackBar(
                                            changePassData.message,
                                            binding.settingsLayout,
                                            Snackbar.LENGTH_LONG
                                        )
                                    }
                                } else {
                                    // A 200 response with no parsable body is treated like a
                                    // server error.
                                    Toast.makeText(
                                        this@AccountSettingsActivity,
                                        "Server error, please try again",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    this@AccountSettingsActivity,
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // Runs on network or conversion failures, where no HTTP response was
                        // received.
                        override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                            progressManager.dismiss()
                            UtilsManager.log(TAG, "onFailure: error in getMyBlog " + t.message)
                            Toast.makeText(
                                this@AccountSettingsActivity,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                } else {
                    // Lengths passed but the texts differ, so nothing is sent and the fields keep
                    // their contents.
                    Toast.makeText(
                        this,
                        "New password and Confirm password did not match",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    this,
                    "8 Character or more password require",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                this,
                "Please both New password and Confirm password",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
