package com.welvivio.myblog.adapter

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.R
import com.welvivio.myblog.interfaces.CommentMoreClickListener
import com.welvivio.myblog.model.ViewMoreModel
import com.welvivio.myblog.utils.UtilsManager

/**
 * Lists a comment's "more" options inside a dialog. Each row shows a ViewMoreModel title. A tap
 * dispatches on that title to the CommentMoreClickListener, passing the comment position given to
 * the constructor together with the dialog.
 */
class CommentMoreAdapter(
    private val moreList: List<ViewMoreModel>,
    private val position: Int,
    private val commentMoreClickListener: CommentMoreClickListener,
    private val dialog: AlertDialog
) : RecyclerView.Adapter<CommentMoreAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_more_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return moreList.size
    }

    /**
     * The parameter position is the row index and shadows the constructor's comment index, which
     * is why the click code below uses this.position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! throws if any option's title is null.
        val title = moreList[position].title!!
        holder.titleView.text = title
        UtilsManager.log(
            TAG,
            "onBindViewHolder: this is position " + position + " size " + moreList.size
        )
        // Hides the separator on the last row; with three options, only the row at position 2
        // loses its line.
        if (position == moreList.size - 1) {
            holder.lineView.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            // The title is read by row index, but the listener gets this.position, the comment
            // index. Only the exact titles Edit, Delete and Report react; any other title is
            // ignored.
            when (moreList[position].title) {
                "Edit" -> commentMoreClickListener.editClicked(
                    this.position,
                    dialog
                )
                "Delete" -> commentMoreClickListener.deleteClicked(
                    this.position,
                    dialog
                )
                "Report" -> commentMoreClickListener.reportClicked(
                    this.position,
                    dialog
                )
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val lineView: View

        init {
            titleView = itemView.findViewById(R.id.itemMoreTextView)
            lineView = itemView.findViewById(R.id.itemMoreLineView)
        }
    }

    companion object {
        private const val TAG = "CommentMoreAdapter"
    }
}
