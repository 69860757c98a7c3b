/*
 * Fills square cards for the popular blogs from the explore data. Each card shows the blog image
 * loaded through Glide, the title and a view count. A tap on a card goes to the PostClickListener
 * with that blog's id.
 */
package com.welvivio.myblog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ItemBlogSquareBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.ExploreDataModel

class ExplorePopularBlogAdapter (private val exploreSquareList: List<ExploreDataModel.PopularBlogs>,
                                 private val context: Context,
                                 private val postClickListener: PostClickListener
) : RecyclerView.Adapter<ExplorePopularBlogAdapter.ViewHolder>() {

    class ViewHolder(itemView: ItemBlogSquareBinding) : RecyclerView.ViewHolder(itemView.root) {
        val postImage = itemView.itemBlogSquareImageView
        val titleView = itemView.itemBlogSquareTitleView
        val viewsCount = itemView.itemBlogSquareCountView
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemBlogSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return exploreSquareList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val blog = exploreSquareList[position]
        val url = blog.blogImage
        val views = blog.views
        // The plural is used only above 1: 5 gives "5 views", while 1 gives "1 view" and 0 gives
        // "0 view".
        val viewsWord = if (views > 1) " views" else " view"
        val viewsCount = "$views$viewsWord"
        val title = blog.title

        // The Glide setup matches CurrentUserPostAdapter: a placeholder shows while loading, and
        // the image is resized to 130 pixels on each side.
        Glide.with(context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.blog_placeholder).override(130))
            .load(url).into(holder.postImage)
        holder.viewsCount.text = viewsCount
        holder.titleView.text = title

        // The click handler captures the blog from this bind, so a recycled holder reports the id
        // of the blog last bound to it.
        holder.itemView.setOnClickListener {
            postClickListener.postClicked(blog.blogId)
        }


    }

}
