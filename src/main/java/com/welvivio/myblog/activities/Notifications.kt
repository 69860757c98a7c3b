/*
 * Shows the user's notifications in a list that can be pulled to refresh, and sends taps to a blog
 * or profile screen. initClasses creates one mutable list and hands it to the adapter; addData
 * later clears and refills that same list from getNotifications, then notifies the adapter. A
 * fetch runs on every onResume and on each swipe, but only while
 * preferenceManager.loginWithoutToken is false. When it is true, a login view is shown instead,
 * and its sheet calls onResume after a successful verification. The swipe layout is disabled on
 * pause, stop, resume and after each response, and only the scroll listener turns it back on.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.welvivio.myblog.R
import com.welvivio.myblog.adapter.NotificationAdapter
import com.welvivio.myblog.databinding.ActivityNotificationsBinding
import com.welvivio.myblog.interfaces.NotificationClickListener
import com.welvivio.myblog.model.NotificationsModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class Notifications : Hilt_Notifications(), NotificationClickListener {
    companion object {
        private const val TAG = "Notifications"
    }

    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var notificationList: MutableList<NotificationsModel.Notifications>
    private lateinit var notificationAdapter: NotificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClasses()
        initViews()
    }

    override fun initClasses() {
        super.initClasses()
        // Clears the isNotification flag as soon as this screen is set up.
        preferenceManager.saveBoolean("isNotification", false)

        notificationList = ArrayList()
        // addData changes this list in place and then notifies the adapter; it never assigns a new
        // list.
        notificationAdapter = NotificationAdapter(notificationList, this)
    }

    override fun initViews() {
        binding.apply {
            topBar.topBarBackView.visibility = View.VISIBLE
            topBar.topBarBackView.setOnClickListener {
                onBackPressed()
            }
            topBar.topBarTitleTextView.text = "Notifications"

            notificationRecyclerview.adapter = notificationAdapter

            // The login prompt shows only when loginWithoutToken is true, the same condition under
            // which fetches are skipped.
            if (!preferenceManager.loginWithoutToken) {
                notificationLoginLayoutView.visibility =
                    View.GONE
            } else {
                notificationLoginLayoutView.visibility =
                    View.VISIBLE
            }

            // getColor with a theme argument exists from API 23 (M); below that the refresh
            // spinner keeps its default colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationSwipeRefreshLayout.setColorSchemeColors(
                    resources.getColor(
                        R.color.colorAccent,
                        theme
                    )
                )
            }

            // Refresh is only allowed while the content's top edge is not above the view
            notificationNestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val child = v.childCount
                    // With no child the margin counts as 0. A child top of -120 after scrolling
                    // down disables refresh, and a top of 0 at rest enables it again.
                    val margin = if (child == 0) 0 else v.getChildAt(0).top
                    notificationSwipeRefreshLayout.isEnabled = margin >= 0
                })

            notificationSwipeRefreshLayout.setOnRefreshListener {
                if (!preferenceManager.loginWithoutToken) {
                    addData()
                } else {
                    // When no fetch runs, the spinner is stopped here at once; the fetch path's
                    // callbacks set isEnabled to false instead of touching isRefreshing.
                    notificationSwipeRefreshLayout.isRefreshing = false
                }
            }

            loginView.setOnClickListener { view: View? ->
                val loginSheet = LoginSheetFragment { verified: Boolean ->
                    if (verified) {
                        // Calling onResume directly runs the loginWithoutToken check again and
                        // fetches if it is now false.
                        onResume()
                    }
                }
                loginSheet.show(supportFragmentManager, "login")
            }
        }
    }

    private fun addData() {
        // The token LiveData value is cast to String, so it must already hold a non-null String,
        // or the cast throws before any request is made.
        val addData = apiInterface.getNotifications(UtilsManager.token.value as String)
        // The progress dialog is shown before enqueue, and both onResponse and onFailure dismiss
        // it.
        progressManager.showProgress("Getting notifications please wait")
        addData.enqueue(object : Callback<NotificationsModel> {
            override fun onResponse(
                call: Call<NotificationsModel>,
                response: Response<NotificationsModel>
            ) {
                progressManager.dismiss()
                binding.notificationSwipeRefreshLayout.isEnabled = false
                // A 401 logs the user out and then also reaches the non-200 branch below, so the
                // server-error toast appears too.
                if (response.code() == 401) {
                    UtilsManager.logOut(this@Notifications, "Notifications getNotifications")
                }
                if (response.code() == 200) {
                    val notificationsModel = response.body()
                    if (notificationsModel != null) {
                        // A 200 response with error set shows the server's message and leaves the
                        // current list unchanged.
                        if (notificationsModel.error) {
                            Toast.makeText(
                                this@Notifications,
                                notificationsModel.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Replaces the contents in place: with 3 old items and 5 received,
                            // exactly those 5 remain.
                            notificationList.clear()
                            notificationList.addAll(notificationsModel.notifications)
                            notificationAdapter.notifyDataSetChanged()
                        }
                    } else {
                        Toast.makeText(
                            this@Notifications,
                            "Server error, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@Notifications,
                        "Server error, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Network and parsing failures end up here, and the list keeps its previous contents.
            override fun onFailure(call: Call<NotificationsModel>, t: Throwable) {
                UtilsManager.log(
                    TAG,
                    "onFailure: error in getExploreData " + t.message
                )
                progressManager.dismiss()
                binding.notificationSwipeRefreshLayout.isEnabled = false
                Toast.makeText(
                    this@Notifications,
                    "Server error, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        binding.notificationSwipeRefreshLayout.isEnabled = false
    }

    override fun onStop() {
        super.onStop()
        binding.notificationSwipeRefreshLayout.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        binding.notificationSwipeRefreshLayout.isEnabled = false
        // Runs on every return to the screen, including the first start, so the list reloads each
        // time.
        if (!preferenceManager.loginWithoutToken) {
            addData()
        }
    }

    /**
     * position indexes notificationList directly, so it must be valid for the current contents.
     */
    override fun notificationClicked(position: Int) {
        UtilsManager.log(
            TAG,
            "notificationClicked: this is notification clicked = " + notificationList.get(
                position
            )
        )
        // Type 0 opens the blog only when blogId is non-empty; types 1, 2, 4 and 5 open it without
        // that check; type 3 opens the sender's profile; any other type does nothing.
        if (notificationList.get(position).type == 0) {
            if (notificationList.get(position).blogId.length > 0) {
                val intent = Intent(this, ViewBlog::class.java)
                intent.putExtra("keyBlogID", notificationList.get(position).blogId)
                startActivity(intent)
            }
        } else if (notificationList.get(position).type == 1 ||
            notificationList.get(position).type == 2 ||
            notificationList.get(position).type == 4 ||
            notificationList.get(position).type == 5
        ) {
            val intent = Intent(this, ViewBlog::class.java)
            intent.putExtra("keyBlogID", notificationList.get(position).blogId)
            startActivity(intent)
        } else if (notificationList.get(position).type == 3) {
            val intent = Intent(this, UserProfile::class.java)
            intent.putExtra("uid", notificationList.get(position).fromUser)
            startActivity(intent)
        }
    }
}
