/*
 * Shows the signed-in user's name, bio, avatar and cover, lets the user edit and save name and
 * bio, and uploads a new avatar or cover picked from an image picker. onCreate inflates the
 * binding and then runs initClasses, initViews and initData in that order. initViews fills the
 * fields from values cached in preferenceManager and wires the clicks, and initData fetches the
 * profile from the server, caches it again and rebinds the same views. Picked images come back
 * through onActivityResult, which sends square images to the avatar upload and all others to the
 * cover upload. Every server call is an asynchronous Retrofit callback in which 401 triggers
 * logOut and any other non-200 code shows a generic toast.
 */
package com.welvivio.myblog.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ActivitySettingsBinding
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.ProfileResponse
import com.welvivio.myblog.retrofit.APIInterface
import com.welvivio.myblog.retrofit.RetrofitManager
import com.welvivio.myblog.utils.UtilsManager
import com.welvivio.myblog.utils.UtilsManager.log
import com.welvivio.myblog.utils.UtilsManager.logOut
import com.welvivio.myblog.utils.UtilsManager.prepareFilePart
import com.welvivio.myblog.utils.UtilsManager.showSnackBar
import com.welvivio.myblog.utils.UtilsManager.token

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject
import javax.inject.Named

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

@AndroidEntryPoint
class Settings : Hilt_Settings() {

    companion object {
        /**
         * Tag for the UtilsManager.log calls; the Timber calls in the permission handler pass
         * their own literal tag instead.
         */
        private const val TAG = "Settings"
    }

    /**
     * Assigned in onCreate before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Manager bound to the "postGlide" qualifier; here it loads only the cover image.
     */
    @Named("postGlide")
    @Inject
    lateinit var coverGlide: RequestManager
    /**
     * Manager bound to the "userGlide" qualifier; it loads the avatar in initViews, initData and
     * onActivityResult.
     */
    @Named("userGlide")
    @Inject
    lateinit var userGlide: RequestManager


    /**
     * The order matters because initViews and initData both read the binding, so inflation and
     * setContentView must come first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initClasses()
        initViews()
        initData()
    }

    /**
     * Cached preference values appear at once, and the server reply in initData overwrites the
     * same fields when it arrives.
     */
    override fun initViews() {
        val userName = preferenceManager.getString("userName")
        val userImage = preferenceManager.getString("userImage")
        val userBio = preferenceManager.getString("userBio")
        val userCover = preferenceManager.getString("userCover")


        binding.settingsUserNameET.setText(userName)

        // The bio field is a wrapper exposing editText; the !! throws NullPointerException if it
        // holds no inner edit text.
        binding.settingsUserBioET.editText!!.setText(userBio)


        // applyDefaultRequestOptions changes the defaults of the shared manager, so later loads
        // through userGlide, such as the preview in onActivityResult, also get this placeholder
        // and a 100 by 100 pixel target.
        userGlide.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.default_user).override(100)).load(userImage).into(binding.settingsUserImage)
        // The cover target is half the screen width by a quarter of it, a 2:1 box; on a 1080 px
        // wide screen that is 540 by 270.
        coverGlide.applyDefaultRequestOptions(
            RequestOptions()
                .placeholder(R.drawable.blog_placeholder)
                .override(
                    resources.displayMetrics.widthPixels / 2,
                    (resources.displayMetrics.widthPixels / 2) / 2
                )
        ).load(userCover).into(binding.settingsUserCoverImage)

        binding.topBar.topBarTitleTextView.text = "Settings"
        binding.topBar.topBarBackView.visibility = View.VISIBLE
        binding.topBar.topBarBackView.setOnClickListener {
            onBackPressed()
        }
        // The version text is fixed in code, not read from the package info.
        val version = "App version: 202"
        binding.settingsVersionView.text = version

        binding.settingsAccountBtn.setOnClickListener {
            startActivity(Intent(this, AccountSettingsActivity::class.java))
        }

        binding.settingsOtherBtn.setOnClickListener {
            startActivity(Intent(this, OtherSettingsActivity::class.java))
        }

        binding.settingsUserImage.setOnClickListener {
            // The banned flag is read on every click, so a change to it takes effect without
            // reopening the screen.
            if(preferenceManager.getBoolean("keyIsUserBanned")){
                Toast.makeText(this,"You are banned you can not change your profile picture",Toast.LENGTH_SHORT).show()
            } else {
                // The picked image comes back through onActivityResult.
                UtilsManager.profilePicker(this)
            }
        }

        binding.settingsUserCoverImage.setOnClickListener {
            if(preferenceManager.getBoolean("keyIsUserBanned")){
                Toast.makeText(this,"You are banned you can not change your cover picture",Toast.LENGTH_SHORT).show()
            } else {
                // This result also comes back through onActivityResult, where isImageProfile, not
                // the button pressed, decides whether it becomes the cover.
                UtilsManager.postPicker(this, true)
            }

        }

        // The text labels forward to the image clicks, so the banned check in those handlers also
        // guards these labels.
        binding.changeCoverTextView.setOnClickListener {
            binding.settingsUserCoverImage.performClick()
        }

        binding.changeProfileTextView.setOnClickListener {
            binding.settingsUserImage.performClick()
        }

        binding.settingsSaveBtn.setOnClickListener {
            if(preferenceManager.getBoolean("keyIsUserBanned")){
                Toast.makeText(this,"You are banned you can not save your profile",Toast.LENGTH_SHORT).show()
            } else {
                saveProfileData()
            }


        }

        // Below API 23 runtime permissions do not exist and this handler does nothing; request
        // code 100 is sent, but no onRequestPermissionsResult override is present in this class.
        binding.settingsPermissionBtn.setOnClickListener {
            Timber.tag("Settings").e("onCreate: camera button clicked!!")


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Permission already granted
                if (checkSelfPermission(
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.tag("Settings").e("onCreate: Permission granted")
                    Toast.makeText(this, "Your camera permissions are good", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Timber.tag("Settings").e("onCreate: Permission NOT granted")

                    requestPermissions(
                        arrayOf(android.Manifest.permission.CAMERA),
                        100
                    )
                }
            }
        }
    }

    /**
     * An empty second argument is passed to getProfileData; the reply refreshes both the
     * preference cache and the views.
     */
    override fun initData() {
        apiInterface.getProfileData(token.value, "")
            .enqueue(object : Callback<ProfileResponse> {
                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    log(TAG, "onFailure: error in getMyBlog " + t.message)

                    Toast.makeText(this@Settings, "Server error, please try again", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResponse(
                    call: Call<ProfileResponse>,
                    response: Response<ProfileResponse>
                ) {
                    // There is no return after logOut, so a 401 also reaches the non-200 else
                    // branch below and shows the server error toast.
                    if (response.code() == 401) {
                        logOut(this@Settings,"Settings getMyProfile")
                    }
                    if (response.code() == 200) {
                        val profileResponse = response.body()
                        if (profileResponse != null) {
                            // A 200 reply can still carry error=true, and then only its message is
                            // shown and nothing is cached.
                            if (profileResponse.error) {
                                Toast.makeText(
                                    this@Settings,
                                    profileResponse.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val userImage = profileResponse.user.profilePic
                                val userCover = profileResponse.user.coverPic
                                val userName = profileResponse.user.name
                                val userBio = profileResponse.user.bio
                                // Caching these values lets initViews show them on the next visit
                                // before the fetch completes.
                                preferenceManager.saveString("userImage", userImage)
                                preferenceManager.saveString("userName", userName)
                                preferenceManager.saveString("userBio", userBio)
                                preferenceManager.saveString("userCover", userCover)
                                binding.settingsUserNameET.setText(userName)
                                binding.settingsUserBioET.editText!!.setText(userBio)
                                // A failed load is only logged, and the view keeps whatever image
                                // it already had.
                                try {
                                    userGlide.applyDefaultRequestOptions(
                                        RequestOptions().placeholder(R.drawable.default_user)
                                            .override(100)
                                    )
                                        .load(userImage).into(binding.settingsUserImage)
                                } catch (e: Exception) {
                                    log(TAG, "onResponse: exception in adding image in settings page")
                                }
                                try {
                                    coverGlide.applyDefaultRequestOptions(
                                        RequestOptions()
                                            .placeholder(R.drawable.blog_placeholder)
                                            .override(
                                                resources.displayMetrics.widthPixels / 2,
                                                (resources.displayMetrics.widthPixels / 2) / 2
                                            )
                                    )
                                        .load(userCover).into(binding.settingsUserCoverImage)
                                } catch (e: Exception) {
                                    log(TAG, "onResponse: exception in adding image in settings page")
                                }
                            }
                        } else {
                            Toast.makeText(
                                this@Settings,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        //Error
                        Toast.makeText(
                            this@Settings,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }


    /**
     * super.onDestroy runs on both paths, so the activity lifecycle completes even when pausing
     * Glide throws.
     */
    override fun onDestroy() {
        try {
            Glide.with(this).pauseAllRequests()
            super.onDestroy()
        } catch (e: Exception) {
            log(TAG, "onDestroy: exception clearing glide requests")
            super.onDestroy()
        }
    }

    /**
     * Name and bio are both required; whitespace-only text counts as filled because only
     * isNotEmpty is checked.
     */
    private fun saveProfileData() {
        val name = binding.settingsUserNameET.text.toString()
        val bio = binding.settingsUserBioET.editText!!.text.toString()
        if (name.isNotEmpty() && bio.isNotEmpty()) {
            // name and bio are captured before the call, so edits typed while it is in flight are
            // not the values cached on success.
            apiInterface.updateProfile(token.value, name, bio)
                .enqueue(object : Callback<CommonResponse> {
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        log(TAG, "onFailure: error in getMyBlog " + t.message)

                        Toast.makeText(
                            this@Settings,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        // As in initData, a 401 falls through to the non-200 branch after logOut.
                        if (response.code() == 401) {
                            logOut(this@Settings, "Settings updateProfile")
                        }
                        if (response.code() == 200) {
                            val commonResponse = response.body()
                            if (commonResponse != null) {
                                if (commonResponse.error) {
                                    showSnackBar(
                                        commonResponse.message,
                                        binding.settingsLayout,
                                        Snackbar.LENGTH_LONG
                                    )
                                } else {
                                    // The cache changes only after the server accepts the update,
                                    // so a failed save leaves the old values for the next
                                    // initViews.
                                    preferenceManager.saveString("userName", name)
                                    preferenceManager.saveString("userBio", bio)
                                    showSnackBar(
                                        commonResponse.message,
                                        binding.settingsLayout,
                                        Snackbar.LENGTH_LONG
                                    )
                                    // The screen closes right after the success snackbar is shown
                                    // on its own layout.
                                    finish()
                                }
                            } else {
                                Toast.makeText(
                                    this@Settings,
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            //Error
                            Toast.makeText(
                                this@Settings,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                })
        } else {
            Toast.makeText(this, "Please fill Name and Bio", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * This upload uses a Retrofit instance built by RetrofitManager rather than the apiInterface
     * used for the profile calls, and the progress dialog stays up until one of the callbacks
     * dismisses it.
     */
    private fun updateProfileImage(imageUri: Uri) {
        progressManager.showProgress("Uploading profile, Please wait!!")
        val api = RetrofitManager.getRetrofit().create(APIInterface::class.java)

        //creating file part
        var filePart: MultipartBody.Part? = null
        // If prepareFilePart throws, filePart stays null and the request below is still sent with
        // a null part.
        try {
            filePart = prepareFilePart("profile", imageUri, this)
        } catch (e: Exception) {
            log(TAG, "postBlog: this is exception in creating image " + e.message)
        }

        // The "profile" part name set above and changeProfileImage are the only differences from
        // updateCoverImage.
        api.changeProfileImage(token.value, filePart).enqueue(object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                log(TAG, "onFailure: error in getMyBlog " + t.message)

                Toast.makeText(
                    this@Settings,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                // Dismissing first means the dialog closes on every response code, including 401
                // before logOut runs.
                progressManager.dismiss()
                if (response.code() == 401) {
                    logOut(this@Settings,"Settings updateProfileImage")
                }
                if (response.code() == 200) {
                    val commonResponse = response.body()
                    if (commonResponse != null) {
                        // The message is shown whatever the error flag holds, and no preference is
                        // updated, so initViews keeps showing the cached image until initData
                        // runs.
                        showSnackBar(
                            commonResponse.message,
                            binding.settingsLayout,
                            Snackbar.LENGTH_LONG
                        )
                    } else {
                        Toast.makeText(
                            this@Settings,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    //Error
                    Toast.makeText(
                        this@Settings,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }

    /**
     * Same flow as updateProfileImage, with part name "cover" and the changeCoverImage endpoint.
     */
    private fun updateCoverImage(imageUri: Uri) {
        progressManager.showProgress("Uploading cover, Please wait!!")
        val api = RetrofitManager.getRetrofit().create(APIInterface::class.java)

        //creating file part
        var filePart: MultipartBody.Part? = null
        try {
            // A failure here also leaves filePart null and still sends the request.
            filePart = prepareFilePart("cover", imageUri, this)
        } catch (e: Exception) {
            log(TAG, "postBlog: this is exception in creating image " + e.message)
        }

        api.changeCoverImage(token.value, filePart).enqueue(object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                log(TAG, "onFailure: error in getMyBlog " + t.message)

                Toast.makeText(
                    this@Settings,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                // Dismissed before the status check so the dialog never outlives the call.
                progressManager.dismiss()
                if (response.code() == 401) {
                    logOut(this@Settings,"Settings updateCoverImage")
                }
                if (response.code() == 200) {
                    val commonResponse = response.body()
                    if (commonResponse != null) {
                        // As with the avatar, the server message is shown without checking the
                        // error flag.
                        showSnackBar(
                            commonResponse.message,
                            binding.settingsLayout,
                            Snackbar.LENGTH_LONG
                        )
                    } else {
                        Toast.makeText(
                            this@Settings,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    //Error
                    Toast.makeText(
                        this@Settings,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }

    /**
     * Branches on resultCode only; requestCode is ignored, so any result reaching this activity
     * takes the same path.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The !! below throws NullPointerException if an OK result carries no data URI.
                val fileUri = data?.data
                if (isImageProfile(fileUri!!)) {
                    // The preview appears before the upload finishes and stays even if the upload
                    // then fails.
                    userGlide.load(fileUri).into(binding.settingsUserImage)
                    updateProfileImage(fileUri)
                } else {
                    coverGlide.load(fileUri).into(binding.settingsUserCoverImage)
                    updateCoverImage(fileUri)
                }
            }
            // Shows the picker's own error text for its error result code.
            ImagePicker.RESULT_ERROR -> Toast.makeText(
                this@Settings,
                ImagePicker.getError(data),
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(this@Settings, "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Decides avatar versus cover by shape: square means avatar, so 500 by 500 gives true and 1000
     * by 500 gives false.
     */
    private fun isImageProfile(uri: Uri): Boolean {
        val options = BitmapFactory.Options()
        // Only the header is read, so no pixel memory is allocated just to learn the size.
        options.inJustDecodeBounds = true

        // Just decode the bounds
        val path = uri.path
        // uri.path is used as a file path, so this reads dimensions only when the URI names a file
        // on disk; if decoding fails, BitmapFactory sets both sizes to -1, which compare equal and
        // route the image to the avatar upload.
        BitmapFactory.decodeFile(File(path!!).absolutePath, options)

        // Raw height and width of image
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        return imageHeight == imageWidth
    }
}
