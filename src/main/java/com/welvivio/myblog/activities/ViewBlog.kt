/*
 * Shows one blog post fetched by id, with a list of recent posts under it, and handles liking,
 * bookmarking, sharing, reporting, editing, deleting, awards, comments and an optional
 * translation. onCreate inflates the binding and calls initClasses, which works out the blog id
 * from an intent extra or a deep link and starts a remote-config fetch that shows or hides the
 * translate button. Each onResume calls initData, which requests the post through getBlogData and
 * the recent posts at the same time. Within this class, initViews runs only from the success
 * callbacks of getBlogData and getTranslateService, because it reads the lateinit blog fields
 * those callbacks fill. The like and bookmark flags change only after a successful server reply
 * and are then copied into the selected state of their views.
 */
package com.welvivio.myblog.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.adapter.ExplorePostAdapter
import com.welvivio.myblog.databinding.ActivityViewBlogBinding
import com.welvivio.myblog.interfaces.BlogMoreClickListener
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.BlogTranslatedModel
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.ExploreRecentModel
import com.welvivio.myblog.model.LanguageModel
import com.welvivio.myblog.model.ShareModel
import com.welvivio.myblog.model.SingleBlogModel
import com.welvivio.myblog.sheets.AwardSheet
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.sheets.MoreSheet
import com.welvivio.myblog.sheets.ReportSheet
import com.welvivio.myblog.utils.UtilsManager.checkDarkMode
import com.welvivio.myblog.utils.UtilsManager.getToken
import com.welvivio.myblog.utils.UtilsManager.isValidUrl
import com.welvivio.myblog.utils.UtilsManager.log
import com.welvivio.myblog.utils.UtilsManager.logOut
import com.welvivio.myblog.utils.UtilsManager.showSnackBar

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.internal.Ref

import jp.wasabeef.richeditor.RichEditor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is itself the listener passed to MoreSheet (through moreClicked), to the
 * recent-post adapter and to the RichEditor URL callback, so taps in all three arrive as the
 * overrides below.
 */
@AndroidEntryPoint
class ViewBlog : Hilt_ViewBlog(), BlogMoreClickListener, RichEditor.UrlClickListener, PostClickListener {

    /**
     * Stays null only until initClasses resolves it. After that, the many blogID!! uses in click
     * handlers depend on it being set.
     */
    private var blogID: String? = null
    /**
     * These lateinit fields, from here through blogTitle, are assigned together in getBlogData's
     * success branch. Reading any of them before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var blogUserImage: String
    private lateinit var blogImage: String
    private lateinit var blogReadTime: String
    private lateinit var blogHashtags: String
    private lateinit var blogDate: String
    private lateinit var blogUserName: String
    /**
     * Mirrors the server's isBookmarked flag. bookmark() sets it explicitly to true or false after
     * a successful add or remove.
     */
    private var blogIsBookmarked: Boolean = false
    /**
     * Mirrors the server's isLiked flag. like() inverts it only after the server reports success.
     */
    private var blogIsLiked: Boolean = false
    private lateinit var blogText: String
    private lateinit var blogTitle: String
    /**
     * Used only for the views label in initViews, where a count of exactly 1 gets the singular
     * word.
     */
    private var blogViews: Int = 0
    /**
     * Author id passed to UserProfile when the author's name or picture is tapped and the post is
     * neither owned nor anonymous.
     */
    private lateinit var uid: String
    /**
     * True when the server's anon field is the string "1". In that case, profile taps show a toast
     * instead of opening the author.
     */
    private var isAnon: Boolean = false
    /**
     * Decides whether profile taps open MyProfile and is handed to MoreSheet as its owner flag.
     */
    private var blogIsOwned: Boolean = false
    lateinit var binding: ActivityViewBlogBinding
    /**
     * Reassigned on every moreClicked call. hideMoreSheet tolerates it never having been assigned.
     */
    private lateinit var moreSheet: MoreSheet
    /**
     * Set by the checkDarkMode callback and used to pick the dark or light stylesheet for the post
     * body.
     */
    private var isDarkModeOn: Boolean = false
    /**
     * Built once in initClasses with the blog id resolved there, so it always refers to the post
     * this activity opened with.
     */
    private lateinit var awardSheet: AwardSheet
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Handed to the adapter in initClasses. Every change made to it here is followed by a matching
     * notify call, so the adapter's positions stay in step.
     */
    private lateinit var explorePostList: MutableList<ExploreRecentModel.Blog>
    private lateinit var explorePostAdapter: ExplorePostAdapter

    /**
     * The qualifier names pick which injected Glide manager is used: this one loads the post's
     * cover image.
     */
    @Inject
    @Named("postGlide")
    lateinit var blogGlide: RequestManager

    /**
     * This one loads the author's profile picture, with the default_user placeholder.
     */
    @Inject
    @Named("userGlide")
    lateinit var userGlide: RequestManager
    /**
     * Only read in this class. Because it stays 1, each recent-posts response clears the list
     * before adding its items.
     */
    private var pageNo = 1

    /**
     * The binding is assigned before initClasses, because the remote-config callback started there
     * writes to binding.viewBlogTranslateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClasses()
    }


    /**
     * Runs on every return to the screen, so coming back from Comments, NewBlog or another screen
     * fetches the post and recent list again and rebinds them.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Prepares state that does not depend on the fetched post: the adapter, ads, the blog id, the
     * award sheet, the dark-mode flag and remote config.
     */
    override fun initClasses() {
        super.initClasses()
        // The list must exist before the adapter is built from it; initData later clears and
        // refills the same list.
        explorePostList = arrayListOf()
        explorePostAdapter = ExplorePostAdapter(explorePostList, this, this)


        // Ads are initialised here, ahead of the loadAd call made in initViews.
        MobileAds.initialize(this) {}

        // A launch from inside the app supplies the id as the "keyBlogID" extra; a missing extra
        // falls through to the deep-link path below.
        blogID = intent.getStringExtra("keyBlogID")
        // For a deep link the id comes from the intent URI. If the intent has no data,
        // data.toString() yields the text "null", and that becomes the id.
        if (blogID == null) {
            val data: Uri? = intent.data
            val action = intent.action
            log(
                TAG,
                "initClasses: this is data ${getBlogFromUrl(data.toString())} this is action $action"
            )
            // getBlogFromUrl returns a non-null String, so blogID is never null after this block
            // and the blogID!! below cannot throw.
            blogID = getBlogFromUrl(data.toString())
        }

        log(TAG, "initClasses: this is blog id $blogID")

        // Logs only whether a token exists, never its value.
        log(TAG, "initClasses: this is token ${if (getToken().value.isNullOrEmpty()) "missing" else "present"}")

        awardSheet = AwardSheet(blogID!!)
        checkDarkMode(this) { isDarkModeOn = it }
        log(TAG, "this is isDarkModeOn = $isDarkModeOn")

        remoteConfig = Firebase.remoteConfig

        // With a 60-second minimum interval, a fetchAndActivate within a minute of a previous
        // fetch reuses the cached values.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults apply until fetched values are activated, including when the fetch
        // fails.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener is registered with the activity, so the Tasks API drops it once the
        // activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // task.result is true only when newly fetched values were activated by this
                    // call.
                    val updated = task.result
                        log(TAG, "Config params updated: $updated")
                        // The translate button's visibility follows the remote flag. If the fetch
                        // fails, the button keeps whatever visibility it already had.
                        val translatorOn = remoteConfig[TRANSLATOR_ON_API].asBoolean()
                        log(
                            TAG, """
                        this is translator_on = ${remoteConfig[TRANSLATOR_ON_API].asBoolean()}
                    """.trimIndent()
                        )
                        binding.viewBlogTranslateView.isVisible = translatorOn
                } else {
                    log(TAG, "Config params error: ${task.exception?.message}")
                }
            }
    }

    // Deep links carry the blog id after either the API or the web blog path
    private fun getBlogFromUrl(url: String): String {
        // The "myblogs" test picks which prefix to strip. If the matching prefix is absent, the
        // whole trimmed URL is returned; for example, the web prefix followed by 42 gives "42".
        return if(url.contains("myblogs")) {
            url.replace("https://myblogs.blogapp.example/myblog/api/v3/blog/", "").trim()
        } else {
            url.replace("https://project.blogapp.example/blog/", "").trim()
        }
    }

    /**
     * Binds the fetched fields to the views and wires every click listener. Because it runs after
     * each fetch and after a translation, the ad is reloaded, the adapter is set again and each
     * setOnClickListener replaces the previous listener.
     */
    override fun initViews() {

        val adRequest = AdRequest.Builder().build()
        binding.viewBlogAdView.loadAd(adRequest)
        binding.singlePostItemTitleView.text = blogTitle
        // The stored value already begins with '#'. All '#' are removed and one is added back, so
        // "#travel" is shown as "#travel" and not "##travel".
        binding.singlePostItemTagView.text =
            "#${blogHashtags.replace("#", "").trim()}"
        binding.singlePostItemNameView.text = blogUserName
        binding.singlePostItemReadTimeView.text = blogReadTime
        binding.singlePostItemDateView.text = blogDate

        binding.viewBlogRecentRecyclerView.adapter = explorePostAdapter


        // Only these three entities are turned back into characters before the HTML is given to
        // the editor; other escaped entities are left as they are. blogText itself is overwritten,
        // so a later initViews call sees the already-converted text.
        blogText = blogText.replace("&lt;", "<")
        blogText = blogText.replace("&quot;", "\"")
        blogText = blogText.replace("&nbsp;", " ")
        // The post body is wrapped in a single div before it is set as the editor's HTML.
        binding.singlePostItemBlogView.html = "<div>${blogText}</div>"
        // Input is disabled, so the rich editor serves only as a read-only HTML viewer.
        binding.singlePostItemBlogView.setInputEnabled(false)
        binding.singlePostItemBlogView.setEditorFontColor(ContextCompat.getColor(this, R.color.darkHint))
        binding.singlePostItemBlogView.setTextColor(ContextCompat.getColor(this, R.color.darkHint))

        // The stylesheet is chosen from the dark-mode flag set in initClasses.
        if (isDarkModeOn) {
            binding.singlePostItemBlogView.loadCSS("file:///android_asset/style_css_dark.css")
        } else {
            binding.singlePostItemBlogView.loadCSS("file:///android_asset/style_css.css")
        }

        binding.singlePostItemBlogView.setOnUrlListener(this)

        // Example: 1 gives "1 view", while 0 or 5 give "0 views" or "5 views".
        val views = if (blogViews != 1) " views" else " view"
        binding.itemBlogHoriViewsView.text = "$blogViews$views"


        // The same stylesheet is loaded again once the editor reports its initial load, so the
        // loaded page carries it. Focus is also moved to the parent layout so the read-only editor
        // does not keep it.
        binding.singlePostItemBlogView.setOnInitialLoadListener(RichEditor.AfterInitialLoadListener {
            if (it) {
                binding.singlePostItemBlogView.clearFocusEditor()
                binding.viewBlogParentLayout.requestFocus()

                if (isDarkModeOn) {
                    binding.singlePostItemBlogView.loadCSS("file:///android_asset/style_css_dark.css")
                } else {
                    binding.singlePostItemBlogView.loadCSS("file:///android_asset/style_css.css")
                }


                // Toggles the soft keyboard for the editor's window with the SHOW_IMPLICIT flag
                // once the editor has finished loading.
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInputFromWindow(
                    binding.singlePostItemBlogView.windowToken,
                    InputMethodManager.SHOW_IMPLICIT,
                    0
                )
            }
        })

        // Brings the like and bookmark views in line with the freshly loaded flags.
        likeImage(blogIsLiked)
        bookMarkImage(blogIsBookmarked)



        // The server's "no image" text marks a post without a cover, so the image view is hidden.
        // shareClicked makes the same check.
        if (blogImage.contains("no image")) {
            binding.singlePostItemImageView.visibility = View.GONE
        } else {
            // applyDefaultRequestOptions sets the placeholder on the injected manager itself, so
            // it also applies to later loads made through that manager.
            blogGlide
                .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.blog_placeholder))
                .load(blogImage)
                .into(binding.singlePostItemImageView)
        }
        userGlide
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.default_user)
            )
            .load(blogUserImage)
            .into(binding.singlePostItemProfileImageView)

        binding.singlePostBackView.setOnClickListener {
            onBackPressed()
        }

        binding.singlePostCommentView.setOnClickListener {
            val commentsIntent = Intent(this, Comments::class.java)
            commentsIntent.putExtra("keyBlogID", blogID)
            startActivity(commentsIntent)
        }
        // Users marked loginWithoutToken are first shown the login sheet. Only a successful login,
        // where the callback receives true, goes on to the bookmark call, which then reads
        // blogIsBookmarked as it is at that moment.
        binding.singlePostBookmarkView.setOnClickListener {
            if (!preferenceManager.loginWithoutToken) {
                bookmark(
                    blogBookmarked = blogIsBookmarked,
                    blogId = blogID!!,
                    view = binding.viewBlogParentLayout
                )
            } else {
                LoginSheetFragment {
                    if (it) {
                        bookmark(
                            blogBookmarked = blogIsBookmarked,
                            blogId = blogID!!,
                            view = binding.viewBlogParentLayout
                        )
                    }
                }.show(
                    supportFragmentManager,
                    "login"
                )
            }
        }
        // Same login gate as bookmarking: the like request is sent directly for users with a
        // token, or after the login sheet reports success.
        binding.singlePostLikeView.setOnClickListener {
            if (!preferenceManager.loginWithoutToken) {
                like(blogID!!, binding.viewBlogParentLayout)
            } else {
                LoginSheetFragment {
                    if (it) {
                        like(blogID!!, binding.viewBlogParentLayout)
                    }
                }.show(supportFragmentManager, "login")
            }
        }

        binding.singlePostItemMenuView.setOnClickListener {
            moreClicked(blogIsOwned,blogID!!)
        }
        // Owners go to MyProfile. Others go to UserProfile with the author's uid, unless the post
        // is anonymous, in which case only a toast is shown. The profile picture below does the
        // same.
        binding.singlePostItemNameView.setOnClickListener {
           if(blogIsOwned){
               startActivity(Intent(this@ViewBlog, MyProfile::class.java))
           }else {
               if (!isAnon) {
                   val intent = Intent(this@ViewBlog, UserProfile::class.java)
                   intent.putExtra("uid", uid)
                   startActivity(intent)
               } else {
                   Toast.makeText(this@ViewBlog, "This blog is anonymous", Toast.LENGTH_SHORT).show()
               }
           }
        }

        binding.singlePostItemProfileView.setOnClickListener {
            if(blogIsOwned){
                startActivity(Intent(this@ViewBlog, MyProfile::class.java))
            }else {
                if (!isAnon) {
                    val intent = Intent(this@ViewBlog, UserProfile::class.java)
                    intent.putExtra("uid", uid)
                    startActivity(intent)
                } else {
                    Toast.makeText(this@ViewBlog, "This blog is anonymous", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        binding.singlePostAwardView.setOnClickListener {
            awardSheet.show(supportFragmentManager, "Awards")
        }
        binding.singlePostShareView.setOnClickListener {
            shareClicked(blogID!!)
        }
        // The warning dialog is shown on every tap. On Ok, a saved language is used directly;
        // otherwise the picker dialog lets the user choose one.
        binding.viewBlogTranslateView.setOnClickListener {
            AlertDialog.Builder(this).setTitle("Translation is experimental")
                .setMessage("Translating blogs is experimental and it can only translate to English for now and it might not work how it is supposed to work\nthanks")
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    // This flag is stored here but not read anywhere in this class.
                    preferenceManager.saveBoolean("keyTranslatorWarningMsg", true)
                    if (preferenceManager.getString("keyTranslatorSavedLanguage").isEmpty()) {
                        showChangeTranslateLanguageDialog()
                    } else {
                        getTranslateService(preferenceManager.getString("keyTranslatorSavedLanguage"))
                    }
                }.show()
        }
    }

    /**
     * Reads the whole asset as text, and use closes the reader. A missing file throws IOException.
     */
    private fun readAssetsFile(assets: AssetManager, fileName: String): String =
        assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Builds a spinner of language names read from a bundled JSON asset. The choice is passed to
     * getTranslateService and, if the save box is ticked, stored as the default for later taps.
     */
    private fun showChangeTranslateLanguageDialog() {
        val languageList = arrayListOf<String>()

        val gson = Gson()
        val languageModel = gson.fromJson(
            readAssetsFile(assets, "google_translate_language.json"), LanguageModel::class.java
        )

        // Because the hint takes index 0, spinner position p corresponds to languageModel.data[p -
        // 1].
        languageList.add("Select your language")
        languageModel.data?.forEach {
            // A null entry or a null name still adds a row, showing the text "null".
            languageList.add("${it?.name}")
        }

        val arrayAdapter =
            ArrayAdapter(this, android.R.layout.select_dialog_item, languageList)

        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)

        // The layout is inflated without a parent because the dialog builder attaches it through
        // setView.
        val dialogLayout = inflater.inflate(R.layout.dialog_select_language_layout, null)

        builder.apply {
            setCancelable(true)
            setView(dialogLayout)
        }


        val okBtn = dialogLayout.findViewById<TextView>(R.id.dialogWarningOkBtn)
        val languageAutoComplete =
            dialogLayout.findViewById<Spinner>(R.id.translateAuthCompleteTextView)
        val saveLayout = dialogLayout.findViewById<LinearLayout>(R.id.languageSaveLayout)
        // An ImageView serves as the checkbox; its selected state holds the ticked value, which
        // the surrounding layout toggles.
        val saveCheckBox = dialogLayout.findViewById<ImageView>(R.id.languageSaveCheckBox)



        saveLayout.setOnClickListener {
            saveCheckBox.isSelected = !saveCheckBox.isSelected
        }

        languageAutoComplete.adapter = arrayAdapter

        val dialog = builder.create()
        // A transparent window background lets the inflated layout's own background and shape
        // show. The window is non-null once create() has run.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        okBtn.setOnClickListener {
            // Example: position 3 selects data[2] and sends its code. Position 0, the hint, only
            // shows a toast and leaves the dialog open.
            if (languageAutoComplete.selectedItemPosition > 0) {
                // Position 0 is the "Select your language" hint
                val selectedLanguage =
                    languageModel.data?.get(languageAutoComplete.selectedItemPosition - 1)?.code.toString()
                // Once saved, the translate button skips this picker and uses the stored code
                // directly.
                if (saveCheckBox.isSelected) {
                    preferenceManager.saveString(
                        "keyTranslatorSavedLanguage",
                        selectedLanguage
                    )
                }
                getTranslateService(selectedLanguage)
                dialog.dismiss()
            } else {
                Toast.makeText(this, "Please select a language", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Requests the post in the chosen language. On success, only the title, text and first hashtag
     * are replaced; all other fields keep their loaded values. A progress dialog covers the
     * request and is dismissed in both callbacks.
     */
    private fun getTranslateService(selectedLanguage: String) {

        progressManager.showProgress("Translation in progress")
        apiInterface.getSingleBlogTranslated(blogID, selectedLanguage).enqueue(object :
            Callback<BlogTranslatedModel> {
            override fun onFailure(call: Call<BlogTranslatedModel>, t: Throwable) {
                progressManager.dismiss()
                log(TAG, "onFailure: error in API call ${t.message}")
                Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(
                call: Call<BlogTranslatedModel>,
                response: Response<BlogTranslatedModel>
            ) {
                progressManager.dismiss()
                // A 401 logs the user out. Since 401 is not 200, the generic server-error toast is
                // also shown.
                if (response.code() == 401) {
                    logOut(this@ViewBlog, "$TAG singleBlogCall")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // This model's error field is nullable, so only an explicit true counts as
                        // an error. A "Blog not found" message also closes the activity.
                        if (response.body()!!.error == true) {

                            Toast.makeText(
                                this@ViewBlog,
                                response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            if (response.body()?.message?.contains("Blog not found") == true) {
                                finish()
                            }
                        } else {
                            val blogModel = response.body()?.blog
                            if (blogModel != null) {
                                // The title, text and hashtags must be present; the !! throw if
                                // the server omits any of them.
                                blogTitle = blogModel.title!!
                                blogText = blogModel.blogText!!
                                blogHashtags =
                                    "#${blogModel.hashtags!!.split(" ")[0].replace("#", "").trim()}"
                                // The translate button is hidden before initViews rebinds the
                                // translated text.
                                binding.viewBlogTranslateView.isVisible = false
                                initViews()
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@ViewBlog,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@ViewBlog,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })


    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // When this activity is the root of its task, as after a deep link, MainActivity is
        // started and this activity is finished, so going back opens the main screen.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Starts two requests at the same time: the post itself and page pageNo of recent posts.
     */
    override fun initData() {
        getBlogData()

        // The current size is captured before clearing, so the removal notice matches what the
        // adapter showed. For example, 10 shown posts give notifyItemRangeRemoved(0, 10).
        val shown = explorePostList.size
        explorePostList.clear()
        explorePostAdapter.notifyItemRangeRemoved(0, shown)
        apiInterface.getExploreRecentBlogs(
            getToken().value,
            pageNo
        ).enqueue(object : Callback<ExploreRecentModel> {
            override fun onFailure(call: Call<ExploreRecentModel>, t: Throwable) {
                log(TAG, "onFailure: error in getExploreRecentBlogs ${t.message}")
                // This dismisses the shared progress indicator that getBlogData showed, whichever
                // of the two responses arrives first.
                progressManager.dismiss()
                Toast.makeText(
                    this@ViewBlog,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onResponse(
                call: Call<ExploreRecentModel>,
                response: Response<ExploreRecentModel>
            ) {
                progressManager.dismiss()
                if (response.code() == 401) {
                    logOut(this@ViewBlog, "ExploreFragment addRecentData")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val size = explorePostList.size
                        explorePostList.apply {
                            // With pageNo at 1, the list is cleared again before the new page is
                            // added.
                            if (pageNo == 1) {
                                clear()
                                explorePostAdapter.notifyItemRangeRemoved(0, size)
                            }
                            addAll(response.body()!!.blog)
                            // The start index is the new size minus the batch size. For example,
                            // an empty list receiving 20 posts gives notifyItemRangeInserted(0,
                            // 20).
                            explorePostAdapter.notifyItemRangeInserted(
                                this.size - response.body()!!.blog.size, response.body()!!.blog.size
                            )
                        }
                    } else {
                        Toast.makeText(
                            this@ViewBlog,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@ViewBlog,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
        )
    }

    /**
     * A new sheet is built on each call and stored in moreSheet, so hideMoreSheet closes the
     * latest one. The position argument is always 0 here.
     */
    fun moreClicked(postOwner: Boolean, blogID: String) {
        moreSheet = MoreSheet(postOwner, this@ViewBlog, 0, blogID)
        moreSheet.show(supportFragmentManager, "More")
    }

    /**
     * Loads the post with or without authentication and, on success, fills every blog field before
     * calling initViews.
     */
    private fun getBlogData() {

        // Users marked loginWithoutToken are identified by the stored "keyUniqueID"; all others
        // send their token.
        val call = if (preferenceManager.loginWithoutToken) {
            apiInterface.getSingleBlogWithoutAuth(
                preferenceManager.getString("keyUniqueID"),
                blogID
            )
        } else {
            apiInterface.getSingleBlogWithAuth(getToken().value, blogID)
        }
        // The progress indicator is shown before the request is queued and is dismissed in both
        // callbacks.
        progressManager.showProgress()
        call.enqueue(object : Callback<SingleBlogModel> {

            override fun onFailure(call: Call<SingleBlogModel>, t: Throwable) {
                progressManager.dismiss()
                log(TAG, "onFailure: error in API call ${t.message}")
                Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(
                call: Call<SingleBlogModel>,
                response: Response<SingleBlogModel>
            ) {
                progressManager.dismiss()
                if (response.code() == 401) {
                    logOut(this@ViewBlog, "$TAG singleBlogCall")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {

                            Toast.makeText(
                                this@ViewBlog,
                                response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            // The error message is shown as a toast, and the activity also closes
                            // when the message contains "Blog not found".
                            if (response.body()!!.message.contains("Blog not found")) {
                                finish()
                            }
                        } else {
                            val blogModel = response.body()!!.blog
                            blogTitle = blogModel.title
                            blogText = blogModel.blogText
                            blogImage = blogModel.blogImage
                            blogHashtags =
                                "#${blogModel.hashtags.split(" ")[0].replace("#", "").trim()}"
                            blogReadTime = blogModel.readTime
                            blogDate = blogModel.dateOn
                            blogUserName = blogModel.userName
                            // A null profilePic becomes the text "null" through the string
                            // template.
                            blogUserImage = "${blogModel.profilePic}"
                            // The server sends these flags as numbers, and only 1 counts as true.
                            blogIsOwned = blogModel.isOwner == 1
                            blogIsLiked = blogModel.isLiked == 1
                            blogIsBookmarked = blogModel.isBookmarked == 1
                            blogViews = blogModel.views
                            uid = blogModel.uid
                            // anon arrives as a string, and only "1" marks the post anonymous.
                            isAnon = blogModel.anon == "1"
                            initViews()
                        }
                    } else {
                        Toast.makeText(
                            this@ViewBlog,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@ViewBlog,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })

    }

    /**
     * Uses one endpoint for both like and unlike. On success, the local flag is inverted and the
     * icon updated; on a server-reported error, only the message is shown and nothing changes. No
     * progress indicator is used.
     */
    private fun like(blogId: String, view: View) {
        apiInterface.likeOrDislike(getToken().value, blogId)
            .enqueue(object : Callback<CommonResponse> {

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {

                    Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    log(TAG, "onFailure: Error in like api ${t.message}")
                }

                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {

                    if (response.code() == 401) {
                        logOut(this@ViewBlog, "$TAG likeCall")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error) {
                                showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                            } else {
                                showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                                blogIsLiked = !blogIsLiked
                                likeImage(blogIsLiked)
                            }
                        } else {
                            Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    /**
     * The passed flag picks remove or add. On success, the local flag is set to the explicit
     * result rather than toggled, so the icon matches the call that succeeded.
     */
    private fun bookmark(blogBookmarked: Boolean, blogId: String, view: View) {
        if (blogBookmarked) {
            apiInterface.removeBookmark(getToken().value, blogId).enqueue(object :
                Callback<CommonResponse> {

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {

                    Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    log(TAG, "onFailure: Error in removing bookmark ${t.message}")
                }

                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {

                    if (response.code() == 401) {
                        logOut(this@ViewBlog, "$TAG removeBookmark")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error) {
                                showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                            } else {
                                showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                                blogIsBookmarked = false
                                bookMarkImage(blogIsBookmarked)
                            }
                        } else {
                            Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } else {
            apiInterface.addBookmark(getToken().value, blogId).enqueue(object :
                Callback<CommonResponse> {

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {

                    Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    log(TAG, "onFailure: Error in adding bookmark ${t.message}")
                }

                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {

                    if (response.code() == 401) {
                        logOut(this@ViewBlog, "$TAG addBookmark")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error) {
                                showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                            } else {
                                showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                                blogIsBookmarked = true
                                bookMarkImage(blogIsBookmarked)
                            }
                        } else {
                            Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * The like view's selected state carries the liked value; bookMarkImage does the same for the
     * bookmark view.
     */
    private fun likeImage(isLiked: Boolean) {
        binding.singlePostLikeView.isSelected = isLiked
    }

    private fun bookMarkImage(isBookmarked: Boolean) {
        binding.singlePostBookmarkView.isSelected = isBookmarked
    }

    /**
     * Dismisses any progress indicator still shown, so it does not stay up while another screen is
     * in front.
     */
    override fun onPause() {
        super.onPause()
        progressManager.dismiss()
    }

    /**
     * Closes the more sheet first. Users with a token get the report sheet for this post; others
     * get the login sheet, and a successful login calls this method again with the same arguments.
     */
    override fun reportClicked(blogID: String?, position: Int) {
        hideMoreSheet()
        if (!preferenceManager.loginWithoutToken) {
            val reportSheet = ReportSheet(ReportTypeSelectedListener(Ref.ObjectRef(), this, blogID!!))
            reportSheet.show(
                supportFragmentManager, "Report Sheet"
            )
        } else {
            LoginSheetFragment {
                if (it) {
                    reportClicked(blogID, position)
                }
            }.show(supportFragmentManager, "login")
        }
    }

    /**
     * Closes the more sheet and sends the like request, with its snackbar anchored to view4.
     */
    override fun likeClicked(blogID: String?, position: Int) {
        hideMoreSheet()
            like(blogID!!, binding.view4)
    }

    /**
     * Opens NewBlog in edit mode for this post. When the user returns, onResume fetches the edited
     * post again.
     */
    override fun editClicked(blogID: String?) {
        hideMoreSheet()
        val intent = Intent(this, NewBlog::class.java)
        intent.putExtra("keyBlogID", blogID)
        intent.putExtra("keyFrom", NewBlog.FROM_EDIT)
        startActivity(intent)
    }

    /**
     * Same login gate as reportClicked. The bookmark call uses this activity's current
     * blogIsBookmarked, not a value from the sheet.
     */
    override fun bookmarkClicked(blogID: String?, position: Int) {
        hideMoreSheet()
        if (!preferenceManager.loginWithoutToken) {
            bookmark(blogBookmarked = blogIsBookmarked, blogId = blogID!!, view = binding.view4)
        } else {
            LoginSheetFragment {
                if (it) {
                    bookmarkClicked(blogID, position)
                }
            }.show(supportFragmentManager, "login")
        }
    }

    /**
     * Removes the post on the server and closes this screen only when the server reports success.
     * An error leaves the screen open with the server's message.
     */
    override fun deleteClicked(blogID: String?, position: Int) {
        hideMoreSheet()
        val call = apiInterface.removeBlog(getToken().value, blogID)
        progressManager.showProgress("Removing please wait")
        call.enqueue(object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                log(TAG, "onFailure: unable to remove blog ${t.message}")
                Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                progressManager.dismiss()
                if (response.code() == 401) {
                    logOut(this@ViewBlog, "$TAG removeBlog")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(
                                this@ViewBlog, "${response.body()!!.message}", Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this@ViewBlog, "${response.body()!!.message}", Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                    } else {
                        Toast.makeText(
                            this@ViewBlog,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        log(TAG, "onResponse: remove blog response body is null ${response.message()}")
                    }
                }else {
                    Toast.makeText(
                        this@ViewBlog,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    log(TAG, "onResponse: remove blog response code is not 200 ${response.code()} ${response.message()}")
                }
            }
        })
    }

    /**
     * Asks the server for a share link and hands it to a share chooser. A post with a cover also
     * attaches a PNG rendered from the on-screen image view. Because shareClicked runs from the
     * toolbar as well, hideMoreSheet may find no sheet to close.
     */
    override fun shareClicked(blogID: String?) {
        val call = apiInterface.shareBlog(getToken().value, blogID)
        hideMoreSheet()
        call.enqueue(object : Callback<ShareModel> {

            override fun onFailure(call: Call<ShareModel>, t: Throwable) {

                Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                log(TAG, "onFailure: Error in like api ${t.message}")
            }

            override fun onResponse(call: Call<ShareModel>, response: Response<ShareModel>) {

                if (response.code() == 401) {
                    logOut(this@ViewBlog, "$TAG shareCall")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(
                                this@ViewBlog, response.body()!!.message, Toast.LENGTH_SHORT
                            ).show()
                        } else {

                            val link = response.body()!!.sharelink

                            // blogImage must already be loaded here; the "no image" text selects
                            // the text-only branch below.
                            if (!blogImage.contains("no image")) {
                                val blogBitmap = getBitmapFromView(binding.singlePostItemImageView)
                                try {

                                    // The same blog.png file in the external cache is overwritten
                                    // on every share.
                                    val cachePath = File(externalCacheDir, "blog.png")
                                    val stream = FileOutputStream(cachePath)
                                    // PNG is lossless, so the quality argument of 100 has no
                                    // effect on the output.
                                    blogBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    stream.flush()
                                    stream.close()
                                    cachePath.setReadable(true, false)

                                    val intent = Intent(Intent.ACTION_SEND)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath))
                                    intent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Hey! check out this blog in MyBlog about $blogTitle : $link"
                                    )
                                    // The second EXTRA_STREAM replaces the first, so the chooser
                                    // receives the FileProvider content URI. Its authority must
                                    // match a provider declared for the app, or getUriForFile
                                    // throws and the catch below handles it.
                                    intent.putExtra(
                                        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                            this@ViewBlog, "com.example.myblog", cachePath
                                        )
                                    )
                                    intent.type = "image/png"
                                    startActivity(Intent.createChooser(intent, "Share blog via"))

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    log(
                                        TAG,
                                        "setView: this is exception in sharing blog ${e.message}"
                                    )
                                }
                            } else {

                                val text = "Hey! check out this blog in MyBlog about $blogTitle : $link"
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_SUBJECT, "Share blog")
                                    putExtra(Intent.EXTRA_TEXT, text)
                                }
                                startActivity(Intent.createChooser(shareIntent, "Share blog via"))
                            }
                        }
                    } else {
                        Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Opens the post's web page in a Custom Tab with a fixed toolbar color.
     */
    override fun viewOnWeb(blogID: String?) {
        val builder = CustomTabsIntent.Builder()

        val colorInt: Int = Color.parseColor("#E36245")
        val defaultColors: CustomTabColorSchemeParams =
            CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
        builder.apply { setDefaultColorSchemeParams(defaultColors) }

        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(
            this@ViewBlog,
            Uri.parse("https://project.blogapp.example/blog/$blogID")
        )
    }

    /**
     * Captures the view as it is currently drawn, at its present size. The view must have been
     * laid out with a non-zero width and height, because createBitmap rejects zero.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        // The background, or white when there is none, is drawn first so that transparent parts of
        // the image get a solid backdrop.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * moreSheet is lateinit, so if no sheet has been opened yet, reading it throws. The catch
     * turns that case, and a sheet with no dialog, into a log line.
     */
    private fun hideMoreSheet() {
        try {
            if (moreSheet.dialog != null) {
                moreSheet.dialog!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
            log(TAG, "onResponse: exception closing sheet dialog")
        }
    }


    /**
     * Handles links tapped in the post body. Only URLs accepted by isValidUrl are opened. A
     * "mail:" link such as "mail:name" is rewritten to "mailto:name" and opened with ACTION_VIEW.
     * Any other link, including one already written as "mailto:", opens in a Custom Tab.
     */
    override fun urlClicked(url: String) {
        log(TAG, "openNextActivity: url clicked = $url")
        if (isValidUrl(url)) {
            if (!url.contains("mail:")) {
                val builder = CustomTabsIntent.Builder()


                val colorInt: Int = Color.parseColor("#E36245")
                val defaultColors: CustomTabColorSchemeParams =
                    CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
                builder.apply { setDefaultColorSchemeParams(defaultColors) }

                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this@ViewBlog, Uri.parse(url))
            } else {
                val uriMail = Uri.parse(url.replace("mail:", "mailto:"))
                val mailIntent = Intent(Intent.ACTION_VIEW, uriMail)
                startActivity(mailIntent)
            }
        }
    }

    companion object {
        private const val TAG = "ViewBlog"
        /**
         * Remote-config key whose boolean value decides whether the translate button is shown.
         */
        private const val TRANSLATOR_ON_API = "translator_on_api"
    }

    /**
     * Opens the tapped recent post in a new ViewBlog placed on top of this one, passing its id as
     * the "keyBlogID" extra.
     */
    override fun postClicked(blog_id: String) {
        val viewBlogIntent = Intent(this, ViewBlog::class.java)
        viewBlogIntent.putExtra("keyBlogID", blog_id)
        startActivity(viewBlogIntent)
    }

    override fun postUserClicked(postOwner: Boolean, position: Int) {
        
    }

    override fun hashTagClicked() {
        TODO("Not yet implemented")
    }

    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Bookmarks or unbookmarks a post from the recent list and updates that row. position is read
     * when the response arrives, so it must still point at the same post in explorePostList. Users
     * without a token go through the login sheet first, and a successful login calls this method
     * again.
     */
    override fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int) {
        if (!preferenceManager.loginWithoutToken) {
            if (blogBookmarked) {
                apiInterface.removeBookmark(getToken().value, blogId).enqueue(object :
                    Callback<CommonResponse> {

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {

                        Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        log(TAG, "onFailure: Error in removing bookmark ${t.message}")
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {

                        if (response.code() == 401) {
                            logOut(this@ViewBlog, "ExploreFragment removeBookmark")
                        }
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body()!!.error) {
                                    showSnackBar(
                                        response.body()!!.message,
                                        binding.root,
                                        Snackbar.LENGTH_LONG
                                    )
                                } else {
                                    showSnackBar(
                                        response.body()!!.message,
                                        binding.root,
                                        Snackbar.LENGTH_LONG
                                    )
                                    // Only the local model's flag is changed, to 0 here and to 1
                                    // in the add branch, followed by a single-row refresh.
                                    val blogModel = explorePostList[position]
                                    blogModel.isBookmarked = 0
                                    explorePostAdapter.notifyItemChanged(position)
                                }
                            } else {
                                Toast.makeText(
                                    this@ViewBlog,
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } else {
                apiInterface.addBookmark(getToken().value, blogId).enqueue(object :
                    Callback<CommonResponse> {

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {

                        Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        log(TAG, "onFailure: Error in adding bookmark ${t.message}")
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {

                        if (response.code() == 401) {
                            logOut(this@ViewBlog, "ExploreFragment addBookmark")
                        }
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body()!!.error) {
                                    showSnackBar(
                                        response.body()!!.message,
                                        binding.root,
                                        Snackbar.LENGTH_LONG
                                    )
                                } else {
                                    showSnackBar(
                                        response.body()!!.message,
                                        binding.root,
                                        Snackbar.LENGTH_LONG
                                    )
                                    val blogModel = explorePostList[position]
                                    blogModel.isBookmarked = 1
                                    explorePostAdapter.notifyItemChanged(position)
                                }
                            } else {
                                Toast.makeText(
                                    this@ViewBlog,
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(this@ViewBlog, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        } else {
            LoginSheetFragment {
                if (it) {
                    bookmarkClicked(blogId, blogBookmarked, position)
                }
            }.show(supportFragmentManager, "login")
        }
    }


}
