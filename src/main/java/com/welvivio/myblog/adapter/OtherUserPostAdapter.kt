/*
 * Lists another user's blog posts in a RecyclerView using two row layouts, one with a cover image
 * and one without. getItemViewType picks the layout by whether blogImage contains the text "no
 * image". onBindViewHolder repeats that same test to cast the holder, so the two tests must stay
 * in step or the cast throws. Both layouts get the same title, tag, view count, bookmark state and
 * HTML-rendered text, and both report taps to the PostClickListener by blog id.
 */
package com.welvivio.myblog.adapter

import android.annotation.SuppressLint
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
import com.welvivio.myblog.databinding.ItemProfilePostLayoutBinding
import com.welvivio.myblog.databinding.ItemProfilePostLayoutNoImageBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.OtherUserProfileModel

class OtherUserPostAdapter(
    private var profileBlogList: List<OtherUserProfileModel.Blog>,
    private val context: Context,
    private val postClickListener: PostClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_NO_IMAGE = 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the image layout, so an unexpected code still yields
        // a holder.
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val binding = ItemProfilePostLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderImage(binding)
            }

            VIEW_TYPE_NO_IMAGE -> {
                val binding = ItemProfilePostLayoutNoImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderNoImage(binding)
            }

            else -> {
                val binding = ItemProfilePostLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderImage(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return profileBlogList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val blog = profileBlogList[position]

        val blogImage = blog.blogImage
        val title = blog.title
        // All '#' characters are removed and one is put back in front. So "##food " becomes
        // "#food", "travel" becomes "#travel", and several tags such as "#a #b" become "#a b".
        val tag = "#" + blog.hashTags.replace("#", "").trim()
        val viewCount = blog.views.toString()
        val blogText = blog.blogText
        // Only a value of exactly 1 counts as bookmarked; any other value leaves the icon
        // unselected.
        val isBookmarked = blog.isBookmarked == 1
        // Escaped markup is turned back into real characters before parsing. For example, "&lt;b>"
        // becomes "<b>", so fromHtml renders it as bold instead of showing the tag as text.
        val desc = blogText.replace("&lt;", "<").replace("&quot;", "\"").replace("&nbsp;", " ")

        // This must match the test in getItemViewType: a post whose blogImage contains "no image"
        // was given a ViewHolderNoImage, so this cast holds.
        if (blog.blogImage.contains("no image")) {

            val noImageHolder = holder as ViewHolderNoImage
            noImageHolder.titleView.text = title
            noImageHolder.tagView.text = tag
            // Any literal "views" in the count text is stripped so only the value is shown.
            noImageHolder.viewsView.text = viewCount.replace("views", "")
            noImageHolder.bookmarkView.isSelected = isBookmarked
            // Wrapping the text in a div gives fromHtml one root element, and compact mode
            // separates block elements with single line breaks.
            noImageHolder.blogView.text = HtmlCompat.fromHtml(
                "<div>$desc</div>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // The listener gets the bookmark state and position captured when this row was bound.
            // The icon shows a new state only after the row is bound again.
            noImageHolder.bookmarkView.setOnClickListener {
                postClickListener.bookmarkClicked(blog.blogId, isBookmarked, position)
            }

            holder.itemView.setOnClickListener {
                postClickListener.postClicked(blog.blogId)
            }

        } else {

            val imageHolder = holder as ViewHolderImage
            // Glide loads blogImage asynchronously into the rounded view. It shows
            // blog_placeholder until the image arrives and sizes the request to 130 by 130 pixels.
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.blog_placeholder).override(130))
                .load(blogImage).into(imageHolder.imageView)

            imageHolder.titleView.text = title
            imageHolder.tagView.text = tag
            imageHolder.viewsView.text = viewCount.replace("views", "")
            imageHolder.bookmarkView.isSelected = isBookmarked
            imageHolder.blogView.text = HtmlCompat.fromHtml(
                "<div>$desc</div>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            imageHolder.bookmarkView.setOnClickListener {
                postClickListener.bookmarkClicked(blog.blogId, isBookmarked, position)
            }

            holder.itemView.setOnClickListener {
                postClickListener.postClicked(blog.blogId)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (!profileBlogList[position].blogImage.contains("no image")) {
            VIEW_TYPE_IMAGE
        } else {
            VIEW_TYPE_NO_IMAGE
        }
    }

    class ViewHolderImage(itemView: ItemProfilePostLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        //Display post image
        val imageView: RoundedImageView = itemView.itemBlogHoriImageView

        //Display the post title
        val titleView: TextView = itemView.itemBlogHoriTitleView

        //Display the post desc
        val blogView: TextView = itemView.itemBlogHoriBlogView

        //Display the post tag
        val tagView: TextView = itemView.itemBlogHoriTagView

        //Display the post views
        val viewsView: TextView = itemView.itemBlogHoriViewsView

        //Show if the post is bookmarked
        val bookmarkView: ImageView = itemView.itemBlogHoriBookmarkView
    }

    class ViewHolderNoImage(itemView: ItemProfilePostLayoutNoImageBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        //Display the post title
        val titleView: TextView = itemView.itemBlogHoriTitleView

        //Display the post desc
        val blogView: TextView = itemView.itemBlogHoriBlogView

        //Display the post tag
        val tagView: TextView = itemView.itemBlogHoriTagView

        //Display the post views
        val viewsView: TextView = itemView.itemBlogHoriViewsView

        //Show if the post is bookmarked
        val bookmarkView: ImageView = itemView.itemBlogHoriBookmarkView
    }
}
