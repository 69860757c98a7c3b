/*
 * Shows the home feed of blog posts in a paged list and handles each post action sent back by the
 * list rows or by the options sheet. onCreateView builds the adapter over postList, wires the
 * scroll and swipe listeners, then loads the first page. Reaching the bottom of the scroll
 * increments pageNo and loads the next page, while a swipe sets pageNo back to 1 so the next
 * non-empty response replaces the list. Like, bookmark, report, delete and share each enqueue one
 * Retrofit call and, on success, patch or remove the postList entry at the given adapter position
 * and notify the adapter for that row. A 401 reply starts a logout, and when
 * preferenceManager.loginWithoutToken is set, bookmarking and reporting first go through a login
 * sheet.
 */
package com.welvivio.myblog.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.widget.NestedScrollView
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.FragmentClickListener
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.NewBlog
import com.welvivio.myblog.activities.UserProfile
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.adapter.HomePostAdapter
import com.welvivio.myblog.databinding.FragmentHomeBinding
import com.welvivio.myblog.interfaces.BlogMoreClickListener
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.HomePostModel
import com.welvivio.myblog.model.ShareModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.sheets.MoreSheet
import com.welvivio.myblog.sheets.ReportSheet
import com.welvivio.myblog.sheets.ReportType
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives row taps from HomePostAdapter through PostClickListener and choices made in MoreSheet
 * through BlogMoreClickListener; the no-argument constructor is the one Android uses when it
 * recreates a fragment, and then fragmentClickListener stays null so explore taps do nothing.
 */
@AndroidEntryPoint
class HomeFragment() :
    Hilt_HomeFragment(), PostClickListener, BlogMoreClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; the network callbacks reach views only
     * through binding?. so a reply that arrives after the view is gone changes no views.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Built in initClasses over the same list object as postList, so changes to postList appear
     * only after the matching notify call on this adapter.
     */
    lateinit var homePostAdapter: HomePostAdapter
    /**
     * Row positions passed back by the adapter index straight into this list, so each removal or
     * insertion here must be reported to the adapter at the same positions.
     */
    lateinit var postList: MutableList<HomePostModel.Blog>
    /**
     * Page number sent with getHomeData, starting at 1; a swipe refresh resets it to 1 and each
     * bottom-of-scroll load increments it before the request.
     */
    private var pageNo = 1
    /**
     * Set when the server flags an error or returns an empty page; while it is true,
     * bottom-of-scroll loads are skipped until onResume clears it.
     */
    private var noMoreResults = false
    /**
     * Assigned only in moreClicked, so it is uninitialized until the first options sheet opens;
     * hideMoreSheet catches the exception that reading it earlier throws.
     */
    private lateinit var moreSheet: MoreSheet
    /**
     * Null when the fragment was made with the no-argument constructor.
     */
    private var fragmentClickListener: FragmentClickListener? = null

    constructor(fragmentClickListener: FragmentClickListener) : this() {
        this.fragmentClickListener = fragmentClickListener
    }

    companion object {
        private const val TAG = "HomeFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: initClasses creates postList and the adapter, initViews attaches that
        // adapter to the RecyclerView, and addData then fills postList.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val view = binding!!.root
        initClasses()
        initViews()
        addData()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed and makes later callbacks skip
        // their view updates.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Stops the pull-to-refresh spinner so it is not still spinning when the fragment comes
        // back into view.
        binding?.homeSwipeRefreshLayout?.isRefreshing = false

    }

    /**
     * Requests page pageNo and merges it into postList. When loginWithoutToken is set the
     * tokenless overload is used; otherwise the current token is sent and must be non-null. Every
     * reply first hides the progress dialog, the bottom spinner and the refresh spinner, which
     * also reopens the scroll listener's in-flight guard.
     */
    private fun addData() {
        UtilsManager.log(TAG, "addData: this is token ${UtilsManager.token.value}")
        var call = if (preferenceManager.loginWithoutToken) apiInterface.getHomeData(
            pageNo,
        )
        else
            apiInterface.getHomeData(
                UtilsManager.token.value!!,
                pageNo
            )


        call.enqueue(object : Callback<HomePostModel> {
            override fun onResponse(
                call: Call<HomePostModel>,
                response: Response<HomePostModel>
            ) {
                progressManager.dismiss()
                binding?.idPBLoading?.visibility = View.GONE
                binding?.homeSwipeRefreshLayout?.isRefreshing = false
                if (response.code() == 401)
                    // When the fragment is detached, context is null and the return ends
                    // onResponse here, before any list or view change.
                    UtilsManager.logOut(context ?: return, "HomeFragment getHomeData")

                // The list merge sits inside this block, so once the view has been destroyed a
                // reply changes neither the views nor postList.
                binding?.apply {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // A 200 reply with the error flag set is treated as the end of the
                            // feed.
                            if (response.body()!!.error) {
                                noMoreResults = true
                                homeFollowMessageLayout.visibility = View.VISIBLE
                            } else {
                                if (response.body()!!.blog.isNotEmpty()) {
                                    //there is data
                                    val startPos = postList.size
                                    // A refresh is detected by pageNo being 1. For example, with
                                    // 20 rows shown, startPos is 20, the list is cleared and rows
                                    // 0 to 19 are reported removed before the new page is
                                    // inserted.
                                    if (pageNo == 1) {
                                        postList.clear()
                                        homePostAdapter.notifyItemRangeRemoved(0, startPos)
                                    }
                                    // New rows are reported inserted after the rows kept. For
                                    // example, 20 rows plus a 10-item page gives positions 20 to 29.
                                    postList.addAll(response.body()!!.blog)
                                    // The start index is the new size minus the page size, which
                                    // equals startPos when nothing was cleared and 0 after a
                                    // page-1 clear; for example, a 10-item first page gives
                                    // positions 0 to 9.
                                    homePostAdapter.notifyItemRangeInserted(
                                        postList.size - response.body()!!.blog.size, response.body()!!.blog.size
                                    )
                                    homeFollowMessageLayout.visibility = View.GONE
                                } else {
                                    // An empty page stops further paging, and after a refresh it
                                    // leaves the rows already shown in place, because the page-1
                                    // clear runs only when items arrive.
                                    noMoreResults = true
                                    homeFollowMessageLayout.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            homeFollowMessageLayout.visibility = View.VISIBLE
                            try {
                                Toast.makeText(
                                    context,
                                    "" + response.body()!!.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: Exception) {
                                UtilsManager.log(TAG, "Error in showing message")
                                Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } else {

                        // Any status other than 200, including the 401 handled above when a
                        // context exists, shows the follow message and the HTTP status message.
                        binding?.homeFollowMessageLayout?.visibility = View.VISIBLE
                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Retrofit reports network and conversion errors here; every loading indicator is
            // hidden before the toast so the spinner guard reopens.
            override fun onFailure(call: Call<HomePostModel>, t: Throwable) {
                progressManager.dismiss()
                binding?.idPBLoading?.visibility = View.GONE
                binding?.homeSwipeRefreshLayout?.isRefreshing = false
                Toast.makeText(
                    context ?: return,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
                binding?.homeFollowMessageLayout?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Must run after initClasses because it attaches homePostAdapter, which initClasses creates.
     */
    override fun initViews() {
        binding?.run {
            homeRecyclerView.adapter = homePostAdapter
            // Resources.getColor with a Theme argument exists only from API 23 (M), so older
            // devices keep the default spinner colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                homeSwipeRefreshLayout.setColorSchemeColors(
                    resources.getColor(R.color.colorAccent, context?.theme)
                )

            }
            // Runs on every scroll change. It toggles pull-to-refresh and triggers paging, reading
            // noMoreResults and the spinner visibility as shared state with addData.
            homeFragmentNestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->

                val scrollViewTopPosition = if (v.childCount == 0) 0 else v.getChildAt(0).top
                // Pull-to-refresh is allowed only while the first child's top is at or below 0; an
                // empty scroll view counts as 0.
                homeSwipeRefreshLayout.isEnabled = scrollViewTopPosition >= 0

                // load the next page once the bottom is reached
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && !noMoreResults && idPBLoading.visibility != View.VISIBLE) {
                    // Paging fires when scrollY equals the child height minus the viewport height,
                    // which is the bottom: for example, a 3000 px child in a 1800 px view fires at
                    // scrollY 1200. The visible bottom spinner blocks a second load until
                    // addData's callback hides it.
                    pageNo++
                    idPBLoading.visibility = View.VISIBLE
                    addData()
                }

            }
            // The follow message stays hidden until a load ends with an error, an empty page or a
            // failure.
            homeFollowMessageLayout.visibility = View.GONE
            exploreView.setOnClickListener {
                fragmentClickListener?.exploreClicked()
                UtilsManager.log(TAG, "Explore clicked in home fragment")
            }

            // Resets to the first page; the next non-empty reply clears and replaces the list.
            homeSwipeRefreshLayout.setOnRefreshListener {
                pageNo = 1
                addData()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        binding?.homeSwipeRefreshLayout?.isRefreshing = false
        // Clearing the end-of-results flag lets paging resume after the fragment returns to the
        // foreground.
        noMoreResults = false
    }

    override fun onPause() {
        super.onPause()
        binding?.homeSwipeRefreshLayout?.isRefreshing = false
        // Dismisses the progress dialog that report and delete show, so it does not remain open
        // when the user leaves.
        progressManager.dismiss()
    }

    /**
     * Called from onCreateView while the fragment is attached, which requireContext needs; the
     * superclass's initClasses runs first. A new list and adapter are made for each new view, so
     * rows from an earlier view are not carried over.
     */
    override fun initClasses() {
        super.initClasses()
        postList = ArrayList()

        homePostAdapter = HomePostAdapter(
            postList, requireContext(), this,
            requireContext().resources.displayMetrics.widthPixels
        )
    }

    override fun hashTagClicked() {
    }

    /**
     * The row's owner opens their own profile screen; any other user's profile is opened with that
     * row's uid passed under "uid", read from postList at the adapter position.
     */
    override fun postUserClicked(postOwner: Boolean, position: Int) {
        if (postOwner)
            startActivity(Intent(context, MyProfile::class.java))
        else
            startActivity(
                Intent(context, UserProfile::class.java).putExtra(
                    "uid",
                    postList[position].uid
                )
            )
    }

    /**
     * Passes the blog id to ViewBlog under the "keyBlogID" extra.
     */
    override fun postClicked(blog_id: String) {
        startActivity(Intent(context, ViewBlog::class.java).putExtra("keyBlogID", blog_id))
    }

    /**
     * A new sheet is made for each tap and kept in moreSheet so the BlogMoreClickListener methods
     * can close it through hideMoreSheet; this fragment is passed as that listener.
     */
    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {

        moreSheet = MoreSheet(postOwner, this, position, blogId)
        moreSheet.show(parentFragmentManager, "More")

    }

    /**
     * Sends the like toggle for blogId using the stored token, which must be non-null. On a 200
     * reply without the error flag, isLiked is flipped locally instead of being read back from the
     * server, so 1 becomes 0 and 0 becomes 1, and only that row is redrawn. The server's message
     * is shown as a snackbar on view in both the error and success cases.
     */
    private fun like(blogId: String, view: View, position: Int) {

        val call = apiInterface.likeOrDislike(
            UtilsManager.token.value!!, blogId
        )
        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                if (response.code() == 401) {
                    // Logout starts, but the reply is still passed through the status checks
                    // below.
                    UtilsManager.logOut(context ?: return, "HomeFragment like")
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error)
                            UtilsManager.showSnackBar(
                                response.body()!!.message, view, Snackbar.LENGTH_LONG
                            )
                        else {
                            UtilsManager.showSnackBar(
                                response.body()!!.message,
                                view, Snackbar.LENGTH_LONG
                            )

                            // toggle the blog's liked status
                            if (postList[position].isLiked == 1) {
                                postList[position].isLiked = 0
                            } else
                                postList[position].isLiked = 1
                            // notifyItemChanged redraws only this row, so the adapter shows the
                            // new like state without reloading the whole list.
                            homePostAdapter.notifyItemChanged(position)
                        }
                    } else
                        Toast.makeText(
                            context ?: return,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    Toast.makeText(
                        context ?: return,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                Toast.makeText(
                    context ?: return,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
                UtilsManager.log(TAG, "onFailure: Error in like api ${t.message}")
            }
        })

    }

    /**
     * Chooses removeBookmark when the post is bookmarked and addBookmark otherwise; both replies
     * are handled the same way, and the token must be non-null.
     */
    private fun bookmark(isBookmarked: Boolean, blogId: String, view: View, position: Int) {
        UtilsManager.log(TAG, "this is token = ${UtilsManager.token.value}")
        if (isBookmarked) {
            //then remove the bookmark
            val call = apiInterface.removeBookmark(
                UtilsManager.token.value!!,
                blogId
            )
            call.enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    if (response.code() == 401) {
                        UtilsManager.logOut(context ?: return, "HomeFragment removeBookmark")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error)
                                UtilsManager.showSnackBar(
                                    response.body()!!.message, view, Snackbar
                                        .LENGTH_LONG
                                )
                            else {
                                UtilsManager.showSnackBar(
                                    response.body()!!.message, view, Snackbar
                                        .LENGTH_LONG
                                )
                                // The flag is toggled instead of set to 0, so after a successful
                                // removal a 1 becomes 0; a stale local value would toggle the
                                // wrong way.
                                if (postList[position].isBookmarked == 1)
                                    postList[position].isBookmarked = 0
                                else
                                    postList[position].isBookmarked = 1
                                homePostAdapter.notifyItemChanged(position)
                            }
                        } else
                            Toast.makeText(
                                context ?: return,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                    } else {
                        Toast.makeText(
                            context ?: return,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    Toast.makeText(
                        context ?: return,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(TAG, "onFailure: Error in removing bookmark ${t.message}")
                }

            })
        } else {
            //add bookmark
            val call = apiInterface.addBookmark(
                UtilsManager.token.value!!,
                blogId
            )
            call.enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    if (response.code() == 401) {
                        UtilsManager.logOut(context ?: return, "HomeFragment addBookmark")
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.error)
                                UtilsManager.showSnackBar(
                                    response.body()!!.message, view, Snackbar
                                        .LENGTH_LONG
                                )
                            else {
                                UtilsManager.showSnackBar(
                                    response.body()!!.message, view, Snackbar
                                        .LENGTH_LONG
                                )
                                // After a successful add, a local 0 becomes 1 and only that row is
                                // redrawn.
                                if (postList[position].isBookmarked == 1)
                                    postList[position].isBookmarked = 0
                                else
                                    postList[position].isBookmarked = 1
                                homePostAdapter.notifyItemChanged(position)
                            }
                        } else
                            Toast.makeText(
                                context ?: return,
                                "Server error, please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                    } else
                        Toast.makeText(
                            context ?: return,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    Toast.makeText(
                        context ?: return,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(TAG, "onFailure: Error in adding bookmark ${t.message}")
                }
            })
        }
    }

    /**
     * The token is passed as-is, without a null check, and the options sheet is closed before the
     * reply arrives.
     */
    override fun shareClicked(blogID: String?) {
        val call = apiInterface
            .shareBlog(UtilsManager.token.value, blogID)

        hideMoreSheet()
        call.enqueue(object : Callback<ShareModel> {
            override fun onResponse(call: Call<ShareModel>, response: Response<ShareModel>) {
                if (response.code() == 401)
                    UtilsManager.logOut(context ?: return, "HomeFragment shareCall")
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.error) {
                            Toast.makeText(
                                context ?: return,
                                response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // On success, a plain-text ACTION_SEND intent carrying the returned
                            // link is started, so the system asks which app should receive it.
                            val sharelink = response.body()!!.sharelink
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Hey! check this blog in MyBlog : $sharelink"
                            )
                            startActivity(Intent(intent))
                        }

                    } else
                        Toast.makeText(
                            context ?: return,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                } else {
                    Toast.makeText(
                        context ?: return,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ShareModel>, t: Throwable) {
                Toast.makeText(
                    context ?: return,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
                UtilsManager.log(TAG, "onFailure: Error in like api ${t.message}")
            }
        })
    }

    /**
     * Opens the blog's public page in a Custom Tab with the given toolbar color, built from the id
     * appended to the base URL.
     */
    override fun viewOnWeb(blogID: String?) {
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
        val colorInt: Int = Color.parseColor("#E36245")
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .build()
        builder.setDefaultColorSchemeParams(params)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse("https://project.blogsite.example/blog/" + blogID))
    }

    /**
     * Called from a list row. The current bookmark state is read from postList at the position,
     * not from the blogBookmarked argument. When loginWithoutToken is set, a login sheet opens,
     * and a successful login calls this method again with the same arguments, which then reads the
     * flag again.
     */
    override fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int) {
        if (!preferenceManager.loginWithoutToken) {

            val isBookmarked = postList[position].isBookmarked == 1
            val view = requireView()
            bookmark(isBookmarked, blogId, view, position)
        } else
            LoginSheetFragment {
                if (it)
                    bookmarkClicked(blogId, blogBookmarked, position)
            }.show(parentFragmentManager, "login")
    }

    /**
     * Closes the options sheet, then opens a sheet where the user picks a report type; only after
     * that choice is the report request sent with the matching code string. A successful reply
     * removes the row at the position captured when the sheet opened. Without a token, the login
     * sheet retries this method after a successful login.
     */
    override fun reportClicked(blogID: String?, position: Int) {
        hideMoreSheet()
        if (!preferenceManager.loginWithoutToken) {
            var reportType = "";
            ReportSheet {

                // Each branch sets the code string sent as the report type; OTHER maps to "0".
                when (it) {

                    ReportType.HARMFUL -> {
                        reportType = "1"
                    }
                    ReportType.RACIST -> {
                        reportType = "2"
                    }
                    ReportType.SEXUAL -> {
                        reportType = "3"
                    }
                    ReportType.ADVERTISEMENT -> {
                        reportType = "4"
                    }
                    ReportType.OTHER -> {
                        reportType = "0"
                    }
                }
                // The progress dialog is dismissed first in both callbacks, and onPause also
                // dismisses it if the user leaves.
                progressManager.showProgress("Reporting, Please wait")
                val call = apiInterface
                    .report(UtilsManager.token.value!!, blogID, "", reportType)

                call.enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        progressManager.dismiss()

                        if (response.code() == 401)
                            UtilsManager.logOut(context ?: return, "HomeFragment reportPost")

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (!response.body()!!.error) {
                                    UtilsManager.showSnackBar(
                                        "" + response.body()!!.message,
                                        view, Snackbar.LENGTH_LONG
                                    )
                                    // Removing the row shifts every later row up by one, so
                                    // positions that other sheets captured earlier no longer match
                                    // the same posts.
                                    postList.removeAt(position)
                                    homePostAdapter.notifyItemRemoved(position)
                                } else {
                                    UtilsManager.showSnackBar(
                                        "" + response.body()!!.message,
                                        view, Snackbar.LENGTH_LONG
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    context ?: return,
                                    "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                                UtilsManager.log(
                                    TAG,
                                    "onResponse: error reporting post response is null ${response.message()}"
                                )
                            }
                        } else {
                            Toast.makeText(
                                context ?: return,
                                "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                            UtilsManager.log(
                                TAG,
                                "onResponse: error reporting post response code != 200 ${response.code()}"
                            )
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        progressManager.dismiss()
                        Toast.makeText(context ?: return, "Something went wrong", Toast.LENGTH_SHORT)
                            .show()
                        UtilsManager.log(
                            TAG,
                            "onResponse: exception in reporting post ${t.message}"
                        )
                    }
                })

            }.show(parentFragmentManager, "Report Sheet")
        } else
            LoginSheetFragment {
                if (it)
                    reportClicked(blogID, position)
            }.show(parentFragmentManager, "login")


    }

    /**
     * The blog id must be non-null. The like request starts before the options sheet is closed.
     */
    override fun likeClicked(blogID: String?, position: Int) {
        val view = requireView()
        like(blogID!!, view, position)
        hideMoreSheet()

    }

    override fun editClicked(blogID: String?) {
        hideMoreSheet()
        // Opens NewBlog in edit mode by passing the blog id under "keyBlogID" and
        // NewBlog.FROM_EDIT under "keyFrom".
        startActivity(
            Intent(
                context,
                NewBlog::class.java
            ).putExtra("keyBlogID", blogID).putExtra("keyFrom", NewBlog.FROM_EDIT)
        )
    }

    /**
     * Called from the options sheet, whose id can be null and must not be here. As with the row
     * version, the stored flag decides whether to add or remove, and a guest is sent through the
     * login sheet, which retries on success.
     */
    override fun bookmarkClicked(blogID: String?, position: Int) {
        hideMoreSheet()
        if (!preferenceManager.loginWithoutToken) {

            val isBookmarked = postList[position].isBookmarked == 1
            val view = requireView()
            bookmark(isBookmarked, blogID!!, view, position)
        } else
            LoginSheetFragment {
                if (it)
                    bookmarkClicked(blogID, position)
            }.show(parentFragmentManager, "login")

    }

    /**
     * The request is built before the sheet closes and the progress dialog opens; the token must
     * be non-null. On success the row at position is removed from postList and the adapter.
     */
    override fun deleteClicked(blogID: String?, position: Int) {
        val call = apiInterface
            .removeBlog(UtilsManager.token.value!!, blogID)

        hideMoreSheet()
        progressManager.showProgress("Removing please wait")

        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                progressManager.dismiss()

                if (response.code() == 401)
                    UtilsManager.logOut(context ?: return, "HomeFragment removeBlog")

                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body()!!.error) {
                            Toast.makeText(
                                context ?: return,
                                "" + response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            postList.removeAt(position)
                            homePostAdapter.notifyItemRemoved(position)
                        } else {
                            Toast.makeText(
                                context ?: return,
                                "" + response.body()!!.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context ?: return,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        UtilsManager.log(
                            TAG,
                            "onResponse: remove blog response body is null ${response.message()}"
                        )
                    }
                } else {
                    Toast.makeText(
                        context ?: return,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    UtilsManager.log(
                        TAG,
                        "onResponse: remove blog response code is not 200 ${response.code()} ${response.message()}"
                    )
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressManager.dismiss()
                UtilsManager.log(TAG, "onFailure: unable to remove blog ${t.message}")
                Toast.makeText(
                    context ?: return,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    /**
     * Closes the options sheet's dialog if it has one. The catch also covers calls made before any
     * sheet was created, when reading the uninitialized moreSheet throws.
     */
    private fun hideMoreSheet() {
        try {
            if (moreSheet.dialog != null) {
                moreSheet.dialog!!.dismiss()
            }
        } catch (e: Exception) {
            UtilsManager.log(TAG, "onResponse: exception closing sheet dialog")
        }
    }

}
