/*
 * Collects app-wide helpers: navigation, snackbars and logging, image picking, logout, keyboard
 * and network checks, multipart upload parts and URL extraction. The object's one piece of shared
 * state is the token LiveData, which both logout paths clear. Logout always runs the same
 * sequence: clear stored preferences, null the token, sign out of Google and Firebase, then open
 * Login on a fresh task. prepareFilePart depends on getMimeType to type the request body.
 */
package com.welvivio.myblog.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.Login
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

object UtilsManager {
    private const val TAG = "Utilities"
    /**
     * The JvmName keeps the property getter off the JVM name getToken, which would otherwise clash
     * with the getToken function below.
     */
    @get:JvmName("tokenLiveData")
    var token: MutableLiveData<String> = MutableLiveData()
    fun getToken() = token
    fun isValidUrl(url: String): Boolean =
        Patterns.WEB_URL.matcher(url).matches() || url.contains("mail:")

    fun checkDarkMode(context: Context, result: (Boolean) -> Unit) = with(context) {
        // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES reports true; undefined, any
        // other value, or null resources all fall through to false.
        when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                result(true)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                result(false)
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                result(false)
            }

            else -> {
                result(false)
            }
        }
    }

    @JvmStatic
    fun setIntent(context: Context, destination: Class<*>?) {
        val intent = Intent(context, destination)
        context.startActivity(intent)
    }

    @JvmStatic
    fun setIntentNoBackLog(context: Context, destination: Class<*>?) {
        val intent = Intent(context, destination)
        // FLAG_ACTIVITY_NEW_TASK also lets this start from a non-Activity context, as the
        // Application overload of logOut does.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // don't store any backlog of activities
        context.startActivity(intent)

    }

    fun showSnackBar(message: String?, view: View?, snackbarLength: Int) {
        var length = Snackbar.LENGTH_SHORT
        // Only 1 selects LENGTH_LONG; every other value, 0 included, gives LENGTH_SHORT. view and
        // message must be non-null.
        if (snackbarLength == 1) {
            length = Snackbar.LENGTH_LONG
        }
        val snackbar = Snackbar.make(view!!, message!!, length)
        snackbar.show()
    }

    // use for error log
    // id tag used to differentiate to which activity
    @JvmStatic
    fun log(tag: String?, message: String) {
        // Every message is logged at error level with a "showLog: " prefix.
        Timber.tag(tag).e("showLog: $message")
    }

    fun sendToMain(context: Context) {
        setIntentNoBackLog(context, MainActivity::class.java)
    }

    fun profilePicker(container: Activity?) {
        // Forces a square crop and caps the result at 1080 by 1080 before starting the picker.
        ImagePicker.with(container!!)
            .crop()
            .cropSquare()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start()
    }

    // post picker has one parameters: boolean
    // 1. crop: whether to crop the image to a 2:1 ratio
    fun postPicker(container: Activity?, crop: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without camera permission, the picker is not started. Only the permission request is
            // sent, so the caller has to invoke postPicker again once permission is granted.
            if (container!!.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Timber.tag(TAG).e("onCreate: Permission granted")
                if (crop) {

                    // crop = true fixes a 2:1 aspect ratio; the else branch leaves the crop free.
                    ImagePicker.with(container)
                        .crop(2f, 1f)
                        .compress(512)
                        .start()
                } else {
                    ImagePicker.with(container)
                        .crop()
                        .compress(512)
                        .start()
                }
            } else {
                Timber.tag(TAG).e("onCreate: Permission NOT granted")
                container.requestPermissions(arrayOf(Manifest.permission.CAMERA), 0x64)
            }
        } else {
            // Below Marshmallow there are no runtime permissions, so the picker starts straight
            // away.
            if (crop) {
                ImagePicker.with(container!!)
                    .crop(2f, 1f)
                    .compress(512)
                    .start()
            } else {
                ImagePicker.with(container!!)
                    .crop()
                    .compress(512)
                    .start()
            }
        }
    }

    fun logOut(context: Context, from: String) {
        val dialog = Dialog(context)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val cancelBtn = dialog.findViewById<TextView>(R.id.cancelBtn)
        val submitBtn = dialog.findViewById<TextView>(R.id.submitBtn)
        cancelBtn.setOnClickListener { dialog.dismiss() }
        // Confirming hands the dialog to the private overload so it can be dismissed before
        // navigating.
        submitBtn.setOnClickListener {
            logOut(
                dialog,
                context
            )
        }
        dialog.show()
        log(TAG, "logout dialog called from $from")
    }

    fun logOut(context: Application) {
        // Used where no Activity is at hand; a toast stands in for the confirmation dialog.
        Toast.makeText(context, "You are logged out, please login again", Toast.LENGTH_SHORT).show()
        val prefs = PreferenceManager(context)
        prefs.clearPreferences()
        // Assigning value is LiveData.setValue, which has to run on the main thread.
        token.value = null
        googleSignOut(context)
        Firebase.auth.signOut()
        setIntentNoBackLog(context, Login::class.java)
    }

    private fun logOut(dialog: DialogInterface, context: Context) {
        val preferenceManager = PreferenceManager(context)
        preferenceManager.clearPreferences()
        token.value = null
        googleSignOut(context)
        Firebase.auth.signOut()
        dialog.dismiss()
        setIntentNoBackLog(context, Login::class.java)
    }

    private fun googleSignOut(context: Context) {
        //sign out from google
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val googleSignInClient =
            GoogleSignIn.getClient(context, googleSignInOptions)
        val task = googleSignInClient.signOut()
        // an Application context is not an Activity, so the listener is not bound to one then
        if (context is Activity) {
            // The Activity-scoped listener is removed when that Activity stops, so the extra
            // Firebase sign-out can be skipped if the screen goes away first.
            task.addOnCompleteListener(context) {
                val auth = FirebaseAuth.getInstance()
                auth.signOut()
            }
        } else {
            task.addOnCompleteListener {
                val auth = FirebaseAuth.getInstance()
                auth.signOut()
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    }

    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and it reports both isConnected and
        // isConnectedOrConnecting.
        return !(connectivityManager.activeNetworkInfo == null
                || !connectivityManager.activeNetworkInfo?.isConnected!!
                || !connectivityManager.activeNetworkInfo?.isConnectedOrConnecting!!)
    }

    fun showNetworkError(context: Context?) {
        // Not cancelable, so only the Ok button closes it.
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setCancelable(false)
        alertDialog.setTitle("Network Error")
        alertDialog.setMessage("Unable to connect to internet")
        alertDialog.setPositiveButton("Ok") { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        alertDialog.show()
    }

    fun prepareFilePart(partName: String?, fileUri: Uri, context: Context): MultipartBody.Part {
        // The File is taken from the URI's path, and its name becomes the part's filename.
        val file = File(fileUri.path!!)
        var requestFile: RequestBody? = null
        try {
            val mimeType = getMimeType(fileUri, context)
            // A null MIME type throws inside this try, so requestFile stays null and the exception
            // is only logged.
            requestFile = RequestBody.create(MediaType.parse(mimeType!!), file)
        } catch (e: Exception) {
            e.printStackTrace()
            log(
                TAG, "prepareFilePart: exception with requestFile " + e.message + " "
                        + e.cause
            )
        }
        try {
            log(
                TAG,
                "prepareFilePart: this is requestFile " + requestFile!!.contentType() + " " +
                        requestFile.contentLength() + " " + requestFile + " " + requestFile
            )
        } catch (e: IOException) {
            e.printStackTrace()
            log(TAG, "prepareFilePart: io exception " + e.message)
        }
        // partName and requestFile must both be non-null here.
        return MultipartBody.Part.createFormData(partName!!, file.name, requestFile!!)
    }

    private fun getMimeType(uri: Uri?, context: Context): String? {
        var mimeType: String? = null
        try {
            mimeType = if (uri!!.scheme == ContentResolver.SCHEME_CONTENT) {
                val cr = context.contentResolver
                cr.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(
                        Locale.getDefault()
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log(TAG, "getMimeType: exception in getMimeType " + e.message)
        }
        return mimeType
    }

    /**
     * Media type for plain-text multipart fields that go alongside file parts.
     */
    fun getTextMediaType(): MediaType? {
        return MediaType.parse("text/plain")
    }

    fun extractUrls(text: String?): List<String> {
        val containedUrls: MutableList<String> = java.util.ArrayList()
        val urlRegex =
            "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w:#@%/;$()~_?+-=\\\\.&]*)"
        val pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
        // A null text yields an empty list rather than an error.
        if (text != null) {
            val urlMatcher = pattern.matcher(text)
            while (urlMatcher.find()) {
                // Each match is copied out in order of appearance, and duplicates are kept.
                containedUrls.add(
                    text.substring(
                        urlMatcher.start(0),
                        urlMatcher.end(0)
                    )
                )
            }
        }
        return containedUrls
    }

}
