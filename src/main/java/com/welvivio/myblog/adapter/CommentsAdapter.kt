/*
 * Binds each comment of a post to a row: name, date, a Glide-loaded avatar, and a FlexboxLayout
 * rebuilt on every bind. The layout holds the comment text plus, for replies, a chip naming the
 * replied-to user and their comment. Reply, avatar and more clicks are forwarded to
 * CommentClickListener with the bind-time position. Both addNewText and addNewChip insert at
 * childCount - 1, and that index decides the order of text and chip.
 */
package com.welvivio.myblog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.welvivio.myblog.R
import com.welvivio.myblog.interfaces.CommentClickListener
import com.welvivio.myblog.model.CommentsModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The context is used both for Glide and to construct the text views and chips added at bind time.
 */
class CommentsAdapter(
    private val commentsList: List<CommentsModel.Comments>,
    private val commentClickListener: CommentClickListener,
    private val context: Context
) :
    RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val comments = commentsList[position]
        val name = comments.name
        // Concatenation turns a null profilePic into the string "null" before it reaches Glide.
        val profilePic = "" + comments.profilePic
        val date_on = comments.dateOn
        val commentText = comments.commentText
        val replyTo = comments.replyTo
        val replyUserName = comments.replyUserName
        val replyToComment = comments.replyToComment

        holder.nameView.text = name
        holder.timeView.text = date_on
        // Holders are recycled, so without this clear the text and chips from earlier binds would
        // pile up in the layout.
        holder.recipientGroupFl.removeAllViews()
        if (replyTo != null && replyTo.isNotEmpty()) {
            //if the replyTo is not null it means the comment is replying to another comment
            //so display the recipient chip
            // With no children, childCount - 1 is -1, so the text is appended at the end.
            addNewText(commentText, holder.recipientGroupFl, context)
            // The text is already the only child, so index 0 puts the chip before it: a reply
            // shows the chip first, then the text.
            addNewChip("$replyUserName: $replyToComment", holder.recipientGroupFl, context)
        } else {
            //else the comment is not replying to anyone
            addNewText(commentText, holder.recipientGroupFl, context)
        }
        // default_user shows while the avatar loads or if it fails, and override(50) decodes the
        // image to 50x50 pixels.
        val profileOption =
            RequestOptions().placeholder(R.drawable.default_user).override(50)
        Glide.with(context).applyDefaultRequestOptions(profileOption)
            .load(profilePic)
            .into(holder.profileView)

        // Reply is hidden for comments with isOwner == 1. The click handler repeats the check, so
        // replyClicked never fires for such a comment.
        holder.commentReplyView.visibility = if (comments.isOwner != 1) View.VISIBLE else View.GONE
        holder.commentReplyView.setOnClickListener {
            if (comments.isOwner != 1) commentClickListener.replyClicked(
                position
            )
        }
        holder.profileView.setOnClickListener {
            // The second argument tells the listener whether the avatar belongs to a comment with
            // isOwner == 1.
            commentClickListener.userClicked(
                position, comments.isOwner == 1
            )
        }
        holder.commentMoreView.setOnClickListener { commentClickListener.moreClicked(position) }
    }

    /**
     * Each view is looked up once per holder and reused across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.itemCommentNameView)
        val profileView: CircleImageView = itemView.findViewById(R.id.itemCommentProfileView)
        val timeView: TextView = itemView.findViewById(R.id.itemCommentTimeView)
        val commentMoreView: ImageView = itemView.findViewById(R.id.itemCommentMoreView)
        val commentReplyView: ImageView = itemView.findViewById(R.id.itemCommentReplyView)
        val recipientGroupFl: FlexboxLayout = itemView.findViewById(R.id.recipientGroupFl)
    } //end of view holder class
    //this function adds a new chip to the recipient group

    private fun addNewChip(person: String, chipGroup: FlexboxLayout, context: Context) {
        // Builds a display-only chip with the launcher icon and no close icon.
        val recipientTextView = Chip(context)

        //set person name
        recipientTextView.text = person
        //set chip icon
        recipientTextView.chipIcon = ContextCompat.getDrawable(context, R.mipmap.ic_launcher_round)

        //set the recipient text view close icon to invisible
        recipientTextView.isCloseIconVisible = false
        // Not clickable or checkable, so taps on the chip do nothing of their own.
        recipientTextView.isClickable = false
        recipientTextView.isCheckable = false

        //add the recipient text view to the chip group
        chipGroup.addView(recipientTextView, chipGroup.childCount - 1)
    }

    private fun addNewText(textString: String, chipGroup: FlexboxLayout, context: Context) {
        val textView = TextView(context)

        textView.text = textString

        //add the text view to the chip group
        val flexboxLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so the 20-pixel side gaps vary in physical size with screen
        // density.
        flexboxLayoutParams.setMargins(20, 0, 20, 0)
        // Index childCount - 1 inserts before the last child, or appends when the layout is empty.
        chipGroup.addView(textView, chipGroup.childCount - 1, flexboxLayoutParams)
    }
}
