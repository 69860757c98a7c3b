/*
 * Runs an explore screen with three lists: popular blogs, popular writers and a paged feed of
 * recent blogs, each kept in a mutable list that its adapter shares. onCreateView builds the lists
 * and adapters, attaches them and requests page one of the feed, and every onResume reloads the
 * popular blogs and writers. Hitting the bottom of the scroll view raises pageNo and fetches the
 * next page, while swipe-to-refresh goes back to page one and reloads everything. Each request is
 * a Retrofit callback that changes a list and sends ranged adapter notifications; a 401 logs the
 * user out and other failures show a toast. Item clicks open a profile or a blog, and bookmark
 * clicks add or remove the bookmark on the server, first showing a login sheet when
 * preferenceManager.loginWithoutToken is set.
 */
package com.welvivio.myblog.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.UserProfile
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.adapter.ExplorePopularBlogAdapter
import com.welvivio.myblog.adapter.ExplorePostAdapter
import com.welvivio.myblog.adapter.ExploreWriterAdapter
import com.welvivio.myblog.databinding.FragmentExploreBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.ExploreDataModel
import com.welvivio.myblog.model.ExploreRecentModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment passes itself as the PostClickListener to all three adapters, so every item click
 * comes back to the overrides at the end of the class.
 */
@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment(), PostClickListener {

    private lateinit var explorePopularBlogAdapter: ExplorePopularBlogAdapter
    /**
     * The adapter is given this same list instance, so the list must be changed in place and the
     * adapter notified, never replaced.
     */
    private lateinit var explorePopularBlogList: MutableList<ExploreDataModel.PopularBlogs>
    private lateinit var explorePostAdapter: ExplorePostAdapter
    private lateinit var explorePostList: MutableList<ExploreRecentModel.Blog>
    private lateinit var exploreWriterAdapter: ExploreWriterAdapter
    private lateinit var exploreWriterList: MutableList<ExploreDataModel.PopularWriters>
    /**
     * Set when a feed page comes back with the error flag; it stops further bottom-hit requests
     * until onResume clears it.
     */
    private var noMoreResults = false
    /**
     * The last feed page asked for, starting at 1; the scroll listener raises it before a request,
     * and a refresh sets it back to 1.
     */
    private var pageNo = 1

    /**
     * Null outside the view's lifetime, so callbacks that arrive after onDestroyView skip their UI
     * work through the safe calls.
     */
    private var binding: FragmentExploreBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExploreBinding.inflate(inflater, container, false)

        val view = binding?.root

        // initClasses must run before initViews, because initViews reads the lateinit adapters and
        // would throw if they were not yet set.
        initClasses()
        initViews()
        // pageNo is still 1 here, so the first call loads page one of the feed; the popular
        // sections are loaded by onResume.
        addRecentData()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen clears the popular blogs and writers and loads them again, and
        // it lets paging run again after an end-of-results answer.
        initData()
        binding?.exploreSwipeRefreshLayout?.isRefreshing = false
        noMoreResults = false
    }

    override fun initClasses() {
        super.initClasses()
        explorePopularBlogList = ArrayList()
        explorePopularBlogAdapter = ExplorePopularBlogAdapter(explorePopularBlogList, requireContext(), this)
        exploreWriterList = ArrayList()
        exploreWriterAdapter = ExploreWriterAdapter(exploreWriterList, requireContext(), this)
        explorePostList = ArrayList()
        explorePostAdapter = ExplorePostAdapter(explorePostList, requireContext(), this)
    }

    override fun onStop() {
        super.onStop()
        // Clears a refresh spinner that would otherwise stay visible when the screen is shown
        // again.
        binding?.exploreSwipeRefreshLayout?.isRefreshing = false
    }

    override fun initViews() {
        // The local copy lets the compiler smart-cast binding to non-null, and the listener
        // lambdas capture this instance rather than rereading the property.
        val binding = binding
        if(binding!= null){
            binding.explorePopularRecyclerView.adapter = explorePopularBlogAdapter

            binding.exploreWriterRecyclerView.adapter = exploreWriterAdapter
            binding.exploreRecentRecyclerView.adapter = explorePostAdapter

            //colors for refreshing swipe layout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The getColor overload that takes a theme needs API 23, so on older devices the
                // default spinner colors stay.
                binding.exploreSwipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent, context?.theme))
            }

            //Listener for pagination
            binding.exploreNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->

                val topOfSwipeRefreshAgainstVerScroll = if(v.childCount==0) 0 else v.getChildAt(0).top
                // Swipe-to-refresh works only while the first child's top is not negative; an
                // empty scroll view counts as 0 and keeps it enabled.
                binding.exploreSwipeRefreshLayout.isEnabled = (topOfSwipeRefreshAgainstVerScroll >= 0)

                // The bottom is detected by exact equality. For example, a 3000 px child in a 1200
                // px viewport matches only at scrollY 1800. Each match fires one more page
                // request, unless the pages ran out or the spinner shows one is still loading.
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && !noMoreResults && binding.idPBLoading.visibility != View.VISIBLE) {
                    // The page number is raised before addRecentData reads it; the visible spinner
                    // then blocks more bottom hits until the answer hides it.
                    pageNo++
                    binding.idPBLoading.visibility = View.VISIBLE
                    addRecentData()
                }
            })

            binding.exploreSwipeRefreshLayout.setOnRefreshListener {
                // Going back to page 1 makes the feed response clear the old posts before adding
                // the new ones.
                pageNo = 1
                initData()
                addRecentData()
            }
        }
    }

    override fun initData() {
        val getExploreData: Call<ExploreDataModel> = apiInterface.getExploreData(
            UtilsManager.token.value
        )

        // The lists are emptied before the answer arrives, so the response can insert at index 0
        // with ranges that match the list.
        explorePopularBlogList.clear()
        exploreWriterList.clear()
        explorePopularBlogAdapter.notifyDataSetChanged()
        exploreWriterAdapter.notifyDataSetChanged()

        getExploreData.enqueue(object : Callback<ExploreDataModel?> {
            override fun onFailure(call: Call<ExploreDataModel?>, t: Throwable) {
                UtilsManager.log(TAG,"onFailure: error in getExploreData ${t.message}")
                progressManager.dismiss()
                // The elvis return leaves the callback without a toast once the fragment has no
                // context.
                Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ExploreDataModel?>, response: Response<ExploreDataModel?>) {
                progressManager.dismiss()
                // A 401 does not return early: after the logout the code reaches the outer else
                // branch and also shows the error toast.
                if (response.code() == 401) {
                    UtilsManager.logOut(context ?: return, "ExploreFragment getExploreData")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // With the error flag set, only the server message is shown and both
                        // sections stay empty.
                        if (response.body()!!.error) {
                            Toast.makeText(context ?: return, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        } else {

                            explorePopularBlogList.addAll(response.body()!!.popularBlogs)
                            exploreWriterList.addAll(response.body()!!.popularWriters)

                            // For example, 5 popular blogs in an emptied list are announced as a
                            // range of 5 starting at 0.
                            explorePopularBlogAdapter.notifyItemRangeInserted(0,response.body()!!.popularBlogs.size)
                            exploreWriterAdapter.notifyItemRangeInserted(0,response.body()!!.popularWriters.size)
                        }
                    } else {
                        Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun addRecentData() {
        // The page asked for here. A refresh may set pageNo back to 1 before this answers.
        val page = pageNo
        val getExplorePost: Call<ExploreRecentModel> = apiInterface.getExploreRecentBlogs(
            UtilsManager.token.value,
            pageNo
        )

        getExplorePost.enqueue(object : Callback<ExploreRecentModel?> {
            override fun onFailure(call: Call<ExploreRecentModel?>, t: Throwable) {
                UtilsManager.log(TAG,"onFailure: error in getExploreRecentBlogs ${t.message}")
                // The failed page is asked for again at the next bottom hit.
                if (page > 1 && page == pageNo) pageNo--
                progressManager.dismiss()
                binding?.exploreSwipeRefreshLayout?.isRefreshing = false
                // Hiding the spinner reopens the scroll listener's guard, so the next bottom hit
                // can retry.
                binding?.idPBLoading?.visibility = View.GONE
                Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ExploreRecentModel?>, response: Response<ExploreRecentModel?>) {
                // An older page that answers after a refresh is dropped.
                if (page != pageNo) return
                progressManager.dismiss()
                binding?.idPBLoading?.visibility = View.GONE
                binding?.exploreSwipeRefreshLayout?.isRefreshing = false

                if (response.code() == 401) {
                    UtilsManager.logOut(context ?: return, "ExploreFragment addRecentData")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            // The error flag on a feed page is read as the end of the pages, and
                            // no message is shown.
                            noMoreResults = true
                        } else {
                            if (binding == null) {
                                // With the view gone, the response is dropped and the feed list is
                                // left as it was.
                                return
                            }
                            // The old count is taken before clearing, so the removal covers every
                            // old row; for example, 20 old posts are removed as 0 to 19 on a
                            // page-one answer.
                            val size: Int = explorePostList.size
                            if (pageNo == 1) {
                                explorePostList.clear()
                                explorePostAdapter.notifyItemRangeRemoved(0, size)

                            }
                            explorePostList.addAll(response.body()!!.blog)
                            // The insert starts at the old end: with 20 posts and a batch of 10,
                            // the list grows to 30 and the range starts at 20 with a count of 10.
                            explorePostAdapter.notifyItemRangeInserted(explorePostList.size - response.body()!!.blog.size, response.body()!!.blog.size)
                        }
                    } else {
                        Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the progress display and stops the refresh spinner whenever the screen leaves
        // the foreground.
        progressManager.dismiss()
        binding?.exploreSwipeRefreshLayout?.isRefreshing = false
    }

    override fun postUserClicked(postOwner: Boolean, position: Int) {
        // Your own post opens MyProfile; any other item opens UserProfile with the uid read from
        // exploreWriterList at the given position.
        if (postOwner) {
            startActivity(Intent(context, MyProfile::class.java))
        } else {
            val intent = Intent(context, UserProfile::class.java)
            intent.putExtra("uid", exploreWriterList[position].uid)
            startActivity(intent)
        }
    }

    override fun postClicked(blog_id: String) {
        val intent = Intent(context, ViewBlog::class.java)
        // The blog id goes to ViewBlog under the key "keyBlogID".
        intent.putExtra("keyBlogID", blog_id)
        startActivity(intent)
    }

    /**
     * Nothing happens on this screen for the more menu.
     */
    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {}

    override fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int) {
        if (preferenceManager.loginWithoutToken) {
            // retry the bookmark once the user has logged in
            LoginSheetFragment {
                // The retry calls this method again, so the login flag is checked once more before
                // any request is sent.
                if (it) bookmarkClicked(blogId, blogBookmarked, position)
            }.show(parentFragmentManager, "login")
        } else {

            // A bookmarked post has its bookmark removed and an unbookmarked one gets a new
            // bookmark; the item's isBookmarked field holds the state as 1 or 0.
            if (blogBookmarked) {
                val removeBookmark: Call<CommonResponse> = apiInterface.removeBookmark(
                    UtilsManager.token.value,
                    blogId
                )
                removeBookmark.enqueue(object : Callback<CommonResponse?> {
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        UtilsManager.log(TAG,"onFailure: Error in removing bookmark ${t.message}")
                    }

                    override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                        if (response.code() == 401) {
                            UtilsManager.logOut(context ?: return, "ExploreFragment removeBookmark")
                        }
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body()!!.error) {
                                    // When the server reports an error, only its message is shown
                                    // and the item stays marked as bookmarked.
                                    UtilsManager.showSnackBar(response.body()!!.message, view, 0)
                                } else {
                                    UtilsManager.showSnackBar(response.body()!!.message, view, 0)
                                    // The position comes from the click, and only that row is
                                    // redrawn to show the new state.
                                    explorePostList[position].isBookmarked = 0
                                    explorePostAdapter.notifyItemChanged(position)
                                }
                            } else {
                                Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } else {
                val addBookmark: Call<CommonResponse> = apiInterface.addBookmark(
                    UtilsManager.token.value,
                    blogId
                )

                addBookmark.enqueue(object : Callback<CommonResponse?> {
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        UtilsManager.log(TAG,"onFailure: Error in adding bookmark ${t.message}")
                    }

                    override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                        if (response.code() == 401) {
                            UtilsManager.logOut(context ?: return, "ExploreFragment addBookmark")
                        }
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body()!!.error) {
                                    UtilsManager.showSnackBar(response.body()!!.message, view, 0)
                                } else {
                                    UtilsManager.showSnackBar(response.body()!!.message, view, 0)
                                    // Marks the post as bookmarked only after the server accepts
                                    // the change, and redraws just that row.
                                    explorePostList[position].isBookmarked = 1
                                    explorePostAdapter.notifyItemChanged(position)
                                }
                            } else {
                                Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        }
    }

    /**
     * Hashtag clicks have no effect on this screen.
     */
    override fun hashTagClicked() {}

    companion object {
        private const val TAG = "ExploreFragment"
    }
}
