/*
 * Drives a settings screen whose buttons open a feedback dialog, a theme picker, a fixed blog
 * post, a translation-language picker, a cache-clearing prompt and a donation purchase. onCreate
 * inflates the binding, then initClasses builds the billing client with this activity as its
 * purchase listener, initViews attaches every click handler, and initPurchases connects to
 * billing. That order matters because initPurchases uses billingClient, which initClasses must
 * already have built. The connection callback queries the one in-app product and stores
 * billingFlowParams, which the donate dialog reads at tap time. Purchase results return through
 * onPurchasesUpdated, and feedback is posted through the inherited apiInterface while a progress
 * indicator shows.
 */
package com.welvivio.myblog.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ActivityOtherSettingsBinding
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.LanguageModel
import com.welvivio.myblog.sheets.ChangeThemeSheet
import com.welvivio.myblog.sheets.ThemeType
import com.welvivio.myblog.utils.UtilsManager
import com.welvivio.myblog.utils.UtilsManager.log

import dagger.hilt.android.AndroidEntryPoint

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class OtherSettingsActivity : Hilt_OtherSettingsActivity(), PurchasesUpdatedListener {

    /**
     * Assigned in onCreate before initViews runs; every handler below reaches its views through
     * it.
     */
    lateinit var binding: ActivityOtherSettingsBinding
    private lateinit var billingClient: BillingClient
    private lateinit var purchasesUpdateListener: PurchasesUpdatedListener
    /**
     * Stays null until the product query in initPurchases finds the product, and stays null if the
     * connection or query fails; the donate button checks it before launching a purchase.
     */
    private var billingFlowParams: BillingFlowParams? = null
    /**
     * Only the DEVELOPER_ERROR branch sets this to true, and only the OK branch reads it to choose
     * between two thank-you messages; it is not saved, so a new activity instance starts at false.
     */
    private var alreadyPurchased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before initViews, because every handler there reads
        // views from it.
        binding = ActivityOtherSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClasses()
        initViews()
        initPurchases()
    }

    override fun initClasses() {
        super.initClasses()
        // Registering the activity as the listener means purchase outcomes arrive at
        // onPurchasesUpdated rather than at a separate object.
        purchasesUpdateListener = this
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    override fun initViews() {
        //top bar setup
        binding.topBar.topBarTitleTextView.text = "Other Settings"
        binding.topBar.topBarBackView.visibility = View.VISIBLE
        binding.topBar.topBarBackView.setOnClickListener {
            onBackPressed()
        }

        //feedback clicked
        binding.settingsFeedbackBtn.setOnClickListener {
            showFeedbackDialog()
        }

        //theme setup text
        when (preferenceManager.theme) {
            ThemeType.DARK -> binding.settingsThemeBtn.text = "Dark theme"
            ThemeType.LIGHT -> binding.settingsThemeBtn.text = "Light theme"
            ThemeType.SYSTEM -> binding.settingsThemeBtn.text = "System matched theme"
        }

        //click on privacy policy button
        binding.settingsPrivacyBtn.setOnClickListener {
            val intent = Intent(this, ViewBlog::class.java)
            // Opens ViewBlog with a fixed ID passed under the "keyBlogID" extra.
            intent.putExtra("keyBlogID", "IP8iTLSgQ536fva554pd")
            startActivity(intent)
        }

        //translate text button clicked
        binding.settingsTranslationBtn.setOnClickListener {
            val list = mutableListOf<String>()
            // The asset is read and parsed on every tap; a missing or malformed file would throw
            // here on the main thread.
            val model: LanguageModel = Gson().fromJson(
                readAssetsFile(
                    assets,
                    "google_translate_language.json"
                ), LanguageModel::class.java
            )
            // The prompt at index 0 shifts every language by one place, which the save handler
            // undoes by subtracting 1.
            list.add(0, "Select your language")
            // When data is null the list holds only the prompt; a null item still adds an entry,
            // because toString on a null name gives the text "null".
            model.data?.forEach { item ->
                list.add(item?.name.toString())
            }
            val languageAdapter = ArrayAdapter(this, android.R.layout.select_dialog_item, list)
            val builder = AlertDialog.Builder(this)
            val view =
                LayoutInflater.from(this).inflate(R.layout.dialog_select_language_layout, null)
            builder.setCancelable(true)
            builder.setView(view)
            val okBtn: TextView = view.findViewById(R.id.dialogWarningOkBtn)
            val languageAutoComplete: Spinner =
                view.findViewById(R.id.translateAuthCompleteTextView)
            val saveLayout: LinearLayout = view.findViewById(R.id.languageSaveLayout)
            val note: TextView = view.findViewById(R.id.selectLanguageDialogNoteView)

            // Hides the save layout and the note so the shared dialog layout shows only the
            // spinner and the button.
            saveLayout.visibility = View.GONE
            note.visibility = View.GONE
            okBtn.text = "Save"

            languageAutoComplete.adapter = languageAdapter

            val dialog = builder.create()
            // The double bang assumes create() has given the dialog a window, which it needs for
            // the transparent background.
            val window = dialog.window!!
            // set transparent background
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //save the language selected
            okBtn.setOnClickListener {
                // Position 0 is the prompt, so it is rejected; for example, spinner position 3
                // saves the code of data[2].
                if (languageAutoComplete.selectedItemPosition > 0) {
                    preferenceManager.saveString(
                        "keyTranslatorSavedLanguage",
                        model.data?.get(languageAutoComplete.selectedItemPosition - 1)?.code.toString()
                    )
                    Toast.makeText(this, "Translation language changed", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                } else {
                    Toast.makeText(this, "Please select a language", Toast.LENGTH_SHORT).show()
                }
            }
            // Closing the dialog without saving leaves the stored translation language unchanged.
            dialog.setCancelable(true)
            dialog.show()

        }

        //handel theme btn clicked
        binding.settingsThemeBtn.setOnClickListener {
            val theme = preferenceManager.theme
            // The sheet starts from the stored theme; its callback saves the choice first, then
            // updates the label and applies the matching AppCompat night mode.
            ChangeThemeSheet(theme) {
                preferenceManager.saveTheme(it)
                when (it) {
                    ThemeType.DARK -> {
                        binding.settingsThemeBtn.text = "Dark theme"
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    ThemeType.LIGHT -> {
                        binding.settingsThemeBtn.text = "Light theme"
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    ThemeType.SYSTEM -> {
                        binding.settingsThemeBtn.text = "System matched theme"
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                }
            }.show(supportFragmentManager, "ChangeTheme")
        }

        //Clear the app cache data
        val cacheSize = String.format("%.2f", getCacheSize().toFloat())
        binding.settingsClearAppData.text = "Clear $cacheSize MB App data"
        binding.settingsClearAppData.setOnClickListener {
            // Passes the size measured before deletion, so the later toast reports how much was
            // removed.
            clearCache(getCacheSize().toFloat())
        }

        binding.settingsDonateBtn.setOnClickListener {
            log(TAG, "Donate button clicked!!")
            // Touching outside does not close this dialog; it closes only through the no button.
            val dialog = Dialog(this)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.dialog_donation)
            val window = dialog.window!!
            // set transparent background
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //init dialog
            val noBtn = dialog.findViewById<TextView>(R.id.dialogWarningNoBtn)
            val yesBtn = dialog.findViewById<TextView>(R.id.dialogWarningOkBtn)

            noBtn.setOnClickListener {
                dialog.dismiss()
            }

            // The yes button does not dismiss the dialog. The response code of launchBillingFlow
            // is discarded, and the actual outcome arrives later in onPurchasesUpdated; if the
            // product query has not succeeded yet, the tap only logs.
            yesBtn.setOnClickListener {
                billingFlowParams?.let {
                    billingClient.launchBillingFlow(this, it).responseCode
                } ?: log(TAG, "billingFlowParams is null")

            }

            dialog.show()


        }

    }

    private fun initPurchases() {
        // The connection is asynchronous, so billingFlowParams is filled in some time after
        // onCreate returns, not during it.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The product is queried only when the connection succeeds; any other code goes to
                // the failure log.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    log(TAG, "Connection with billing is done = ${billingResult.debugMessage}")
                    //query the product info
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(PRODUCT_ID)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            )
                            .build()
                    billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams
                    ) { billingResult, productDetailsList ->

                        var productDetails: ProductDetails? = null
                        // Only the first returned entry is used; an empty list leaves
                        // productDetails null and is logged together with the query parameters.
                        if (productDetailsList.isNotEmpty()) {
                            productDetails = productDetailsList[0]
                            log(
                                TAG,
                                "Billing result found = ${billingResult.debugMessage}"
                            )
                            log(
                                TAG,
                                "Billing result of product details list = ${productDetailsList[0]}"
                            )
                        } else {
                            log(
                                TAG,
                                "Billing product not found on the play store monetization tab${billingResult.debugMessage} \n $queryProductDetailsParams"
                            )
                        }

                        // Flow parameters are built only when a product was found, so a missing
                        // product leaves the donate button doing nothing but log.
                        productDetails?.let {
                            billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(
                                    ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(it)
                                            .build()
                                    )
                                )
                                .build()

                        }


                    }


                } else {
                    // No retry is made here, so billingFlowParams stays null for the life of this
                    // activity.
                    log(TAG, "Billing connection failed!!!!!!!!!!!!!!!!!!!!!!!!")
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only logs; nothing here reconnects, so later purchase launches use the
                // disconnected client.
                log(TAG, "Billing connection lost!!@@@@")
            }
        })
    }

    /**
     * Reads the whole asset as one string; use closes the reader even if reading throws.
     */
    private fun readAssetsFile(assets: AssetManager, fileName: String): String =
        assets.open(fileName).bufferedReader().use { it.readText() }

    //delete the app cache data
    private fun clearCache(fileSize: Float) {
        // Nothing is deleted unless the user picks Clear; No only closes the prompt.
        AlertDialog.Builder(this)
            .setTitle("Clear app data")
            .setMessage("Clear app data to get more memory on your storage \nThis will clear your Drafts because they are stored on device only ")
            .setPositiveButton("Clear") { dialog, which ->
                dialog.dismiss()
                // Removes the cache directory tree; its Boolean result is not checked, so the
                // toast shows even if some files remain.
                cacheDir.deleteRecursively()
                // fileSize is the size passed in before deletion, so it is not remeasured here.
                Toast.makeText(this, "$fileSize MB freed", Toast.LENGTH_SHORT).show()
                // Remeasures after deletion so the button label shows what is left, normally 0.00.
                val cacheSize = String.format("%.2f", getCacheSize().toFloat())
                binding.settingsClearAppData.text = "Clear $cacheSize MB App data"
            }
            .setNegativeButton("No") { dialog, which -> dialog.dismiss() }
            .show()
    }

    //get the app cache data size
    private fun getCacheSize(): Long {
        // Walks every entry under cacheDir, children before parents, and adds each one's length()
        // into a Long.
        val cacheSize: Long = cacheDir.walkBottomUp().fold(0) { acc, file -> acc + file.length() }
        // Integer division drops the remainder: 5,767,168 bytes gives 5 MB, and anything under 1
        // MB gives 0, so the "%.2f" labels always end in .00.
        return cacheSize / 1024 / 1024
    }

    private fun showFeedbackDialog() {
        val dialog = Dialog(this)
        // The dialog can be closed only by cancel or by a finished request, not by touching
        // outside.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.feedback_dialog)
        val window = dialog.window!!
        // set transparent background
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //init dialog
        binding.settingsLayout.post {
            val width = binding.settingsLayout.width - 100
            dialog.findViewById<LinearLayout>(R.id.feedbackLayout).layoutParams.width = width
        }
        val feedbackTextInputLayout =
            dialog.findViewById<TextInputLayout>(R.id.feedbackTextInputLayout)
        val cancelBtn = dialog.findViewById<TextView>(R.id.cancelBtn)
        val submitBtn = dialog.findViewById<TextView>(R.id.submitBtn)
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        submitBtn.setOnClickListener {

            // The double bang assumes the TextInputLayout in the layout wraps an EditText.
            val feedbackString: String = feedbackTextInputLayout.editText!!.text.toString()
            // Only an empty string is rejected; text made of spaces alone is still sent.
            if (feedbackString.isNotEmpty()) {
                Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show()
                // The dialog stays open here; sendFeedback closes it only when the server replies
                // with 200 and a body.
                sendFeedback(feedbackString, dialog)
            } else {
                Toast.makeText(this, "Please enter your feedback", Toast.LENGTH_SHORT).show()
            }
        }


        dialog.show()
    }

    private fun sendFeedback(feedbackMessage: String, dialog: Dialog) {
        // The stored user name may be null and is passed on unchanged.
        val name: String? = preferenceManager.getString("userName")
        val call: Call<CommonResponse> =
            apiInterface.feedback(UtilsManager.token.value, feedbackMessage, name)
        // Every path through both callbacks dismisses this progress indicator first.
        progressManager.showProgress()
        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {

                progressManager.dismiss()
                // A 401 logs the user out, and because 401 is not 200 it then also reaches the
                // "Something went wrong" branch below.
                if (response.code() == 401) {
                    UtilsManager.logOut(
                        this@OtherSettingsActivity,
                        "Settings feedbackCall"
                    )
                }

                if (response.code() == 200) {
                    if (response.body() != null) {
                        val body = response.body()!!
                        // Whether or not the error flag is set, the dialog closes and the server
                        // message is shown; the return only skips the identical code that follows.
                        if (body.error) {
                            dialog.dismiss()
                            Toast.makeText(
                                this@OtherSettingsActivity,
                                response.body()!!.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()

                            return
                        }
                        dialog.dismiss()
                        Toast.makeText(
                            this@OtherSettingsActivity,
                            response.body()!!.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@OtherSettingsActivity,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                        log(
                            TAG,
                            "onResponse: error reporting post response is null ${response.message()}"
                        )

                    }
                } else {
                    Toast.makeText(
                        this@OtherSettingsActivity,
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                    log(
                        TAG,
                        "onResponse: error reporting post response code != 200 ${response.code()}"
                    )
                }
            }

            // Runs on network or conversion failure; the dialog stays open with the text kept.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                Toast.makeText(
                    this@OtherSettingsActivity,
                    "Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
                log(TAG, "onResponse: exception in reporting post ${t.message}")
            }
        })
    }

    /**
     * Called by the billing client for purchases launched from the donate dialog; response codes
     * not listed in this when are ignored without a log.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                log(TAG, "Purchase is canceled by the user!!")
                // A cancelled purchase still shows a thank-you dialog rather than an error.
                AlertDialog.Builder(this)
                    .setTitle("Thank you!! \uD83D\uDE04")
                    .setMessage("Thanks for thinking about donating a coffee to me, even if you didn't completed the purchase, you coming here is really appricating to me, thanks!!")
                    .setNegativeButton("No worries") { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Only logged; the user sees no dialog for an item they already own.
                log(TAG, "Purchase is already owned!!")

            }

            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list only logs; otherwise one dialog is shown for each purchase
                // in the list.
                purchases?.let {
                    for (purchase in it) {
                        log(TAG, "We are processing the purchase ${purchase.orderId}")
                        // True only if a DEVELOPER_ERROR was seen earlier in this same activity
                        // instance.
                        if (alreadyPurchased) {
                            AlertDialog.Builder(this)
                                .setTitle("Thank you!! \uD83D\uDE04\uD83D\uDE04")
                                .setMessage("I think you have already donated a coffee, Thanks!!")
                                .setNegativeButton("Welcome") { dialog, which ->
                                    dialog.dismiss()
                                }
                                .show()
                        } else {
                            AlertDialog.Builder(this)
                                .setTitle("Thank you!! \uD83D\uDE04\uD83D\uDE04")
                                .setMessage("Thanks for buying a coffee for me!! Every coffee helps in making this app a better product, Thanks for your help again!!")
                                .setNegativeButton("Welcome") { dialog, which ->
                                    dialog.dismiss()
                                }
                                .show()
                        }

                    }
                } ?: log(TAG, "onPurchasesUpdated: There is some problem processing the payment!!")
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                log(TAG, "Purchase is not available!!")
                AlertDialog.Builder(this)
                    .setTitle("Error in donating")
                    .setMessage("There was some error while processing the purchases, please try again")
                    .setNegativeButton("Ok") { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

            BillingClient.BillingResponseCode.ERROR -> {
                log(TAG, "Purchase have some error!!")
                AlertDialog.Builder(this)
                    .setTitle("Error in donating")
                    .setMessage("There was some error while processing the purchases, please try again")
                    .setNegativeButton("Ok") { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                log(TAG, "Purchase error by developer!!")
                // This is the only place that sets alreadyPurchased, so the next successful
                // purchase shows the "already donated" message.
                alreadyPurchased = true
                AlertDialog.Builder(this)
                    .setTitle("Error in donating")
                    .setMessage("There was some error while processing the purchases, please try again")
                    .setNegativeButton("Ok") { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                log(TAG, "Purchase feature not supported in this device!!")
                AlertDialog.Builder(this)
                    .setTitle("Error in donating")
                    .setMessage("Maybe your device is not compatible for purchases, thanks anyways")
                    .setNegativeButton("Ok") { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                // Only logged; the user sees no dialog.
                log(TAG, "Purchase item not avialble in the developer console!!")
            }


        }
    }

    companion object {
        private const val TAG = "OtherSettingsActivity"

        //productId
        private const val PRODUCT_ID = "donation"
    }
}
