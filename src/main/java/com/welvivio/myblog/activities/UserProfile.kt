/*
 * Shows another user's profile: a header with name, bio, counts, images and follow state, and
 * below it that user's posts loaded one page at a time. onCreate sets up uid, the shared post list
 * and its adapter, then asks for the first page. onResume reloads the header, and reaching the
 * bottom of the nested scroll view asks for the next page. The activity also answers taps from the
 * post adapter and from the user-more sheet (share, report, block). Calls that need a token are
 * guarded by preferenceManager.loginWithoutToken; if it is set, a LoginSheetFragment is shown and
 * repeats the action after a successful login.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.adapter.OtherUserPostAdapter
import com.welvivio.myblog.databinding.ActivityUserProfileBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.interfaces.UserMoreListener
import com.welvivio.myblog.model.BlockStatusModel
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.OtherUserProfileModel
import com.welvivio.myblog.model.ProfileResponse
import com.welvivio.myblog.model.ShareModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.sheets.ReportSheet
import com.welvivio.myblog.sheets.ReportType
import com.welvivio.myblog.sheets.UserMoreSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class UserProfile : Hilt_UserProfile(), PostClickListener, UserMoreListener {
    /**
     * Nullable so the network callbacks can reach views with safe calls; it is assigned once in
     * onCreate before anything else uses it.
     */
    private var binding: ActivityUserProfileBinding? = null
    private var uid: String? = null
    /**
     * Filled only by addData, which appends each page and then tells the adapter exactly which
     * range was added.
     */
    private lateinit var otherUserBlogList: MutableList<OtherUserProfileModel.Blog>
    private lateinit var otherUserBlogAdapter: OtherUserPostAdapter
    private var userName: String? = null
    /**
     * Number of the next page to ask for; it starts at 1 and is the only paging input sent to the
     * server.
     */
    private var pageNo = 1
    /**
     * Set when a 200 page response carries the error flag, which stops further bottom-hit
     * requests; onResume clears it again while leaving pageNo as it is.
     */
    private var noMoreResults = false
    /**
     * Set while a page request runs, so a bottom hit in that time asks for nothing.
     */
    private var pageLoading = false
    /**
     * Updated from checkBlockedStatus and blockOrUnblockUser responses, and read each time the
     * user-more sheet is opened.
     */
    private var isBlocked = false
    /**
     * Stays null until a profile response arrives, so tapping the cover before then does nothing.
     */
    private var coverImage: String? = null
    /**
     * Same rule as coverImage, applied to the avatar tap.
     */
    private var profileImage: String? = null
    /**
     * True only when the profile response reports isFollowing as 1; it decides which of the follow
     * and unfollow views is shown.
     */
    private var isFollowing = false

    /**
     * Two request managers come in through Hilt, and the named qualifiers tell them apart: this
     * one loads the avatar.
     */
    @Inject
    @Named("userGlide")
    lateinit var userGlide: RequestManager

    /**
     * Loads the cover image; addProfileData sets a placeholder on its default options before each
     * load.
     */
    @Inject
    @Named("postGlide")
    lateinit var coverGlide: RequestManager

    /**
     * The order matters: initClasses must set uid and create the adapter before initViews attaches
     * it, and addData needs uid for the first page. The header is not loaded here, because
     * onResume runs right after and does it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initClasses()
        initViews()
        addData()
    }

    /**
     * Reloads the header every time the screen comes back, so follow state and counts reflect
     * changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        addProfileData()
        noMoreResults = false
    }

    /**
     * uid comes from the "uid" extra; when that is absent, it is taken from the intent's data URI
     * with the profile link prefix stripped off.
     */
    override fun initClasses() {
        super.initClasses()
        uid = intent.getStringExtra("uid")
        if (uid == null) {
            val action: String? = intent?.action
            val data: Uri? = intent?.data
            UtilsManager.log(
                TAG,
                "initClasses: this is data " + getUidFromUrl(data.toString()) + " this is action " + action
            )
            // getUidFromUrl receives the URI as text and returns whatever remains after the
            // prefix, trimmed.
            uid = getUidFromUrl(data.toString())
        }
        UtilsManager.log(TAG, "this is other user uid = $uid")
        // A new empty list is created here and handed to the adapter below; addData grows this
        // same instance.
        otherUserBlogList = ArrayList()
        otherUserBlogAdapter = OtherUserPostAdapter(otherUserBlogList, this, this)
    }

    override fun initViews() {
        binding?.userProfileBackView?.setOnClickListener { onBackPressed() }

        binding?.userProfileLikeCountLayout?.setOnClickListener {
            Toast.makeText(this, "Total likes received on all blogs", Toast.LENGTH_SHORT).show()
        }

        binding?.profileImageView?.setOnClickListener {
            if (profileImage != null) {
                val intent = Intent(this, ViewImage::class.java)
                intent.putExtra("image", profileImage)
                startActivity(intent)
            }
        }

        binding?.profileCoverView?.setOnClickListener {
            if (coverImage != null) {
                val intent = Intent(this, ViewImage::class.java)
                intent.putExtra("image", coverImage)
                startActivity(intent)
            }
        }

        // The sheet is built on every tap, so it always receives the isBlocked value current at
        // that moment.
        binding?.userProfileSettingView?.setOnClickListener {
            val userMoreSheetFragment =
                UserMoreSheetFragment(false, this, isBlocked)
            userMoreSheetFragment.show(supportFragmentManager, "user_more_sheet")
        }

        // A page is asked for only when the scroll sits exactly at the end. For example, with
        // content 3000 px tall in a 1200 px viewport, this fires at scrollY 1800.
        binding?.userProfileNestedScrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    //Pagination
                    if (!noMoreResults && !pageLoading) {
                        // The spinner is shown here and hidden again in both addData callbacks.
                        binding?.idPBLoading?.visibility = View.VISIBLE
                        addData()
                    }
                }
            })

        binding?.userProfileRecyclerView?.adapter = otherUserBlogAdapter
        binding?.userProfileRecyclerView?.isFocusable = false

        binding?.userProfileScrollView?.requestFocus()

        // When login is needed, a successful login calls performClick on this same button. Because
        // loginWithoutToken is now cleared, the second pass goes straight to followUnfollow.
        binding?.profileFollowBtn?.setOnClickListener {
            if (!preferenceManager.loginWithoutToken) {
                followUnfollow()
            } else {
                val loginSheetFragment = LoginSheetFragment {
                    if (it) binding?.profileFollowBtn?.performClick()
                }
                loginSheetFragment.show(supportFragmentManager, "login")
            }
        }

        // Both buttons call the same followUnfollow request; which one ends up visible is decided
        // by the profile reload that follows a successful call.
        binding?.profileUnfollowView?.setOnClickListener {
            if (!preferenceManager.loginWithoutToken) {
                followUnfollow()
            } else {
                val loginSheetFragment = LoginSheetFragment {
                    if (it) binding?.profileUnfollowView?.performClick()
                }
                loginSheetFragment.show(supportFragmentManager, "login")
            }
        }
    }

    /**
     * Requests page pageNo of the user's posts, with or without the token depending on login
     * state, and marks pageLoading until a callback runs. When logged in, every call also
     * refreshes the block status in parallel.
     */
    private fun addData() {
        val getOtherUserBlogs = if (preferenceManager.loginWithoutToken) {
            apiInterface.getOtherUserBlogs(uid, pageNo)
        } else {
            apiInterface.getOtherUserBlogs(
                UtilsManager.token.value, uid, pageNo
            )
        }
        // Set before enqueue and cleared in both callbacks, so at most one page request runs from
        // scrolling at a time.
        pageLoading = true
        getOtherUserBlogs.enqueue(object : Callback<OtherUserProfileModel> {
            override fun onResponse(
                call: Call<OtherUserProfileModel>, response: Response<OtherUserProfileModel>
            ) {
                progressManager.dismiss()
                binding?.idPBLoading?.visibility = View.GONE
                pageLoading = false
                // A 401 logs out, but handling continues, and the code check below then falls into
                // the error toast.
                if (response.code() == 401) {
                    UtilsManager.logOut(
                        this@UserProfile, "UserProfile getOtherUserBlog"
                    )
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            noMoreResults = true
                        } else {
                            // Worked example: with 10 posts already shown and 10 new ones
                            // returned, the adapter is told about positions 10 to 19, and pageNo
                            // goes from 2 to 3.
                            val prevCount = otherUserBlogList.size
                            otherUserBlogList.addAll(response.body()!!.blog)
                            otherUserBlogAdapter.notifyItemRangeInserted(
                                prevCount, response.body()!!.blog.size
                            )
                            // pageNo moves on only once its page has loaded, so a failed page is
                            // asked for again on the next bottom hit.
                            pageNo++
                        }
                    } else {
                        Toast.makeText(
                            this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                    ).show()
                }

                // The empty-state view is re-evaluated after every response, so it only shows when
                // no page has produced any posts yet.
                if (otherUserBlogList.isEmpty()) {
                    binding?.userProfileNoBlogView?.visibility = View.VISIBLE
                } else {
                    binding?.userProfileNoBlogView?.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<OtherUserProfileModel>, t: Throwable) {
                UtilsManager.log(
                    TAG, "onFailure: error in getMyBlog " + t.message
                )
                progressManager.dismiss()
                binding?.idPBLoading?.visibility = View.GONE
                pageLoading = false
                Toast.makeText(
                    this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                ).show()
                if (otherUserBlogList.isEmpty()) {
                    binding?.userProfileNoBlogView?.visibility = View.VISIBLE
                } else {
                    binding?.userProfileNoBlogView?.visibility = View.GONE
                }
            }
        })

        // This block-status request does not touch pageLoading, so it has no effect on pagination.
        if (!preferenceManager.loginWithoutToken) {
            apiInterface.checkBlockedStatus(UtilsManager.token.value, uid)
                .enqueue(object : Callback<BlockStatusModel> {
                    override fun onResponse(
                        call: Call<BlockStatusModel>, response: Response<BlockStatusModel>
                    ) {
                        progressManager.dismiss()
                        binding?.idPBLoading?.visibility = View.GONE
                        if (response.code() == 401) {
                            UtilsManager.logOut(
                                this@UserProfile, "UserProfile getOtherUserBlog"
                            )
                        }
                        if (response.code() == 200) {
                            val body = response.body()
                            // isBlocked becomes true only when a body exists and its flag is true;
                            // a missing body resets it to false.
                            isBlocked = body?.isBlocked == true
                        }
                    }

                    override fun onFailure(call: Call<BlockStatusModel>, t: Throwable) {
                        UtilsManager.log(
                            TAG, "onFailure: error in get block status " + t.message
                        )
                        progressManager.dismiss()
                        binding?.idPBLoading?.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Fetches the profile header, using the token call when logged in. It updates the views, the
     * image fields, userName and isFollowing, which the image taps, sharing and follow buttons
     * then rely on.
     */
    private fun addProfileData() {
        val getProfileData: Call<ProfileResponse>
        if (preferenceManager.loginWithoutToken) {
            getProfileData = apiInterface.getProfileData(uid)
        } else {
            getProfileData = apiInterface.getProfileData(UtilsManager.token.value, uid)
        }
        getProfileData.enqueue(object : Callback<ProfileResponse> {
            override fun onResponse(
                call: Call<ProfileResponse>, response: Response<ProfileResponse>
            ) {
                if (response.code() == 401) {
                    UtilsManager.logOut(
                        this@UserProfile, "UserProfile getOtherUserProfileData"
                    )
                }
                // UI updates are skipped when the binding is gone or the root view is not visible;
                // this also protects the non-null assertions on the image views below.
                if (binding != null && binding?.root?.visibility == View.VISIBLE) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error) {
                                Toast.makeText(
                                    this@UserProfile, response.body()!!.message, Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Counts arrive as numbers and are turned into strings for the
                                // text views.
                                val followers = response.body()!!.user.followers.toString()
                                val likes = response.body()!!.user.likes.toString()
                                val posts = response.body()!!.user.blogs.toString()
                                profileImage = response.body()!!.user.profilePic
                                coverImage = response.body()!!.user.coverPic
                                userName = response.body()!!.user.name
                                val bio = response.body()!!.user.bio
                                isFollowing = response.body()!!.user.isFollowing == 1
                                // Exactly one of the follow and unfollow views is visible at a
                                // time, chosen by isFollowing.
                                if (isFollowing) {
                                    binding?.profileFollowBtn?.visibility = View.GONE
                                    binding?.profileUnfollowView?.visibility = View.VISIBLE
                                } else {
                                    binding?.profileFollowBtn?.visibility = View.VISIBLE
                                    binding?.profileUnfollowView?.visibility = View.GONE
                                }
                                binding?.profileNameView?.text = userName
                                binding?.profileBioView?.text = bio
                                binding?.userProfileFollowersCountView?.text = followers
                                binding?.userProfileLikeCountView?.text = likes
                                binding?.userProfilePostsCountView?.text = posts

                                userGlide.load(profileImage).into(binding?.profileImageView!!)

                                // applyDefaultRequestOptions changes the defaults of this injected
                                // RequestManager itself, so later loads through the same instance
                                // also get this placeholder.
                                coverGlide
                                    .applyDefaultRequestOptions(
                                        RequestOptions.placeholderOf(R.drawable.blog_placeholder)
                                    )
                                    .load(coverImage)
                                    .into(binding?.profileCoverView!!)
                            }
                        } else {
                            Toast.makeText(
                                this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                UtilsManager.log(
                    TAG,
                    "onFailure: error in getMyBlog " + t.message
                )
                Toast.makeText(
                    this@UserProfile,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Sends the follow-or-unfollow request with the token and shows progress until a callback
     * runs. On success it shows the server's message in a snackbar and reloads the profile, so the
     * buttons and follower count come from the server.
     */
    private fun followUnfollow() {
        progressManager.showProgress()
        apiInterface.followUnfollow(UtilsManager.token.value, uid)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>, response: Response<CommonResponse>
                ) {
                    progressManager.dismiss()
                    if (response.code() == 401) {
                        UtilsManager.logOut(
                            this@UserProfile, "UserProfile followUnfollow"
                        )
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error) {
                                Toast.makeText(
                                    this@UserProfile, response.body()!!.message, Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val message = response.body()!!.message
                                UtilsManager.showSnackBar(message, binding?.userProfileScrollView, 0)
                                addProfileData()
                            }
                        } else {
                            Toast.makeText(
                                this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    progressManager.dismiss()
                    UtilsManager.log(
                        TAG,
                        "onFailure: error in getMyBlog " + t.message
                    )
                    Toast.makeText(
                        this@UserProfile,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Closes any progress dialog still open so it does not stay on screen while the activity is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        progressManager.dismiss()
    }

    /**
     * Opens the post viewer, passing the tapped post's id under the key "keyBlogID".
     */
    override fun postClicked(blog_id: String) {
        val intent = Intent(this, ViewBlog::class.java)
        intent.putExtra("keyBlogID", blog_id)
        startActivity(intent)
    }

    override fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int) {
    }

    override fun hashTagClicked() {}

    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {
    }

    override fun postUserClicked(postOwner: Boolean, position: Int) {}

    // Strips the profile link prefix so that only the user id remains
    private fun getUidFromUrl(url: String): String {
        // Example: prefix followed by "abc123 " gives "abc123". A string without the prefix comes
        // back unchanged apart from trimming.
        return url.replace("https://myblog-site.example/user/", "").trim()
    }

    /**
     * Asks the server for a share link for this user, then opens the system chooser with a
     * plain-text ACTION_SEND message that includes userName and the link. Unlike the other sheet
     * actions, it sends the token without checking login state first.
     */
    override fun shareClicked() {
        apiInterface.shareUser(
            UtilsManager.token.value, uid
        ).enqueue(object : Callback<ShareModel> {
            override fun onResponse(call: Call<ShareModel>, response: Response<ShareModel>) {
                if (response.code() == 401) {
                    UtilsManager.logOut(
                        this@UserProfile, "ViewBlog shareCall"
                    )
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(
                                this@UserProfile, response.body()!!.message, Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val shareLink = response.body()!!.sharelink
                            val sharingIntent = Intent(Intent.ACTION_SEND)
                            val shareBody =
                                "Hey! check out $userName's profile in MyBlog: $shareLink"
                            sharingIntent.type = "text/plain"
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share user")
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                            startActivity(Intent.createChooser(sharingIntent, "Share user via"))
                        }
                    } else {
                        Toast.makeText(
                            this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ShareModel>, t: Throwable) {
                Toast.makeText(
                    this@UserProfile, "Server error, please try again", Toast.LENGTH_SHORT
                ).show()
                UtilsManager.log(
                    TAG, "onFailure: Error in like api " + t.message
                )
            }
        })
    }

    /**
     * When logged in, opens ReportSheet. The chosen type is turned into a code string and sent to
     * report, with an empty second argument and this uid. When not logged in, a successful login
     * calls this method again.
     */
    override fun reportClicked() {
        if (!preferenceManager.loginWithoutToken) {
            val reportSheet = ReportSheet { reportType ->
                var reportTypeStr = ""
                // Each ReportType used here maps to a fixed one-character code string, with OTHER
                // mapping to "0".
                when (reportType) {
                    ReportType.HARMFUL -> reportTypeStr = "1"
                    ReportType.RACIST -> reportTypeStr = "2"
                    ReportType.SEXUAL -> reportTypeStr = "3"
                    ReportType.ADVERTISEMENT -> reportTypeStr = "4"
                    ReportType.OTHER -> reportTypeStr = "0"
                }
                progressManager.showProgress("Reporting, Please wait")
                val call = apiInterface.report(UtilsManager.token.value, "", uid, reportTypeStr)
                call.enqueue(object : Callback<CommonResponse?> {
                    override fun onResponse(
                        call: Call<CommonResponse?>, response: Response<CommonResponse?>
                    ) {
                        progressManager.dismiss()
                        if (response.code() == 401) {
                            UtilsManager.logOut(
                                this@UserProfile, "ViewBlog reportPost"
                            )
                        }
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The server's message is shown whatever its error flag says; the
                                // flag only decides whether the screen closes.
                                var text = response.body()!!.message
                                val finish = response.body()!!.error
                                text += ""
                                UtilsManager.showSnackBar(text, binding?.root, 0)
                                // The local Boolean and Activity.finish share a name, but the call
                                // syntax resolves to the method, so the screen closes when the
                                // response's error flag is true.
                                if (finish) finish()
                            } else {
                                Toast.makeText(
                                    this@UserProfile, "Something went wrong", Toast.LENGTH_SHORT
                                ).show()
                                UtilsManager.log(
                                    TAG, "onResponse: error reporting post response is null " + response.message()
                                )
                            }
                        } else {
                            Toast.makeText(
                                this@UserProfile, "Something went wrong", Toast.LENGTH_SHORT
                            ).show()
                            UtilsManager.log(
                                TAG, "onResponse: error reporting post response code != 200 " + response.code()
                            )
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        progressManager.dismiss()
                        Toast.makeText(
                            this@UserProfile, "Something went wrong", Toast.LENGTH_SHORT
                        ).show()
                        UtilsManager.log(
                            TAG, "onResponse: exception in reporting post " + t.message
                        )
                    }
                })
            }
            reportSheet.show(supportFragmentManager, "Report Sheet")
        }else {
            val loginSheetFragment = LoginSheetFragment {
                if (it) {
                    reportClicked()
                }
            }
            loginSheetFragment.show(supportFragmentManager, "login")
        }
    }

    /**
     * Toggles the block state of this user on the server and stores the returned isBlocked. The
     * next time the user-more sheet opens, it receives this new value. Login is required first
     * and, as with reporting, a successful login repeats the call.
     */
    override fun settingsClicked() {
        if (!preferenceManager.loginWithoutToken) {
            apiInterface.blockOrUnblockUser(UtilsManager.token.value, uid)
                .enqueue(object : Callback<BlockStatusModel> {
                    override fun onResponse(
                        call: Call<BlockStatusModel>, response: Response<BlockStatusModel>
                    ) {
                        progressManager.dismiss()
                        binding?.idPBLoading?.visibility = View.GONE
                        if (response.code() == 401) {
                            UtilsManager.logOut(
                                this@UserProfile, "UserProfile getOtherUserBlog"
                            )
                        }
                        if (response.code() == 200) {
                            val body = response.body()
                            // A null body resets isBlocked to false, the same rule addData uses.
                            isBlocked = body?.isBlocked == true
                            Toast.makeText(
                                this@UserProfile, "" + body?.message, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<BlockStatusModel>, t: Throwable) {
                        UtilsManager.log(
                            TAG, "onFailure: error in get block status " + t.message
                        )
                        progressManager.dismiss()
                        binding?.idPBLoading?.visibility = View.GONE
                    }
                })
        } else {
            val loginSheetFragment = LoginSheetFragment {
                if (it) {
                    settingsClicked()
                }
            }
            loginSheetFragment.show(supportFragmentManager, "login")
        }
    }

    /**
     * Tag passed to UtilsManager.log by every log line in this class.
     */
    companion object {
        private const val TAG = "UserProfile"
    }
}
