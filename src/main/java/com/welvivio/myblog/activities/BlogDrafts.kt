/*
 * Lists the saved drafts and lets the user delete one, clear them all, or open one in the editor.
 * onCreate builds the view model, one mutable list and an adapter that holds that same list, then
 * wires the views and starts observing the view model's drafts. Each delivery of drafts is copied
 * into the shared list before the adapter is refreshed. Row taps come back through the listener
 * methods as positions into that list.
 */
package com.welvivio.myblog.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvivio.myblog.adapter.DraftAdapter
import com.welvivio.myblog.database.BlogDraftViewModel
import com.welvivio.myblog.databinding.ActivityBlogDraftsBinding
import com.welvivio.myblog.interfaces.DraftListener
import com.welvivio.myblog.model.DraftModel
import com.welvivio.myblog.model.SingleBlogModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlogDrafts : Hilt_BlogDrafts(), DraftListener {

    private lateinit var binding: ActivityBlogDraftsBinding
    private lateinit var draftAdapter: DraftAdapter
    private lateinit var draftViewModel: BlogDraftViewModel
    private lateinit var draftList: MutableList<DraftModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogDraftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initClasses must run first, because initViews attaches the adapter and initData writes
        // into the list, and all of these are lateinit properties that throw if read before
        // assignment.
        initClasses()
        initViews()
        initData()
    }

    override fun initClasses() {
        draftViewModel = BlogDraftViewModel(application)
        draftList = ArrayList<DraftModel>()
        draftAdapter = DraftAdapter(draftList, this, this)
    }

    override fun initViews() {
        binding.topBarBackView.setOnClickListener {
            onBackPressed()
        }
        binding.allDraftRecyclerView.adapter = draftAdapter
        binding.topBarClearBtn.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Clear all saved drafts")
                .setMessage("Are you sure you want to clear all saved drafts? This step can not be reversed")
                .setNegativeButton("Yes") { childDialog, childWhich ->
                    childDialog.dismiss()
                    // Only the button labelled Yes clears the drafts, and it is the dialog's
                    // negative button.
                    clearBlogs()
                }
                .setPositiveButton("No") { childDialog, childWhich ->
                    childDialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The list is not emptied here; it only changes when the observer in initData receives the new
     * drafts.
     */
    private fun clearBlogs() {
        draftViewModel.delete()
        draftAdapter.notifyDataSetChanged()
        finish()
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so it only receives updates while
        // the screen is active and is removed when the screen is destroyed.
        draftViewModel.drafts.observe(this, androidx.lifecycle.Observer { drafts ->
            if (drafts != null) {
                binding.allDraftEmptyView.visibility = View.INVISIBLE
                if (drafts.isNotEmpty()) {
                    binding.allDraftEmptyView.visibility = View.INVISIBLE
                    // Clearing and refilling keeps the instance shared with the adapter.
                    draftList.clear()
                    draftList.addAll(drafts)
                    draftAdapter.notifyDataSetChanged()
                } else {
                    // On an empty result the list is emptied so deleted rows disappear, and then
                    // the empty view is shown.
                    draftList.clear()
                    draftAdapter.notifyDataSetChanged()
                    binding.allDraftEmptyView.visibility = View.VISIBLE
                }
            } else {
                // On null the empty view is shown, but the list keeps whatever items it held
                // before.
                binding.allDraftEmptyView.visibility = View.VISIBLE
            }
        })
    }

    override fun removeDraft(position: Int) {
        // The position indexes draftList, so it must lie in 0 until draftList.size; the row only
        // disappears once the observer delivers the updated drafts.
        draftViewModel.deleteBlog(draftList[position])
        draftAdapter.notifyDataSetChanged()
    }

    override fun itemClicked(position: Int) {
        // String interpolation turns a null field into the text "null" rather than an empty
        // string.
        var hash = "${draftList[position].hashTag}"
        var image = "${draftList[position].image}"
        var blog = "${draftList[position].blog}"
        var title = "${draftList[position].title}"
        // Wrap the draft's content in a blog so the editor can be prefilled with it
        val blogItem = SingleBlogModel.Blog(
            "", "",
            0, 0, 0, 0,
            1, "", "", "",
            1, "", hash,
            image, blog, title, "",
            ""
        )


        val intent = Intent(this, NewBlog::class.java)
        intent.putExtra("keyFrom", NewBlog.FROM_DRAFT)
        // putExtra only accepts this object if SingleBlogModel.Blog is Parcelable or Serializable,
        // and NewBlog must read the same keys.
        intent.putExtra("draftBlog", blogItem)
        startActivity(intent)
    }

}
