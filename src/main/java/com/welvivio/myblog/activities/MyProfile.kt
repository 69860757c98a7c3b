/*
 * Shows the signed-in user's own profile: name, bio, profile and cover pictures, follower, like
 * and post counts, and a paged list of the user's blogs. On creation the header is filled from
 * values cached in preferenceManager, then page 1 of the blogs is requested. Each onResume fetches
 * the profile from the server, which overwrites both the cache and the header. Blog pages are
 * appended to myBlogList, the same list the adapter holds, and a scroll listener asks for the next
 * page at the bottom, gated by noMoreResults and the loading spinner's visibility.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.adapter.CurrentUserPostAdapter
import com.welvivio.myblog.databinding.ActivityMyProfileBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.interfaces.UserMoreListener
import com.welvivio.myblog.model.ProfileBlogModel
import com.welvivio.myblog.model.ProfileResponse
import com.welvivio.myblog.model.ShareModel
import com.welvivio.myblog.sheets.UserMoreSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class MyProfile : Hilt_MyProfile(), PostClickListener, UserMoreListener {
    private lateinit var binding: ActivityMyProfileBinding
    /**
     * Set once the server flags a page as an error, which stops further page requests; onResume
     * clears it, so a later bottom hit tries again.
     */
    private var noMoreResults: Boolean = false
    /**
     * Next page to request; it starts at 1 and only moves on after a page loads successfully.
     */
    private var pageNo: Int = 1
    @Inject @Named("userGlide")
    lateinit var userGlide: RequestManager
    @Inject @Named("postGlide")
    lateinit var coverGlide: RequestManager
    /**
     * Stays null until addProfileData succeeds, so tapping the picture does nothing before then,
     * even while a cached image is already showing.
     */
    private var profileImage: String? = null
    private var coverImage: String? = null
    private lateinit var myBlogAdapter: CurrentUserPostAdapter
    /**
     * The adapter holds this same instance, and getMyBlogs appends to it in place, so it must not
     * be reassigned after initClasses.
     */
    private lateinit var myBlogList: MutableList<ProfileBlogModel.Blog>

    /**
     * initClasses must run before initViews, which attaches myBlogAdapter to the RecyclerView and
     * would otherwise hit an uninitialised lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClasses()
        initViews()
        getMyBlogs()
    }

    /**
     * onResume also runs right after onCreate, so the profile is fetched on first open and again
     * on every return, which refreshes the counts.
     */
    override fun onResume() {
        super.onResume()
        addProfileData()
        noMoreResults = false
    }

    override fun initClasses() {
        super.initClasses()
        myBlogList = ArrayList()
        myBlogAdapter = CurrentUserPostAdapter(myBlogList, this, this)
    }

    /**
     * The cached values come from the last successful addProfileData; on a first run they can be
     * null, and the fresh fetch from onResume replaces them.
     */
    override fun initViews() {
        val userName: String? = preferenceManager.getString("userName")
        val userImage: String? = preferenceManager.getString("userImage")
        val userBio: String? = preferenceManager.getString("userBio")
        val userCover: String? = preferenceManager.getString("userCover")
        binding.profileNameView.text = userName
        binding.profileBioView.text = userBio
        binding.profileImageView.setOnClickListener {
            if (profileImage != null) {
                val intent = Intent(this, ViewImage::class.java)
                intent.putExtra("image", profileImage)
                startActivity(intent)
            }
        }
        binding.profileCoverView.setOnClickListener {
            if (coverImage != null) {
                val intent = Intent(this, ViewImage::class.java)
                intent.putExtra("image", coverImage)
                startActivity(intent)
            }
        }
        userGlide.load(userImage).into(binding.profileImageView)
        // applyDefaultRequestOptions changes the defaults of the coverGlide manager itself, so the
        // placeholder also applies to later loads through it.
        coverGlide
            .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.blog_placeholder))
            .load(userCover)
            .into(binding.profileCoverView)
        binding.userProfileSettingView.setOnClickListener {
            val userMoreSheet = UserMoreSheetFragment(true, this)
            userMoreSheet.show(supportFragmentManager, "user_more_sheet")
        }
        binding.userProfileBackView.setOnClickListener {
            onBackPressed()
        }
        binding.userProfileRecyclerView.adapter = myBlogAdapter
        // Load the next page once the scroll view reaches the bottom
        binding.myProfileNestedScrollView.setOnScrollChangeListener{
                nestedScrollView: NestedScrollView, _: Int,
                scrollY: Int, _: Int, _: Int ->
            if (scrollY == (nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight)) {
                // The page spinner shows while a page request runs, so a bottom hit during one
                // asks for nothing.
                if (!noMoreResults && binding.idPBLoading.visibility != View.VISIBLE) {
                    getMyBlogs()
                }
            }
        }
    }

    private fun getMyBlogs() {
        // Making the spinner visible first marks a request as in flight; the scroll listener reads
        // this to avoid a second request for the same page.
        binding.idPBLoading.visibility = View.VISIBLE
        apiInterface.getMyBlogs(UtilsManager.token.value, pageNo).enqueue(object: Callback<ProfileBlogModel>{
            override fun onResponse(
                call: Call<ProfileBlogModel>,
                response: Response<ProfileBlogModel>
            ) {
                progressManager.dismiss()
                binding.idPBLoading.visibility = View.GONE
                // A 401 logs out but does not return, so it falls through to the non-200 branch
                // and also shows the error toast.
                if (response.code() == 401) {
                    UtilsManager.logOut(this@MyProfile, "MyProfile getMyBlog")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // An error flag inside a 200 body is taken as the end of the pages, and
                        // pageNo stays as it is.
                        if (response.body()!!.error) {
                            noMoreResults = true
                        } else {
                            // The insert starts at the old size; with 10 blogs shown and a page of
                            // 10, positions 10 to 19 are reported as inserted, which keeps the
                            // adapter in step without a full refresh.
                            val oldCount = myBlogList.size
                            myBlogList.addAll(response.body()!!.blog)
                            myBlogAdapter.notifyItemRangeInserted(oldCount, response.body()!!.blog.size)
                            // pageNo moves on only once its page has loaded, so a failed page is
                            // asked for again on the next bottom hit. The first page, 1, is
                            // requested from onCreate.
                            pageNo++
                        }
                    } else {
                        Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                }
                // The empty-state view is updated after every outcome, including failures, and is
                // shown only when no blog has loaded at all.
                if (myBlogList.isEmpty()) {
                    binding.userProfileNoBlogView.visibility = View.VISIBLE
                } else {
                    binding.userProfileNoBlogView.visibility = View.GONE
                }
            }

            // A failure neither advances pageNo nor sets noMoreResults, so the next bottom hit
            // asks for the same page again.
            override fun onFailure(call: Call<ProfileBlogModel>, t: Throwable) {
                UtilsManager.log(TAG, "onFailure: error in getMyBlog " + t.message)
                progressManager.dismiss()
                binding.idPBLoading.visibility = View.GONE
                Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                if (myBlogList.isEmpty()) {
                    binding.userProfileNoBlogView.visibility = View.VISIBLE
                } else {
                    binding.userProfileNoBlogView.visibility = View.GONE
                }
            }

        })
    }

    private fun addProfileData() {
        // Fetches the current user's profile with an empty second argument and the shared token;
        // on success it updates the fields used by the image taps, the cached preferences read by
        // initViews, and the header views.
        apiInterface.getProfileData(UtilsManager.token.value, "").enqueue(object: Callback<ProfileResponse> {
            override fun onResponse(
                call: Call<ProfileResponse>,
                response: Response<ProfileResponse>
            ) {
                if (response.code() == 401) {
                    UtilsManager.logOut(this@MyProfile, "MyProfile getProfileData")
                }
                if (response.code() == 200) {

                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(this@MyProfile, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        } else {
                            // The counts are turned into strings before being set, because
                            // assigning an Int to a TextView would be read as a resource id.
                            val profileFollowers = response.body()!!.user.followers.toString()
                            val profileLikes = response.body()!!.user.likes.toString()
                            val profileBlogs = response.body()!!.user.blogs.toString()
                            profileImage = response.body()!!.user.profilePic
                            coverImage = response.body()!!.user.coverPic
                            val userName = response.body()!!.user.name
                            val userBio = response.body()!!.user.bio
                            // Saving these means the next onCreate shows the latest profile from
                            // cache before the network answers.
                            preferenceManager.saveString("userImage",  profileImage)
                            preferenceManager.saveString("userName", userName)
                            preferenceManager.saveString("userBio", userBio)
                            preferenceManager.saveString("userCover", coverImage)
                            binding.profileNameView.text = userName
                            binding.profileBioView.text = userBio
                            binding.userProfileFollowersCountView.text = profileFollowers
                            binding.userProfileLikeCountView.text = profileLikes
                            binding.userProfilePostsCountView.text = profileBlogs
                            // Each image load has its own try, so an exception in the profile
                            // picture load is logged and the cover load still runs.
                            try {
                                userGlide.load(profileImage).into(binding.profileImageView)
                            } catch (e: Exception) {
                                UtilsManager.log(TAG, "onResponse: exception " + e)
                            }
                            try {
                                coverGlide
                                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.blog_placeholder))
                                    .load(coverImage)
                                    .into(binding.profileCoverView)
                            } catch (e: Exception) {
                                UtilsManager.log(TAG, "onResponse: exception " + e)
                            }
                        }
                    } else {
                        Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                UtilsManager.log(TAG, "onFailure: error in getMyBlog " + t.message)
                Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Dismisses progressManager whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        progressManager.dismiss()
    }

    /**
     * Opens the selected blog, passing its id under the "keyBlogID" extra.
     */
    override fun postClicked(blog_id: String) {
        val intent = Intent(this, ViewBlog::class.java)
        intent.putExtra("keyBlogID", blog_id)
        startActivity(intent)
    }

    override fun bookmarkClicked(
        blogId: String,
        blogBookmarked: Boolean,
        position: Int,
    ) {
    }

    override fun hashTagClicked() {
    }

    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {

    }

    override fun postUserClicked(postOwner: Boolean, position: Int) {

    }

    /**
     * Asks the server for a share link for the UID stored under "userUID", then offers it through
     * the system chooser as plain text.
     */
    override fun shareClicked() {
        val userUid = preferenceManager.getString("userUID")
        apiInterface.shareUser(UtilsManager.token.value, userUid).enqueue(object: Callback<ShareModel> {
            override fun onResponse(
                call: Call<ShareModel>,
                response: Response<ShareModel>,
            ) {
                if (response.code() == 401) {
                    UtilsManager.logOut(this@MyProfile, "ViewBlog shareCall")
                }
                // Only a 200 with a non-null body and no error flag opens the chooser; every other
                // case shows a toast.
                if (response.code() == 200) {

                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(this@MyProfile, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        } else {
                            val link = response.body()!!.sharelink
                            val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                            val shareBodyText = "Hey! check out my profile in MyBlog: " + link
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share profile")
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
                            startActivity(Intent.createChooser(shareIntent, "Share your profile via"))
                        }
                    } else {
                        Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ShareModel>, t: Throwable) {
                Toast.makeText(this@MyProfile, "Server error, please try again", Toast.LENGTH_SHORT).show()
                UtilsManager.log(TAG, "onFailure: Error in like api " + t.message)
            }

        })
    }

    /**
     * Opens the Settings screen from the bottom sheet's settings action.
     */
    override fun settingsClicked() {
        startActivity(Intent(this, Settings::class.java))
    }

    override fun reportClicked() {
    }

    companion object {
        /**
         * Log tag passed to UtilsManager.log by the failure and exception handlers.
         */
        private const val TAG = "MyProfile"
    }

}
