/*
 * Renders a menu of actions for one blog post, each row showing a ViewMoreModel title. A tap is
 * dispatched by its exact title text to the matching BlogMoreClickListener method, along with the
 * blogID and blogPosition fixed at construction. Titles not listed in the when block do nothing,
 * and Delete first asks for confirmation in an AlertDialog.
 */
package com.welvivio.myblog.adapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.R
import com.welvivio.myblog.interfaces.BlogMoreClickListener
import com.welvivio.myblog.model.ViewMoreModel
import com.welvivio.myblog.utils.UtilsManager

class ViewMoreAdapter(
    private val moreList: List<ViewMoreModel>,
    private val blogMoreClickListener: BlogMoreClickListener,
    private val blogID: String?,
    private val blogPosition: Int,
    private val context: Context
) : RecyclerView.Adapter<ViewMoreAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "ViewMoreAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_more_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return moreList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The title must not be null; a null title throws NullPointerException here.
        val title = moreList[position].title!!

        holder.titleView.text = title
        UtilsManager.log(TAG, "onBindViewHolder: this is position $position size ${moreList.size}")
        // Only the last row hides its divider, and INVISIBLE keeps the line's space in the layout.
        if (position == moreList.size - 1) {
            holder.lineView.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            // Matching is exact and case-sensitive, so a title such as "like" or "Share " falls
            // through with no action. Like, Delete, Report and Bookmark also pass blogPosition,
            // while the others pass only blogID.
            when (title) {
                "Like" -> {
                    blogMoreClickListener.likeClicked(blogID, blogPosition)
                }

                "View on web" -> {
                    blogMoreClickListener.viewOnWeb(blogID)
                }

                "Share" -> {
                    blogMoreClickListener.shareClicked(blogID)
                }

                "Edit" -> {
                    blogMoreClickListener.editClicked(blogID)
                }

                "Delete" -> {
                    // The positive button is labelled "No" and only dismisses the dialog. The
                    // negative button, labelled "Yes", dismisses it and then calls deleteClicked.
                    AlertDialog.Builder(context)
                        .setTitle("Alert!")
                        .setMessage("Do you want to remove your blog?")
                        .setPositiveButton("No") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setNegativeButton("Yes") { dialog, _ ->
                            dialog.dismiss()
                            blogMoreClickListener.deleteClicked(blogID, blogPosition)
                        }
                        .show()
                }

                "Report" -> {
                    blogMoreClickListener.reportClicked(blogID, blogPosition)
                }

                "Bookmark" -> {
                    blogMoreClickListener.bookmarkClicked(blogID, blogPosition)
                }
            }
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.itemMoreTextView)
        val lineView: View = itemView.findViewById(R.id.itemMoreLineView)
    }
}
