/*
 * Shows the comments of one blog post and lets the user post, reply to, edit, delete and report
 * them, each action being a Retrofit call enqueued on the injected API interface. The shared state
 * is the blog id read from the launching intent and a single commentsList that the adapter holds
 * by reference, so every request that changes the list then notifies the adapter. replyClicked
 * fills the reply fields, sendComment reads them on the next send, and tapping the reply chip
 * clears them. The comments adapter and the row's more dialog call back into this activity through
 * the two listener interfaces it implements.
 */
package com.welvivio.myblog.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.R
import com.welvivio.myblog.adapter.CommentMoreAdapter
import com.welvivio.myblog.adapter.CommentsAdapter
import com.welvivio.myblog.databinding.ActivityCommentsBinding
import com.welvivio.myblog.interfaces.CommentClickListener
import com.welvivio.myblog.interfaces.CommentMoreClickListener
import com.welvivio.myblog.model.CommentsModel
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.ViewMoreModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class Comments : Hilt_Comments(), View.OnFocusChangeListener, CommentClickListener,
    CommentMoreClickListener {

    companion object {
        private const val TAG = "Comments"
    }

    lateinit var binding: ActivityCommentsBinding
    lateinit var commentsAdapter: CommentsAdapter
    private var isReply = false
    /**
     * Reply target fields. Empty strings mean a top-level comment. replyClicked fills them from
     * the tapped row, and sendComment passes them unchanged to postComment.
     */
    private var replyUserID = ""
    private var replyUserCommentID = ""
    /**
     * Holds the replied-to comment's isAnon value, the same "0"/"1" flag userClicked compares, and
     * is sent along with the reply.
     */
    private var isReplyToAnon = ""
    /**
     * This same list instance is handed to CommentsAdapter, so any add, remove or edit here shows
     * on screen only after a notify call on commentsAdapter.
     */
    lateinit var commentsList: MutableList<CommentsModel.Comments>
    private lateinit var blogId: String


    /**
     * The order matters: initViews attaches commentsAdapter and initData uses blogId, and both are
     * lateinit values that initClasses sets first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClasses()
        initViews()
        initData()
    }

    /**
     * Hides a progress indicator that a request still in flight may have left showing when the
     * screen goes to the background.
     */
    override fun onPause() {
        super.onPause()
        progressManager.dismiss()
    }

    override fun initClasses() {
        super.initClasses()

        // Throws if the launching intent has no "keyBlogID" extra, so every caller must supply it.
        blogId = intent.getStringExtra("keyBlogID")!!
        commentsList = ArrayList()
        // The activity is passed twice, once as CommentClickListener and once as
        // CommentMoreClickListener.
        commentsAdapter = CommentsAdapter(commentsList, this, this)
    }

    override fun initViews() {
        binding.commentTopBarLayout.topBarBackView.visibility = View.VISIBLE
        binding.commentTopBarLayout.topBarBackView.setOnClickListener {
            onBackPressed()
        }
        binding.commentTopBarLayout.topBarTitleTextView.text = "Comments"

        binding.commentRecyclerView.adapter = commentsAdapter

        // Routes focus changes of the input to onFocusChange, which swaps the field's background.
        binding.commentEditText.onFocusChangeListener = this

        // Tapping the reply chip cancels a pending reply by hiding the chip and emptying every
        // reply field. sendComment also triggers this listener in code after a successful post.
        binding.commentReplyToView.setOnClickListener {
            binding.commentReplyToView.isSelected = false
            binding.commentReplyToView.isCheckable = false
            binding.commentReplyToView.visibility = View.GONE
            isReply = false
            replyUserID = ""
            replyUserCommentID = ""
            isReplyToAnon = ""
        }

        binding.commentEditTextInputLayout.setOnClickListener {
            binding.commentEditText.requestFocus()
        }

        binding.commentSendBtn.setOnClickListener {
            // loginWithoutToken being true means the user is browsing without a login. They
            // get the login sheet instead of posting.
            if (!preferenceManager.loginWithoutToken) {
                // The checks run in this order: empty text, then the ban flag stored under
                // "keyIsUserBanned", and only then the request.
                if (binding.commentEditText.text.toString().isNotEmpty()) {
                    if (preferenceManager.getBoolean("keyIsUserBanned") == true) {
                        Toast.makeText(this, "You are banned, you can not comment", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        sendComment(binding.commentEditText.text.toString())
                    }
                } else {
                    Toast.makeText(this, "Please write your comment", Toast.LENGTH_SHORT).show()
                }
            } else {
                // When the login sheet reports success, the click is replayed, so this handler
                // runs again from the top and repeats every check.
                LoginSheetFragment {
                    if (it) {
                        binding.commentSendBtn.performClick()
                    }
                }.show(supportFragmentManager, "login")
            }
        }
    }

    /**
     * Posts the text with the current reply fields and the anonymous switch. Whatever the server
     * answers inside a 200 body, the list is then reloaded from the server.
     */
    private fun sendComment(comment: String) {
        // The anonymous switch is sent as the string "1" or "0", not as a boolean.
        val isAnon = if (binding.commentAnonView.isChecked) "1" else "0"

        val postCommentCall = apiInterface.postComment(
            UtilsManager.token.value,
            comment,
            blogId,
            replyUserID,
            replyUserCommentID,
            isAnon,
            isReplyToAnon
        )
        // The button stays disabled until the request finishes, which blocks a second post of the
        // same text. Every callback path re-enables it.
        binding.commentSendBtn.isEnabled = false
        binding.commentSendBtn.isClickable = false
        binding.commentSendBtn.isFocusable = false

        postCommentCall.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                binding.commentSendBtn.isEnabled = true
                binding.commentSendBtn.isClickable = true
                binding.commentSendBtn.isFocusable = true
                UtilsManager.hideKeyboard(this@Comments)

                // There is no return after logOut, so a 401 also reaches the non-200 branch below
                // and shows the error toast.
                if (response.code() == 401) {
                    UtilsManager.logOut(this@Comments, "Comments sendComment")
                }

                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(
                                this@Comments,
                                "${response.body()!!.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            binding.commentEditText.setText("")
                            // Clicking the reply chip reuses its listener to reset the reply state
                            // after a successful post.
                            binding.commentReplyToView.performClick()
                        }
                        // This runs for both a server error flag and a success, so the list is
                        // emptied and fetched again either way.
                        commentsList.clear()
                        initData()
                    } else {
                        Toast.makeText(
                            this@Comments,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        UtilsManager.log(TAG, "onResponse: comments response body is null ${response.message()}")
                    }
                } else {
                    Toast.makeText(
                        this@Comments,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: comments response code is not 200 ${response.code()} ${response.message()}"
                    )
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                binding.commentSendBtn.isEnabled = true
                binding.commentSendBtn.isClickable = true
                binding.commentSendBtn.isFocusable = true
                UtilsManager.hideKeyboard(this@Comments)
                UtilsManager.log(TAG, "onFailure: unable to send comments ${t.message}")
                Toast.makeText(this@Comments, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Fetches all comments of the post and replaces the list contents. Guests get the token-less
     * endpoint. sendComment calls this again after each post.
     */
    override fun initData() {
        val getCommentsCall: Call<CommentsModel>
        // In guest mode no token is sent, so the server answers without any per-user fields.
        if (preferenceManager.loginWithoutToken) {
            getCommentsCall = apiInterface.getComments(blogId)
        } else {
            getCommentsCall = apiInterface.getComments(UtilsManager.token.value, blogId)
        }

        // The progress indicator shown here is dismissed in both callbacks and in onPause.
        progressManager.showProgress()
        getCommentsCall.enqueue(object : Callback<CommentsModel> {
            override fun onResponse(
                call: Call<CommentsModel>,
                response: Response<CommentsModel>
            ) {
                progressManager.dismiss()
                //response handling
                if (response.code() == 401) {
                    UtilsManager.logOut(this@Comments, "Comments initData")
                }

                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body()!!.error) {
                            // The list is cleared and then refilled from the body. When the body's
                            // error flag is set, the list keeps its old rows.
                            commentsList.clear()
                            commentsAdapter.notifyDataSetChanged()
                            commentsList.addAll(response.body()!!.comments)
                        }
                        // This runs whether or not the error flag was set, so an error response
                        // just redraws the unchanged rows.
                        commentsAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(
                            this@Comments,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        UtilsManager.log(TAG, "onResponse: comments response body is null ${response.message()}")
                    }
                } else {
                    Toast.makeText(
                        this@Comments,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: comments response code is not 200 ${response.code()} ${response.message()}"
                    )
                }
            }

            override fun onFailure(call: Call<CommentsModel>, t: Throwable) {
                progressManager.dismiss()
                //failure handling
                UtilsManager.log(TAG, "onFailure: unable to get comments ${t.message}")
                Toast.makeText(this@Comments, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        })
        // This runs right after enqueue, before any response, so it only redraws the list as it is
        // now. The fetched rows appear through the notify calls in onResponse.
        commentsAdapter.notifyDataSetChanged()
    }

    /**
     * Only commentEditText registers this listener. It switches the input container between the
     * accent background while focused and the default one otherwise.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.commentEditText -> {
                if (hasFocus) {
                    binding.commentEditTextLayout.background =
                        resources.getDrawable(R.drawable.edit_text_accent_bg)
                } else {
                    binding.commentEditTextLayout.background =
                        resources.getDrawable(R.drawable.edit_text_default_bg)
                }
            }
        }
    }

    /**
     * When postOwner is true, MyProfile opens even for an anonymous comment. For anyone else's
     * comment the uid is passed on only when isAnon is "0".
     */
    override fun userClicked(position: Int, postOwner: Boolean) {
        if (postOwner) {
            startActivity(Intent(this, MyProfile::class.java))
        } else {
            if (commentsList[position].isAnon == "0") {
                val intent = Intent(this, UserProfile::class.java)
                intent.putExtra("uid", commentsList[position].uid)
                startActivity(intent)
            } else {
                Toast.makeText(this, "This comment is anonymous", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the per-comment action dialog. Its entries depend on the row's isOwner and
     * isPostOwner flags, and the dialog is handed to CommentMoreAdapter along with the position.
     */
    override fun moreClicked(position: Int) {
        val moreDialogBuilder = AlertDialog.Builder(this)
        val moreView = layoutInflater.inflate(R.layout.dialog_post_more_layout, null)
        moreDialogBuilder.setView(moreView)
        val moreAlertDialog = moreDialogBuilder.create()

        val moreRecyclerView: RecyclerView = moreView.findViewById(R.id.dialogMoreRecyclerView)

        val dataList: MutableList<ViewMoreModel> = mutableListOf()
        UtilsManager.log(TAG, "this is isOwner ${commentsList[position].isOwner}")

        //show edit and delete if user is owner of comment
        if (commentsList[position].isOwner == 1) {
            dataList.add(ViewMoreModel("Edit"))
            dataList.add(ViewMoreModel("Delete"))
        }

        //Only delete the comment if the user is post owner
        if (commentsList[position].isPostOwner == 1 && commentsList[position].isOwner != 1) {
            dataList.add(ViewMoreModel("Delete"))
        }

        //show report if neither owner of comment not post
        if (commentsList[position].isOwner == 0) {
            if (commentsList[position].isPostOwner == 0) {
                dataList.add(ViewMoreModel("Report"))
            }
        }

        moreRecyclerView.adapter =
            CommentMoreAdapter(dataList, position, this, moreAlertDialog)


        // Clears the dialog window's default background so that only the inflated layout is drawn.
        moreAlertDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        moreAlertDialog.show()
    }

    /**
     * Marks the tapped comment as the reply target and shows a chip naming its author. The fields
     * set here stay until the chip is tapped or a post succeeds.
     */
    override fun replyClicked(position: Int) {
        binding.commentReplyToView.isSelected = false
        binding.commentReplyToView.isCheckable = false
        binding.commentReplyToView.visibility = View.VISIBLE
        binding.commentReplyToView.text = "Reply to: ${commentsList[position].name}"

        // "Reply to: " is 10 characters, so names of 10 or more characters are cut. For the name
        // "abcdefghij" the text is 20 long and becomes its first 15 characters plus "...", which
        // gives "Reply to: abcde...". A 9-character name gives 19 characters and is left whole.
        if (binding.commentReplyToView.text.length >= 20) {
            binding.commentReplyToView.text =
                "${("Reply to: ${commentsList[position].name}").substring(0, 15)}..."
        }

        // These values are read by sendComment on the next send.
        isReply = true
        replyUserID = commentsList[position].uid
        replyUserCommentID = commentsList[position].commentId
        isReplyToAnon = commentsList[position].isAnon
    }

    /**
     * Opens an edit dialog pre-filled with the comment text. Save passes the text, the comment id
     * and both dialogs to saveEditedComment.
     */
    override fun editClicked(position: Int, parentDialog: AlertDialog) {
        val editDialogBuilder = AlertDialog.Builder(this)
        val editView = layoutInflater.inflate(R.layout.dialog_comment_edit_layout, null)
        editDialogBuilder.setView(editView)
        val editDialog = editDialogBuilder.create()

        // The id and text are captured when the dialog opens, so the save uses this comment even
        // if the list changes later.
        val commentId = commentsList[position].commentId
        val commentText = commentsList[position].commentText

        val editCommentEditText: EditText = editView.findViewById(R.id.editCommentEditText)
        val editCommentSaveBtn: TextView = editView.findViewById(R.id.editCommentSubmitBtn)
        val editCommentCancelBtn: TextView = editView.findViewById(R.id.editCommentCancelBtn)

        editCommentEditText.setText(commentText)
        editCommentCancelBtn.setOnClickListener {
            editDialog.dismiss()
        }
        editCommentSaveBtn.setOnClickListener {
            if (editCommentEditText.text.isNotEmpty()) {
                // The save button stays disabled until saveEditedComment's callback re-enables it,
                // which blocks a second request while one is pending.
                editCommentSaveBtn.isEnabled = false
                editCommentSaveBtn.isClickable = false
                editCommentSaveBtn.isFocusable = false
                saveEditedComment(
                    editCommentEditText.text.toString(),
                    commentId,
                    position,
                    editDialog,
                    parentDialog,
                    editCommentSaveBtn
                )
            } else {
                Toast.makeText(this, "Please write something before saving", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        editDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        editDialog.show()
    }

    /**
     * Sends the edited text. On success it closes the edit dialog and the more dialog and patches
     * the local row instead of refetching. On any failure it re-enables the save button so the
     * user can retry.
     */
    private fun saveEditedComment(
        newComment: String,
        commentId: String,
        position: Int,
        dialog: AlertDialog,
        parentDialog: AlertDialog?,
        saveBtn: TextView
    ) {
        val updateComment =
            apiInterface.editComment(UtilsManager.token.value, commentId, newComment)
        UtilsManager.log(TAG, "saveEditedComment: this is comment text = $newComment")
        progressManager.showProgress()
        updateComment.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                saveBtn.isEnabled = true
                saveBtn.isClickable = true
                saveBtn.isFocusable = true

                // A 401 logs out and, because it is not 200, also shows the error toast below.
                progressManager.dismiss()
                if (response.code() == 401) {
                    UtilsManager.logOut(this@Comments, "Comments saveEditComment")
                }

                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body()!!.error) {
                            dialog.dismiss()
                            parentDialog?.dismiss()
                            // Only the text of this row changes locally. The position must still
                            // point at the same comment as when the dialog was opened.
                            commentsList[position].commentText = newComment
                            commentsAdapter.notifyDataSetChanged()
                        } else {
                            Toast.makeText(
                                this@Comments,
                                "${response.body()!!.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@Comments,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        UtilsManager.log(TAG, "onResponse: comments response body is null ${response.message()}")
                    }
                } else {
                    Toast.makeText(
                        this@Comments,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: comments response code is not 200 ${response.code()} ${response.message()}"
                    )
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                saveBtn.isEnabled = true
                saveBtn.isClickable = true
                saveBtn.isFocusable = true

                progressManager.dismiss()
                UtilsManager.log(TAG, "onFailure: unable to get comments ${t.message}")
                Toast.makeText(this@Comments, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Removes the comment on the server and then deletes the row at position locally with an
     * item-level notify instead of a full reload.
     */
    override fun deleteClicked(position: Int, parentDialog: AlertDialog) {
        val commentId = commentsList[position].commentId
        val deleteComment = apiInterface.removeComment(UtilsManager.token.value, commentId)
        progressManager.showProgress()
        deleteComment.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                progressManager.dismiss()
                // A 401 logs out and also falls into the non-200 branch below.
                if (response.code() == 401) {
                    UtilsManager.logOut(this@Comments, "Comments deleteComment")
                }

                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body()!!.error) {
                            parentDialog?.dismiss()
                            // position is the index from when the more dialog was opened. If the
                            // list was reloaded in between, the row at that index is the one
                            // removed.
                            commentsList.removeAt(position)
                            commentsAdapter.notifyItemRemoved(position)
                        } else {
                            Toast.makeText(
                                this@Comments,
                                "${response.body()!!.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@Comments,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        UtilsManager.log(TAG, "onResponse: comments response body is null ${response.message()}")
                    }
                } else {
                    Toast.makeText(
                        this@Comments,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: comments response code is not 200 ${response.code()} ${response.message()}"
                    )
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                UtilsManager.log(TAG, "onFailure: unable to get comments ${t.message}")
                Toast.makeText(this@Comments, "Server error, please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Reports the comment. Guests first get the login sheet, and after a successful login this
     * method is called again with the same position and dialog.
     */
    override fun reportClicked(position: Int, parentDialog: AlertDialog) {

        if (!preferenceManager.loginWithoutToken) {
            progressManager.showProgress("Reporting, Please wait")
            val reportAPI =
                apiInterface.reportComment(
                    UtilsManager.token.value,
                    commentsList[position].commentId
                )
            reportAPI.enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    // Both the progress indicator and the more dialog close on every response,
                    // before the status code is checked.
                    progressManager.dismiss()
                    parentDialog?.dismiss()

                    if (response.code() == 401) {
                        UtilsManager.logOut(this@Comments, "Comments reportComment")
                    }

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // When the error flag is set, the server message is shown in a
                            // snackbar and the activity finishes. Otherwise the same snackbar
                            // appears and the screen stays open.
                            if (response.body()!!.error) {
                                UtilsManager.showSnackBar(
                                    "${response.body()!!.message}",
                                    binding.root,
                                    Snackbar.LENGTH_LONG
                                )
                                this@Comments.finish()
                            } else {
                                UtilsManager.showSnackBar(
                                    "${response.body()!!.message}",
                                    binding.root,
                                    Snackbar.LENGTH_LONG
                                )
                            }
                        } else {
                            // A 200 status with no body ends here, with a generic toast instead of
                            // a snackbar.
                            Toast.makeText(this@Comments, "Something went wrong", Toast.LENGTH_SHORT)
                                .show()
                            UtilsManager.log(
                                TAG,
                                "onResponse: error reporting post response is null ${response.message()}"
                            )
                        }
                    } else {
                        Toast.makeText(this@Comments, "Something went wrong", Toast.LENGTH_SHORT)
                            .show()
                        UtilsManager.log(
                            TAG,
                            "onResponse: error reporting post response code != 200 ${response.code()}"
                        )
                    }
                }

                // On a network failure the more dialog stays open, unlike on a response, so the
                // user can try again.
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    progressManager.dismiss()
                    Toast.makeText(this@Comments, "Something went wrong", Toast.LENGTH_SHORT).show()
                    UtilsManager.log(TAG, "onResponse: exception in reporting post ${t.message}")
                }
            })
        } else {
            // After a successful login the method calls itself, and by then loginWithoutToken
            // decides again which branch runs.
            LoginSheetFragment {
                if (it) {
                    reportClicked(position, parentDialog)
                }
            }.show(supportFragmentManager, "login")
        }
    }
}
