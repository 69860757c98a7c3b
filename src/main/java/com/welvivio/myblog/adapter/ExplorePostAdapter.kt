/*
 * Shows explore blog posts in a RecyclerView, using one row layout with a thumbnail and another
 * without. getItemViewType picks the layout by checking whether blogImage contains "no image".
 * onCreateViewHolder inflates the matching binding. onBindViewHolder runs the same check again to
 * cast the holder and fill its views. Post text has a few entities unescaped and is then rendered
 * as HTML, and taps on the row or its bookmark icon go to PostClickListener with the post's
 * blogId.
 */
package com.welvivio.myblog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ItemBlogHorizontalViewBinding
import com.welvivio.myblog.databinding.ItemBlogHorizontalViewNoImageBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.ExploreRecentModel

/**
 * The context is used only as the Glide request owner in onBindViewHolder, and the list is read by
 * index in three adapter callbacks.
 */
class ExplorePostAdapter(
    private var explorePostList: List<ExploreRecentModel.Blog>,
    private val context: Context,
    private val postClickListener: PostClickListener
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any view type other than the two constants falls back to the thumbnail layout, so a holder
     * is always returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val binding = ItemBlogHorizontalViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderImage(binding)
            }

            VIEW_TYPE_NO_IMAGE -> {
                val binding = ItemBlogHorizontalViewNoImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderNoImage(binding)
            }

            else -> {
                val binding = ItemBlogHorizontalViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderImage(binding)
            }
        }

    }

    override fun getItemCount() = explorePostList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = explorePostList[position]
        val blogImage = explorePostList[position].blogImage
        val heading = explorePostList[position].title
        val blogText = explorePostList[position].blogText
        val dateOn = explorePostList[position].dateOn
        val tags = explorePostList[position].hashtags
        // Every "#" is stripped, the ends are trimmed and a single "#" is put in front, so
        // "#android #kotlin" becomes "#android kotlin".
        val formattedTags = "#${tags.replace("#", "").trim()}"
        val viewCount = explorePostList[position].views.toString()
        // Only the value 1 counts as bookmarked, and any other value shows the icon unselected.
        val bookMarkStatus = post.isBookmarked == 1

        // These entities are decoded before fromHtml, so an escaped tag such as "&lt;b>" is parsed
        // as markup rather than shown as text.
        var decodedText = (blogText)
        decodedText = decodedText.replace("&lt;", "<")
        decodedText = decodedText.replace("&quot;", "\"")
        decodedText = decodedText.replace("&nbsp;", " ")


        // This test must match the one in getItemViewType, because the cast below throws
        // ClassCastException if the holder was created for the other layout.
        if (blogImage.contains("no image")) {
            val viewHolder = holder as ViewHolderNoImage
            viewHolder.titleView.text = heading
            viewHolder.nameView.text =
                HtmlCompat.fromHtml(decodedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            viewHolder.timeView.text = dateOn
            viewHolder.tagView.text = formattedTags
            viewHolder.viewsView.text = viewCount
            viewHolder.bookmarkView.isSelected = bookMarkStatus


            // The bookmark state and position are captured when the row is bound, so the row must
            // be rebound after a change or the next tap reports the old state.
            viewHolder.bookmarkView.setOnClickListener {
                postClickListener.bookmarkClicked(post.blogId, bookMarkStatus, position)
            }

            holder.itemView.setOnClickListener {
                postClickListener.postClicked(post.blogId)
            }


        } else {
            val viewHolder = holder as ViewHolderImage
            // A placeholder drawable shows while the image loads, and override(130) asks Glide to
            // decode the image at 130 by 130 pixels.
            val options: RequestOptions = RequestOptions
                .placeholderOf(R.drawable.blog_placeholder)
                .override(130)

            Glide.with(context).applyDefaultRequestOptions(options).load(blogImage)
                .into(viewHolder.imageView)
            viewHolder.titleView.text = heading
            viewHolder.nameView.text =
                HtmlCompat.fromHtml(decodedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            viewHolder.timeView.text = dateOn
            viewHolder.tagView.text = formattedTags
            viewHolder.viewsView.text = viewCount
            viewHolder.bookmarkView.isSelected = bookMarkStatus


            viewHolder.bookmarkView.setOnClickListener {
                postClickListener.bookmarkClicked(post.blogId, bookMarkStatus, position)
            }
            holder.itemView.setOnClickListener {
                postClickListener.postClicked(post.blogId)
            }

        }
    }

    /**
     * A substring match on blogImage decides the layout, so any URL containing "no image" uses the
     * layout without a thumbnail.
     */
    override fun getItemViewType(position: Int): Int {
        val blogImageUrl = explorePostList[position].blogImage
        return if (blogImageUrl.contains("no image")) VIEW_TYPE_NO_IMAGE else VIEW_TYPE_IMAGE
    }

    class ViewHolderImage(itemView: ItemBlogHorizontalViewBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val imageView: RoundedImageView = itemView.itemBlogHoriImageView
        val titleView: TextView = itemView.itemBlogHoriTitleView
        val nameView: TextView = itemView.itemBlogHoriNameView
        val timeView: TextView = itemView.itemBlogHoriTimeView
        val tagView: TextView = itemView.itemBlogHoriTagView
        val viewsView: TextView = itemView.itemBlogHoriViewsView
        val bookmarkView: ImageView = itemView.itemBlogHoriBookmarkView
    }

    class ViewHolderNoImage(itemView: ItemBlogHorizontalViewNoImageBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val titleView: TextView = itemView.itemBlogHoriTitleView
        val nameView: TextView = itemView.itemBlogHoriNameView
        val timeView: TextView = itemView.itemBlogHoriTimeView
        val tagView: TextView = itemView.itemBlogHoriTagView
        val viewsView: TextView = itemView.itemBlogHoriViewsView
        val bookmarkView: ImageView = itemView.itemBlogHoriBookmarkView
    }

    /**
     * These values only need to be distinct, because onCreateViewHolder switches on them.
     */
    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_NO_IMAGE = 2
    }
}
