/*
 * Shows the signed-in user's bookmarked posts in a pull-to-refresh list and lets the user open a
 * post, open its author's profile, or toggle its bookmark. onCreateView inflates the binding, then
 * initClasses builds the shared bookmarkList and the adapter that wraps it, then initViews
 * attaches that adapter. That order matters because initViews reads bookmarkAdapter, which must
 * already exist. For non-guests, each onResume and each swipe runs addData, which refills
 * bookmarkList from getBookmarks. The adapter reports taps through PostClickListener with
 * positions into bookmarkList, and bookmark replies patch the entry at that position in place.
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
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.UserProfile
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.adapter.ExplorePostAdapter
import com.welvivio.myblog.databinding.FragmentBookmarkBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.ExploreRecentModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements PostClickListener so ExplorePostAdapter rows report taps straight back here;
 * preferenceManager, apiInterface and progressManager are not declared in this class and come from
 * the base class.
 */
@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment(), PostClickListener {
    /**
     * Built in initClasses, which onCreateView reruns, so each new view gets a fresh adapter over
     * a fresh list.
     */
    private lateinit var bookmarkAdapter: ExplorePostAdapter

    /**
     * Shared with the adapter by reference, so it is only changed in place (clear, addAll, field
     * edits) followed by a notify call; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private lateinit var bookmarkList: MutableList<ExploreRecentModel.Blog>
    /**
     * Set in onCreateView and cleared in onDestroyView; network callbacks can finish after the
     * view is gone, which is why they go through binding?.
     */
    private var binding: FragmentBookmarkBinding? = null

    // TAG
    companion object {
        private const val TAG = "BookmarkFragment"
    }

    /**
     * initClasses must run before initViews, because initViews hands bookmarkAdapter to the
     * RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        val v: View = binding!!.root
        initClasses()
        initViews()
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Clears a spinner left running by an unfinished refresh, so it is not still shown when
        // the fragment comes back.
        binding?.bookmarkSwipeRefreshLayout?.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        binding?.bookmarkSwipeRefreshLayout?.isRefreshing = false
        UtilsManager.log(TAG, "onResume: called")
        // Guests have no token for getBookmarks, so only signed-in users load; this also reloads
        // after returning from a post or profile, picking up bookmark changes made there.
        if (view != null) {
            if (!preferenceManager.loginWithoutToken) {
                addData()
            }
        }
    }

    override fun initClasses() {
        super.initClasses()
        bookmarkList = ArrayList()
        bookmarkAdapter = ExplorePostAdapter(bookmarkList, requireContext(), this)
    }

    override fun onPause() {
        super.onPause()
        binding?.bookmarkSwipeRefreshLayout?.isRefreshing = false
        // Closes the progress dialog if a request is still running when the fragment leaves the
        // foreground.
        progressManager.dismiss()
    }

    override fun initViews() {
        val b = binding ?: return

        val isGuest: Boolean = preferenceManager.loginWithoutToken
        // Guests see only the login prompt and get no adapter; signed-in users get the list
        // instead.
        if (isGuest) b.bookmarkLoginLayoutView.visibility =
            View.VISIBLE else {
            b.bookmarkLoginLayoutView.visibility = View.GONE
            b.bookmarkRecyclerView.adapter = bookmarkAdapter
        }

        // Colors for swipe refresh layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // Check if SDK version is at least 23
            b.bookmarkSwipeRefreshLayout.setColorSchemeColors(
                resources.getColor(
                    R.color.colorAccent,
                    context?.theme
                )
            )

        // Login button click listener
        b.loginView.setOnClickListener {
            // After a successful login, initViews attaches the list in place of the prompt and
            // onResume reruns the loading path, so bookmarks appear without leaving the screen.
            LoginSheetFragment{ succeeded ->
                if (succeeded) { initViews(); onResume() }
            }.show(parentFragmentManager, "login")
        }

        // NestedScrollView listener
        b.bookmarkFragmentNestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            val scrollY = if (v.childCount == 0) 0 else v.getChildAt(0).top
            // The first child's top goes negative once content is scrolled, e.g. 200px down gives
            // -200 and disables refresh, so a downward drag mid-list scrolls rather than
            // refreshing; at the very top, top is 0 and refresh is enabled.
            b.bookmarkSwipeRefreshLayout.isEnabled = scrollY >= 0
        }
        // Swipe refresh listener
        b.bookmarkSwipeRefreshLayout.setOnRefreshListener { addData() }
    }

    /**
     * Empties the list and notifies first so stale rows disappear while the request runs, then
     * asks getBookmarks with the current token; Retrofit delivers the callbacks on the Android
     * main thread, so they can touch views directly.
     */
    private fun addData() {
        bookmarkList.clear()
        bookmarkAdapter.notifyDataSetChanged()
        UtilsManager.log(TAG, "addData: getting bookmarks")
        apiInterface.getBookmarks(UtilsManager.token.value)
            .enqueue(object : Callback<ExploreRecentModel?> {
                override fun onResponse(
                    call: Call<ExploreRecentModel?>,
                    response: Response<ExploreRecentModel?>
                ) {
                    // Runs for every response code, so spinners stop whether or not the data is
                    // usable.
                    progressManager.dismiss()
                    binding?.bookmarkSwipeRefreshLayout?.isRefreshing = false
                    // A 401 logs the user out; with no context the callback returns early and
                    // nothing else is shown.
                    if (response.code() == 401)
                        UtilsManager.logOut(context ?: return, TAG + " getBookmarks")
                    // Only a 200 is parsed; every other code falls to the toast branch below.
                    if (response.code() == 200) {
                        // A null binding means the view was destroyed while the request ran, so
                        // the result is dropped.
                        if (binding != null) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                // A server-side error flag shows the header text instead of rows.
                                if (responseBody.error) {
                                    binding!!.bookmarkHeaderTextView.visibility =
                                        View.VISIBLE
                                } else {
                                    // The header text shows when blog is null or empty and hides
                                    // otherwise; e.g. three blogs hide it and give three rows.
                                    if (responseBody.blog != null) {
                                        binding!!.bookmarkHeaderTextView.visibility =
                                            View.GONE
                                        if (responseBody.blog.isEmpty())
                                            binding!!.bookmarkHeaderTextView.visibility =
                                                View.VISIBLE
                                        // Cleared again because a swipe and an onResume can both
                                        // be in flight; without this, two replies would append and
                                        // every bookmark would appear twice.
                                        bookmarkList.clear()
                                        bookmarkList.addAll(responseBody.blog)
                                        bookmarkAdapter.notifyDataSetChanged()
                                    } else {
                                        binding!!.bookmarkHeaderTextView.visibility =
                                            View.VISIBLE
                                    }
                                }
                            } else {
                                // A 200 with no decodable body is reported as a server error.
                                Toast.makeText(
                                    requireContext(),
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        UtilsManager.log(TAG, "onResponse: this is response code " + response.code())
                        Toast.makeText(
                            context ?: return,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Called for transport or decoding failures, where no response code exists.
                override fun onFailure(call: Call<ExploreRecentModel?>, t: Throwable) {
                    UtilsManager.log(TAG, "onFailure: error in getExploreData " + t.message)
                    binding?.bookmarkSwipeRefreshLayout?.isRefreshing = false
                    progressManager.dismiss()
                    Toast.makeText(
                        context ?: return,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    override fun postUserClicked(postOwner: Boolean, position: Int) {
        // Own posts open MyProfile; anyone else's open UserProfile for that row's uid.
        if (postOwner)
            startActivity(Intent(context, MyProfile::class.java))
        else {
            val i = Intent(context, UserProfile::class.java)
            // position indexes bookmarkList, so it stays valid only while the list matches what
            // the adapter shows.
            i.putExtra("uid", bookmarkList[position].uid)
            startActivity(i)
        }
    }

    override fun postClicked(blog_id: String) {
        val i = Intent(context, ViewBlog::class.java)
        // ViewBlog reads the post id from the "keyBlogID" extra.
        i.putExtra("keyBlogID", blog_id)
        startActivity(i)
    }

    override fun hashTagClicked() {
    }

    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {
    }

    /*** [ExplorePostAdapter] posts bookmark click listener
     * @param blogId id of the blog whose bookmark is clicked.
     * @param blogBookmarked Whether the blog is bookmarked by current user or not.
     * @param position position of item clicked in the list
     */
    override fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int) {
        // Only signed-in users can call the bookmark endpoints; guests are sent to the login sheet
        // first.
        if (!preferenceManager.loginWithoutToken) {
            // The current state picks the call: a bookmarked post is removed, any other post is
            // added.
            if (blogBookmarked) {
                apiInterface.removeBookmark(UtilsManager.token.value, blogId)
                    .enqueue(object : Callback<CommonResponse?> {
                        override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                            if (response.code() == 401)
                                UtilsManager.logOut(context ?: return, TAG + " removeBookmark")
                            if (response.code() == 200) {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    // On a server error only the message is shown and the row
                                    // keeps its state.
                                    if (responseBody.error) {
                                        UtilsManager.showSnackBar(responseBody.message, view, Snackbar.LENGTH_LONG)
                                    } else {
                                        UtilsManager.showSnackBar(responseBody.message, view, Snackbar.LENGTH_LONG)
                                        // Flips the flag and redraws just that row; the post stays
                                        // in the list until the next addData reload.
                                        bookmarkList[position].isBookmarked = 0
                                        bookmarkAdapter.notifyItemChanged(position)
                                    }
                                } else {
                                    Toast.makeText(
                                        context ?: return,
                                        "Server error, please try again",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context ?: return,
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                            Toast.makeText(
                                context ?: return,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                            UtilsManager.log(
                                TAG,
                                "onFailure: Error in removing bookmark ${t.message}"
                            )
                        }
                    })
            } else {
                apiInterface.addBookmark(UtilsManager.token.value, blogId)
                    .enqueue(object : Callback<CommonResponse?> {
                        override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                            if (response.code() == 401)
                                // Same 401 handling as removeBookmark: log out, or return quietly
                                // if detached.
                                UtilsManager.logOut(context ?: return, TAG + " addBookmark")
                            if (response.code() == 200) {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    if (responseBody.error) {
                                        UtilsManager.showSnackBar(responseBody.message, view, Snackbar.LENGTH_LONG)
                                    } else {
                                        UtilsManager.showSnackBar(responseBody.message, view, Snackbar.LENGTH_LONG)
                                        // Marks the row bookmarked again so its icon matches the
                                        // server.
                                        bookmarkList[position].isBookmarked = 1
                                        bookmarkAdapter.notifyItemChanged(position)
                                    }
                                } else {
                                    Toast.makeText(
                                        context ?: return,
                                        "Server error, please try again",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context ?: return,
                                    "Server error, please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                            Toast.makeText(
                                context ?: return,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                            UtilsManager.log(
                                TAG,
                                "onFailure: Error in adding bookmark ${t.message}"
                            )
                        }
                    })
            }
        } else {
            // After a successful login, the same click is replayed with the same arguments, so the
            // toggle the guest asked for still happens.
            LoginSheetFragment{ succeeded ->
                if (succeeded)
                    bookmarkClicked(blogId, blogBookmarked, position)
            }.show(parentFragmentManager, "login")
        }
    }

}
