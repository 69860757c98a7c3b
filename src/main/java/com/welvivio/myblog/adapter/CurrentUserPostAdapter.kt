/*
 * Binds a user's profile blog list into a RecyclerView with two row layouts: posts whose blogImage
 * contains the "no image" marker get the text-only layout, and all others get the image layout
 * loaded through Glide. getItemViewType and onBindViewHolder test the same condition, so the
 * holder cast in onBindViewHolder matches the type built in onCreateViewHolder. The holder classes
 * are the nested ViewHolderImage and ViewHolderNoImage of OtherUserPostAdapter, reused here. Taps
 * on a row and on its bookmark control go to the PostClickListener with the blog id.
 */
package com.welvivio.myblog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ItemProfilePostLayoutBinding
import com.welvivio.myblog.databinding.ItemProfilePostLayoutNoImageBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.ProfileBlogModel

/**
 * profileBlogList is indexed directly by position, so any change to it has to be followed by an
 * adapter notification before the next bind.
 */
class CurrentUserPostAdapter(private var profileBlogList:List<ProfileBlogModel.Blog>,
                             private val context: Context,
                             private val postClickListener: PostClickListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object{
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_NO_IMAGE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_TYPE_IMAGE -> {
                val binding = ItemProfilePostLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OtherUserPostAdapter.ViewHolderImage(binding)
            }
            VIEW_TYPE_NO_IMAGE -> {
                val binding = ItemProfilePostLayoutNoImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OtherUserPostAdapter.ViewHolderNoImage(binding)
            }
            else -> {
                val binding = ItemProfilePostLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OtherUserPostAdapter.ViewHolderImage(binding)
            }
        }

    }

    override fun getItemCount(): Int {
        return profileBlogList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val blog = profileBlogList[position]
        val blogImage = blog.blogImage
        val title = blog.title
        // Every '#' is stripped and a single one is put in front, e.g. "#kotlin #android" becomes
        // "#kotlin android".
        val tag = "#" + blog.hashTags.replace("#","").trim()
        val views = blog.views.toString()
        var isBookMarked = false
        // Undo the HTML entity escaping of the stored blog text
        var blogText = blog.blogText
            .replace("&lt;", "<")
            .replace("&quot;", "\"")
            .replace("&nbsp;", " ")

        // Only the value 1 counts as bookmarked; any other value leaves the bookmark unselected.
        if ((blog.isBookmarked) == 1){
            isBookMarked = true
        }

        // Posts without an image carry the "no image" marker in place of a URL
        if ((blog.blogImage).contains("no image")){
            holder as OtherUserPostAdapter.ViewHolderNoImage
            holder.titleView.text = title
            holder.tagView.text = tag
            // Removes the word "views" from the text and leaves any spaces around it in place.
            holder.viewsView.text = views.replace("views", "")
            holder.bookmarkView.isSelected = isBookMarked
            // The text is wrapped in a div before HtmlCompat parses it in compact mode, which
            // separates block elements with single line breaks.
            holder.blogView.text = HtmlCompat.fromHtml("<div>$blogText</div>", HtmlCompat.FROM_HTML_MODE_COMPACT)

            holder.bookmarkView.setOnClickListener {
                // Passes the bookmark state captured at bind time together with the bound
                // position.
                postClickListener.bookmarkClicked(blog.blogId, isBookMarked, position)
            }

            holder.itemView.setOnClickListener {
                postClickListener.postClicked(blog.blogId)
            }

        }else{
            holder as OtherUserPostAdapter.ViewHolderImage
            // Glide shows the placeholder until blogImage loads, and the image is resized to 130
            // by 130 pixels.
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()

                    .placeholder(R.drawable.blog_placeholder)
                    .override(130))
                .load(blogImage).into(holder.imageView)

            holder.titleView.text = title
            holder.tagView.text = tag
            holder.viewsView.text = views.replace("views", "")
            holder.bookmarkView.isSelected = isBookMarked
            holder.blogView.text = HtmlCompat.fromHtml("<div>$blogText</div>", HtmlCompat.FROM_HTML_MODE_COMPACT)

            holder.bookmarkView.setOnClickListener {
                postClickListener.bookmarkClicked(blog.blogId, isBookMarked, position)
            }

            holder.itemView.setOnClickListener {
                postClickListener.postClicked(blog.blogId)
            }


        }

    }

    override fun getItemViewType(position: Int): Int {
        val blog = profileBlogList[position]
        return if ((blog.blogImage).contains("no image")) VIEW_TYPE_NO_IMAGE else VIEW_TYPE_IMAGE
    }

}
