/*
 * Shows a read-only preview of a blog draft received through the intent, alongside the signed-in
 * user's stored name and picture, and hands the user's anonymous choice back to the caller.
 * onCreate inflates the binding and then calls initClasses before initViews, and that order is
 * required: initViews reads blog with !! and uses profileImage and profileName, which initClasses
 * sets. The anonymous choice is kept in isAnon, which only the toggle changes and only the publish
 * button reads.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdRequest
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ActivityPreviewBlogBinding
import com.welvivio.myblog.model.SingleBlogModel
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class PreviewBlogActivity : Hilt_PreviewBlogActivity() {

    companion object{
        private const val TAG = "PreviewBlogActivity"
    }

    private lateinit var binding : ActivityPreviewBlogBinding
    @Inject
    @Named("userGlide")
    lateinit var glideUser : RequestManager

    @Inject
    @Named("postGlide")
    lateinit var glidePost : RequestManager


    /**
     * Mirrors the toggle's selected state, so it starts false and publishing without touching the
     * toggle sends the non-anonymous value.
     */
    private var isAnon = false
    private var isDarkModeOn = false
    private lateinit var profileImage : String
    private lateinit var profileName : String
    private var blog: SingleBlogModel.Blog ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClasses()
        initViews()
    }

    override fun initClasses() {
        super.initClasses()
        // If the extra is absent, blog stays null and the first blog!! read in initViews throws.
        blog = intent.getSerializableExtra("keyBlogData") as SingleBlogModel.Blog?
        profileImage = preferenceManager.getString("userImage")
        profileName = preferenceManager.getString("userName")

        // initViews reads this flag to choose between the dark and light stylesheet, so it must be
        // set by the time initViews runs.
        UtilsManager.checkDarkMode(this){
            isDarkModeOn = it
        }
        UtilsManager.log(TAG,"this is isDarkModeOn = $isDarkModeOn")
    }

    override fun initViews() {
        binding.apply {
            with(binding){
                topBarBackView.isVisible = true
                topBarBackView.setOnClickListener {
                    onBackPressed()
                }
                topBarTitleTextView.text  = "Preview Blog"
                viewBlogAdView.loadAd(AdRequest.Builder().build())
                val title = blog!!.title
                val blogData = blog!!.blogText
                val hashtags = blog!!.hashtags
                val imageUri = Uri.parse(blog!!.blogImage)
                singlePostItemTitleView.text = title
                UtilsManager.log(TAG,"this is blog text = <div>$blogData</div>")
                // The draft text is wrapped in a div, and the editor is then made non-editable so
                // the preview cannot change the text.
                singlePostItemBlogView.html = "<div>$blogData</div>"
                if(isDarkModeOn) {
                    singlePostItemBlogView.loadCSS("file:///android_asset/style_css_dark.css")
                }else {
                    singlePostItemBlogView.loadCSS("file:///android_asset/style_css.css")
                }
                singlePostItemBlogView.setInputEnabled(false)

                // Each tap flips the selection: a first tap shows "Anonymous" with the default
                // picture, and a second tap restores the stored name and image.
                singlePostItemAnonToggleLayout.setOnClickListener {
                    singlePostItemAnonToggleView.isSelected = !singlePostItemAnonToggleView.isSelected
                    isAnon = singlePostItemAnonToggleView.isSelected

                    if(isAnon){
                        singlePostItemNameView.text = "Anonymous"
                        glideUser.load(R.drawable.default_user).into(singlePostItemProfileImageView)
                    }else{
                        singlePostItemNameView.text = profileName
                        glideUser.load(profileImage).into(singlePostItemProfileImageView)
                    }
                }
                singlePostItemTagView.text = hashtags
                // Any image value containing "no image" hides the image view instead of passing
                // that text to Glide.
                if(blog!!.blogImage.contains("no image")){
                    singlePostItemImageView.isGone = true
                }else{
                    glidePost.load(imageUri).into(singlePostItemImageView)
                }
                // Sets the starting non-anonymous header, which matches isAnon being false.
                glideUser.load(profileImage).into(singlePostItemProfileImageView)
                singlePostItemNameView.text = profileName

                newPostPublishBtn.setOnClickListener {
                    val intent = Intent().apply {
                        // The caller receives "1" for an anonymous post and "0" otherwise,
                        // returned under the PREVIEW_RESULT result code.
                        putExtra("keyAnonData",if(isAnon)"1" else "0")
                    }
                    setResult(NewBlog.PREVIEW_RESULT,intent)
                    finish()
                }

            }
        }

    }
}
