/*
 * Runs the blog editor screen. It reads the launch extras to choose between a new post, an edit
 * loaded from the server and a prefilled draft, then wires the rich text toolbar and buttons.
 * Publishing validates the fields and opens the preview, and the post is sent only when the
 * preview answers in onActivityResult. Picked images also arrive there: isCoverPick decides
 * whether a pick becomes coverUri, which is uploaded with the post, or is uploaded at once,
 * inserted into the text and tracked in uploadedImages. When the post is sent, tracked images that
 * are no longer in the text are deleted. The request used depends on edit or new and on cover or
 * no cover.
 */
package com.welvivio.myblog.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bumptech.glide.RequestManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.welvivio.myblog.database.BlogDraftViewModel
import com.welvivio.myblog.databinding.ActivityNewBlogBinding
import com.welvivio.myblog.interfaces.AddLinkSheetListener
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.DraftModel
import com.welvivio.myblog.model.SingleBlogModel
import com.welvivio.myblog.model.UploadImageModel
import com.welvivio.myblog.sheets.AddLinkSheet
import com.welvivio.myblog.utils.UtilsManager
import com.welvivio.myblog.utils.UtilsManager.log
import com.welvivio.myblog.utils.UtilsManager.logOut
import com.welvivio.myblog.utils.UtilsManager.prepareFilePart

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Named

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The blog editor. Three modes, chosen by the "keyFrom" extra:
 * - absent: a new blog;
 * - 111: edit the blog whose id is in "keyBlogID" (loaded from the server);
 * - 222: a new blog prefilled from the draft in "draftBlog".
 * Publishing goes through PreviewBlogActivity, which answers with the anonymity choice.
 */
@AndroidEntryPoint
class NewBlog : Hilt_NewBlog(), AddLinkSheetListener {

    companion object {
        private const val TAG = "NewBlog"
        const val FROM_EDIT = 111
        const val FROM_DRAFT = 222
        /**
         * The two 555 values do not clash: onActivityResult compares one with requestCode and the
         * other with resultCode.
         */
        private const val PREVIEW_REQUEST = 555
        const val PREVIEW_RESULT = 555
        /**
         * Serves as the value passed to the preview when there is no cover, and as the substring
         * looked for in the server's cover value.
         */
        private const val NO_IMAGE = "no image"
        // Name of the file part in postBlog, blogUpdateWithImage and uploadImage
        private const val IMAGE_PART = "image"
    }

    private lateinit var binding: ActivityNewBlogBinding

    @Named("postGlide")
    @Inject
    lateinit var glide: RequestManager

    private lateinit var draftViewModel: BlogDraftViewModel
    private var addLinkSheet: AddLinkSheet? = null

    private var isEdit = false
    private var blogId: String? = null
    private var draftBlog: SingleBlogModel.Blog? = null

    /**
     * The cover picked on this screen (or restored from a draft), uploaded on publish. Null keeps
     * the post without a cover, or, when editing, keeps the cover it already has.
     */
    private var coverUri: Uri? = null
    /**
     * The cover of the blog being edited, as the server sent it ("no image" when it has none).
     */
    private var currentCover = NO_IMAGE
    /**
     * postPicker has no request code, so this records whether the pick is for the cover (true) or
     * for an image inside the text (false).
     */
    private var isCoverPick = false
    /**
     * Images uploaded into the text on this screen; those no longer in the text at publish time
     * are removed from the server.
     */
    private val uploadedImages = ArrayList<UploadImageModel.Data>()
    private var isDarkModeOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: initClasses sets the mode, blog id and draft that initViews and
        // initData read.
        initClasses()
        initViews()
        initData()
    }

    override fun initClasses() {
        super.initClasses()
        draftViewModel = BlogDraftViewModel(application)

        val from = intent.getIntExtra("keyFrom", 0)
        blogId = intent.getStringExtra("keyBlogID")
        // An edit needs both the 111 code and an id; 111 without "keyBlogID" opens as a new blog.
        isEdit = from == FROM_EDIT && blogId != null
        if (from == FROM_DRAFT) {
            // The draft extra is read only for 222, so in any other mode a stray "draftBlog" extra
            // is ignored; the nullable cast gives null when the extra is absent.
            draftBlog = intent.getSerializableExtra("draftBlog") as SingleBlogModel.Blog?
        }
        log(TAG, "initClasses: from = $from, blog id = $blogId")

        UtilsManager.checkDarkMode(this) {
            isDarkModeOn = it
        }
    }

    override fun initViews() {
        binding.apply {
            topBarBackView.visibility = View.VISIBLE
            topBarBackView.setOnClickListener {
                onBackPressed()
            }
            // The title follows isEdit, which initClasses has already set.
            topBarTitleTextView.text = if (isEdit) "Edit Blog" else "New Blog"

            newAnswerView.setPlaceholder("Write your blog here...")
            if (isDarkModeOn) {
                // The editor's stylesheet is picked once here from isDarkModeOn; it is not
                // reloaded later on this screen.
                newAnswerView.loadCSS("file:///android_asset/style_css_dark.css")
            } else {
                newAnswerView.loadCSS("file:///android_asset/style_css.css")
            }

            actionUndo.setOnClickListener { newAnswerView.undo() }
            actionRedo.setOnClickListener { newAnswerView.redo() }
            actionBold.setOnClickListener { newAnswerView.setBold() }
            actionItalic.setOnClickListener { newAnswerView.setItalic() }
            actionStrikethrough.setOnClickListener { newAnswerView.setStrikeThrough() }
            actionUnderline.setOnClickListener { newAnswerView.setUnderline() }
            actionHeading1.setOnClickListener { newAnswerView.setHeading(1) }
            actionHeading2.setOnClickListener { newAnswerView.setHeading(2) }
            actionInsertBullets.setOnClickListener { newAnswerView.setBullets() }
            actionInsertNumbers.setOnClickListener { newAnswerView.setNumbers() }
            actionBlockquote.setOnClickListener { newAnswerView.setBlockquote() }
            actionInsertLink.setOnClickListener {
                // A new sheet is made on each tap. The reference is kept so addClicked and
                // cancelClicked can dismiss it; both clear it afterwards.
                addLinkSheet = AddLinkSheet(this@NewBlog)
                addLinkSheet!!.show(supportFragmentManager, "add_link")
            }
            actionAddImage.setOnClickListener {
                // The flag must be set before every picker launch; a stale value would route the
                // result to the wrong place in onActivityResult.
                isCoverPick = false
                UtilsManager.postPicker(this@NewBlog)
            }

            // The cover is cropped to 2:1.
            newPostAddImageBtn.setOnClickListener {
                isCoverPick = true
                UtilsManager.postPicker(this@NewBlog, true)
            }

            newPostSaveBtn.setOnClickListener {
                saveDraft()
            }
            newPostDraftViewAllBtn.setOnClickListener {
                startActivity(Intent(this@NewBlog, BlogDrafts::class.java))
            }
            newPostPublishBtn.setOnClickListener {
                // Publishing never starts here directly; it waits for the preview's answer in
                // onActivityResult.
                previewBlog()
            }
        }
    }

    override fun initData() {
        // Edit mode loads from the server. Otherwise the draft, if any, fills the fields, and a
        // plain new blog starts empty.
        if (isEdit) {
            getBlogData()
        } else {
            draftBlog?.let { fillFromDraft(it) }
        }
    }

    private fun fillFromDraft(blog: SingleBlogModel.Blog) {
        binding.newBlogTitleView.setText(blog.title)
        binding.newBlogTagView.editText?.setText(blog.hashtags)
        binding.newAnswerView.html = blog.blogText
        // BlogDrafts passes a missing image as the text "null".
        if (blog.blogImage != "null") {
            // The draft's image string is parsed back into a Uri, so at publish time it is read as
            // a local file, like a fresh pick.
            coverUri = Uri.parse(blog.blogImage)
            showCover(coverUri!!)
        }
    }

    private fun showCover(image: Any) {
        // The parameter is Any because Glide is given either the local Uri or the server's image
        // string.
        glide.load(image).into(binding.newBlogAddImageView)
    }

    /**
     * Edit mode: fills the fields with the blog as it is on the server.
     */
    private fun getBlogData() {
        // The progress stays up until one of the two callbacks dismisses it.
        progressManager.showProgress()
        apiInterface.getSingleBlogWithAuth(UtilsManager.token.value, blogId)
            .enqueue(object : Callback<SingleBlogModel> {
                override fun onFailure(call: Call<SingleBlogModel>, t: Throwable) {
                    progressManager.dismiss()
                    log(TAG, "onFailure: error in getting blog ${t.message}")
                    Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResponse(
                    call: Call<SingleBlogModel>,
                    response: Response<SingleBlogModel>
                ) {
                    progressManager.dismiss()
                    // A 401 logs out but does not return; because 401 is not 200, the else branch
                    // below also shows the server-error toast.
                    if (response.code() == 401) {
                        logOut(this@NewBlog, "NewBlog getBlogData")
                    }
                    if (response.code() == 200) {
                        val singleBlog = response.body()
                        if (singleBlog != null) {
                            // error is the server's own failure flag; its message is shown as is.
                            if (singleBlog.error) {
                                Toast.makeText(this@NewBlog, singleBlog.message, Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                // For example, a stored text "&lt;b>Hi&nbsp;there" reaches the
                                // editor as "<b>Hi there"; only the three entities below are
                                // turned back.
                                val blog = singleBlog.blog
                                binding.newBlogTitleView.setText(blog.title)
                                binding.newBlogTagView.editText?.setText(blog.hashtags)
                                // The text is stored with these entities escaped, as the readers
                                // decode them too.
                                binding.newAnswerView.html = blog.blogText
                                    .replace("&lt;", "<")
                                    .replace("&quot;", "\"")
                                    .replace("&nbsp;", " ")
                                // Kept so that previewBlog can pass the existing cover on when no
                                // new one is picked.
                                currentCover = blog.blogImage
                                // A contains check, so any value that includes the marker counts
                                // as no cover.
                                if (!currentCover.contains(NO_IMAGE)) {
                                    showCover(currentCover)
                                }
                            }
                        } else {
                            Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    /**
     * Trimmed, so a title of only spaces counts as empty in previewBlog.
     */
    private fun getBlogTitle() = binding.newBlogTitleView.text.toString().trim()

    /**
     * Gives "" when the tag view has no EditText or no text.
     */
    private fun getBlogHashtags() = binding.newBlogTagView.editText?.text?.toString()?.trim() ?: ""

    /**
     * Gives "" when the editor returns no HTML.
     */
    private fun getBlogText() = binding.newAnswerView.html ?: ""

    /**
     * Title, hashtags and text are all required: every screen that shows a published blog puts
     * "#" before its hashtags, so an empty one would show a bare "#".
     */
    private fun previewBlog() {
        val title = getBlogTitle()
        val hashtags = getBlogHashtags()
        val blogText = getBlogText()
        // The checks run in order, and only the first missing field is reported.
        when {
            title.isEmpty() -> {
                Toast.makeText(this, "Please add a title", Toast.LENGTH_SHORT).show()
            }
            hashtags.isEmpty() -> {
                Toast.makeText(this, "Please add hashtags", Toast.LENGTH_SHORT).show()
            }
            // isBlank, not isEmpty, so text made only of whitespace is also refused.
            blogText.isBlank() -> {
                Toast.makeText(this, "Please write your blog", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // The preview hides the image when the value contains "no image".
                val image = coverUri?.toString() ?: if (isEdit) currentCover else NO_IMAGE
                // Positional arguments; the values taken from this screen are hashtags, image,
                // blogText, title and the id. The id is "" for a new blog. The image comes from
                // coverUri first; without a pick, edit mode passes currentCover and a new blog
                // passes "no image". For example, an edit with no new pick previews the server's
                // cover.
                val blog = SingleBlogModel.Blog(
                    "", "",
                    0, 0, 0, 0,
                    1, "", "", "",
                    1, "", hashtags,
                    image, blogText, title, "",
                    blogId ?: ""
                )
                val intent = Intent(this, PreviewBlogActivity::class.java)
                intent.putExtra("keyBlogData", blog)
                // The answer comes back to onActivityResult under PREVIEW_REQUEST.
                startActivityForResult(intent, PREVIEW_REQUEST)
            }
        }
    }

    /**
     * Sends the blog with the preview's anonymity choice ("1" anonymous, "0" not). A new cover is
     * sent as a file part; without one the form endpoints are used.
     */
    private fun publishBlog(isAnon: String) {
        val title = getBlogTitle()
        val hashtags = getBlogHashtags()
        val blogText = getBlogText()
        val token = UtilsManager.token.value

        var filePart: MultipartBody.Part? = null
        // A cover that can no longer be read stops the whole publish. This happens before any
        // image is removed or any call is made, so the user can pick the cover again and retry.
        if (coverUri != null) {
            try {
                filePart = prepareFilePart(IMAGE_PART, coverUri!!, this)
            } catch (e: Exception) {
                log(TAG, "publishBlog: exception in creating image ${e.message}")
                Toast.makeText(this, "Unable to read the cover image, please pick it again", Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }

        // Runs before the publish request is sent and does not depend on its outcome.
        removeUnusedImages(blogText)

        // Four requests: edit with a new cover goes to blogUpdateWithImage, edit without one goes
        // to blogUpdate, new with a cover goes to postBlog, and new without one goes to
        // postBlogWithoutImage. The multipart ones wrap every text through textPart; the others
        // take plain strings. In the update-with-image request, blogId!! relies on isEdit having
        // required a non-null id.
        val call: Call<CommonResponse> = if (isEdit) {
            if (filePart != null) {
                apiInterface.blogUpdateWithImage(
                    token, filePart, textPart(title), textPart(blogText), textPart(hashtags),
                    textPart(blogId!!), textPart(isAnon)
                )
            } else {
                apiInterface.blogUpdate(token, title, blogText, hashtags, blogId, isAnon)
            }
        } else {
            if (filePart != null) {
                apiInterface.postBlog(
                    token, filePart, textPart(title), textPart(blogText), textPart(hashtags),
                    textPart(isAnon)
                )
            } else {
                apiInterface.postBlogWithoutImage(token, title, blogText, hashtags, isAnon)
            }
        }

        // Shown only after every early return above, so a failed cover read never leaves the
        // progress open.
        progressManager.showProgress(if (isEdit) "Updating your blog, Please wait" else "Publishing your blog, Please wait")
        call.enqueue(object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                log(TAG, "onFailure: unable to publish blog ${t.message}")
                Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                progressManager.dismiss()
                // As in getBlogData, a 401 logs out and then also falls into the non-200 toast.
                if (response.code() == 401) {
                    logOut(this@NewBlog, "NewBlog publishBlog")
                }
                if (response.code() == 200) {
                    val commonResponse = response.body()
                    if (commonResponse != null) {
                        Toast.makeText(this@NewBlog, commonResponse.message, Toast.LENGTH_SHORT)
                            .show()
                        // The server's message is shown in both cases, but the screen closes only
                        // when error is false, so a rejected post stays open for editing.
                        if (!commonResponse.error) {
                            finish()
                        }
                    } else {
                        Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                            .show()
                        log(TAG, "onResponse: publish response body is null ${response.message()}")
                    }
                } else {
                    Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                        .show()
                    log(TAG, "onResponse: publish response code is ${response.code()} ${response.message()}")
                }
            }
        })
    }

    /**
     * Wraps a string as a multipart text part with the app's text media type, for the file-part
     * requests.
     */
    private fun textPart(value: String): RequestBody =
        RequestBody.create(UtilsManager.getTextMediaType(), value)

    /**
     * Uploads an image picked for the text and inserts it at the cursor.
     */
    private fun uploadImage(imageUri: Uri) {
        val filePart: MultipartBody.Part
        // If the image cannot be read, the method returns before any progress is shown or any
        // request is sent.
        try {
            filePart = prepareFilePart(IMAGE_PART, imageUri, this)
        } catch (e: Exception) {
            log(TAG, "uploadImage: exception in creating image ${e.message}")
            Toast.makeText(this, "Unable to read the image, please try again", Toast.LENGTH_SHORT).show()
            return
        }

        progressManager.showProgress("Uploading image, Please wait")
        apiInterface.uploadImage(UtilsManager.token.value, filePart)
            .enqueue(object : Callback<UploadImageModel> {
                override fun onFailure(call: Call<UploadImageModel>, t: Throwable) {
                    progressManager.dismiss()
                    log(TAG, "onFailure: unable to upload image ${t.message}")
                    Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResponse(
                    call: Call<UploadImageModel>,
                    response: Response<UploadImageModel>
                ) {
                    progressManager.dismiss()
                    if (response.code() == 401) {
                        logOut(this@NewBlog, "NewBlog uploadImage")
                    }
                    if (response.code() == 200) {
                        val uploadImageModel = response.body()
                        if (uploadImageModel != null) {
                            // This response says "success" where the others say "error".
                            if (uploadImageModel.success && uploadImageModel.data != null) {
                                // Recorded so that removeUnusedImages can later find this image by
                                // its URL in the text.
                                uploadedImages.add(uploadImageModel.data)
                                // The editor is focused first so the image lands in the editor at
                                // its cursor; addClicked uses the same order for links.
                                binding.newAnswerView.focusEditor()
                                binding.newAnswerView.insertImage(uploadImageModel.data.image, "image")
                            } else {
                                Toast.makeText(this@NewBlog, uploadImageModel.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@NewBlog, "Server error, please try again", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    /**
     * Images uploaded here but deleted from the text before publishing are removed from the server.
     * Nothing waits for these calls; failures are only logged.
     */
    private fun removeUnusedImages(blogText: String) {
        // An image counts as used if its URL string appears anywhere in the HTML. For example,
        // with uploads a.jpg and b.jpg and a text that holds only a.jpg, only b.jpg is removed.
        val unused = uploadedImages.filter { !blogText.contains(it.image) }
        // The loop walks the filtered copy, so removing items from uploadedImages inside it does
        // not disturb the iteration.
        for (image in unused) {
            // Dropped from the list straight away, so a later publish attempt does not ask to
            // delete the same image again.
            uploadedImages.remove(image)
            apiInterface.removeImage(UtilsManager.token.value, image.id)
                .enqueue(object : Callback<CommonResponse> {
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        log(TAG, "onFailure: unable to remove image ${image.id} ${t.message}")
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        log(TAG, "onResponse: remove image ${image.id} code ${response.code()} ${response.body()?.message}")
                    }
                })
        }
    }

    /**
     * Keeps what is on screen as a new local draft. Empty fields are allowed: the drafts list shows
     * them as "No title", "No hashtags" and "Blog is empty!!". Only a cover picked from the device is
     * kept, since publishing a draft uploads it as a file.
     */
    private fun saveDraft() {
        // coverUri is null unless a cover was picked here or came from a draft, so in edit mode
        // the server's cover is not part of the draft.
        val draft = DraftModel(coverUri?.toString(), getBlogTitle(), getBlogHashtags(), getBlogText())
        draftViewModel.saveDraft(draft)
        Toast.makeText(this, "Blog saved to drafts", Toast.LENGTH_SHORT).show()
    }

    override fun addClicked(link: String, text: String) {
        // The safe calls let a second callback, after the sheet has been cleared, do nothing.
        addLinkSheet?.dismiss()
        addLinkSheet = null
        binding.newAnswerView.focusEditor()
        binding.newAnswerView.insertLink(link, text)
    }

    override fun cancelClicked() {
        addLinkSheet?.dismiss()
        addLinkSheet = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Preview results are handled first and return, so they never reach the picker handling
        // below.
        if (requestCode == PREVIEW_REQUEST) {
            // Back from the preview without publishing returns another code and changes nothing.
            if (resultCode == PREVIEW_RESULT) {
                // With no extra, the post is sent as not anonymous ("0").
                publishBlog(data?.getStringExtra("keyAnonData") ?: "0")
            }
            return
        }
        // Picker results are told apart only by resultCode; the route for an image comes from
        // isCoverPick.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = data?.data!!
                if (isCoverPick) {
                    // A cover is only kept locally here; it is uploaded with the post in
                    // publishBlog.
                    coverUri = fileUri
                    showCover(fileUri)
                } else {
                    // A text image is uploaded at once, because its server URL must go into the
                    // HTML.
                    uploadImage(fileUri)
                }
            }
            // The picker's own error text is shown; every other code, including a cancel, gets the
            // generic toast.
            ImagePicker.RESULT_ERROR -> Toast.makeText(
                this,
                ImagePicker.getError(data),
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }
}
