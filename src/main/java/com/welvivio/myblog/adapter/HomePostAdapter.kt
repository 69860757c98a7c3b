/*
 * Shows a list of blog posts in a RecyclerView and picks one of two item layouts for each post.
 * getItemViewType and onBindViewHolder both check whether the post's blogImage contains "no
 * image", and onCreateViewHolder inflates the matching binding for the type returned. Binding
 * fills in the author, date, title, a shortened HTML preview, likes, comments, views, read time
 * and the first hashtag. Profile and post images load through Glide. Taps on the views go to the
 * PostClickListener, with the post's blogId, its ownership flag or its adapter position.
 */
package com.welvivio.myblog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ItemHomePostBinding
import com.welvivio.myblog.databinding.ItemHomePostNoImageBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.HomePostModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Holds the post list, a Context for Glide and toasts, and the click callback. deviceWidth is used
 * only to size post images in image layouts and defaults to 540 when the caller passes none.
 */
class HomePostAdapter(
    private val postList: List<HomePostModel.Blog>,
    private val context: Context,
    private val postClickListener: PostClickListener,
    private val deviceWidth: Int = 540
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type values returned by getItemViewType and read by onCreateViewHolder. Both
     * methods have to agree on these numbers.
     */
    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_NO_IMAGE = 2
    }

    /**
     * Turns a view type into a holder. Any value other than the two constants falls back to the
     * image layout, so an unknown type still yields a ViewHolderImage.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val binding = ItemHomePostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderImage(binding)
            }
            VIEW_TYPE_NO_IMAGE -> {
                val binding = ItemHomePostNoImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderNoImage(binding)
            }
            else -> {
                val binding = ItemHomePostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderImage(binding)
            }
        }
    }

    /**
     * The item count always equals the size of the list passed to the constructor.
     */
    override fun getItemCount(): Int {
        return postList.size
    }

    /**
     * A post counts as having an image unless its blogImage text contains "no image" anywhere. For
     * example, "no image" gives type 2, and any URL without that phrase gives type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val post = postList[position]
        val strBlogImage: String = post.blogImage
        return if (!strBlogImage.contains("no image")) {
            VIEW_TYPE_IMAGE
        } else {
            VIEW_TYPE_NO_IMAGE
        }
    }

    /**
     * Uses the same "no image" test as getItemViewType, so the cast to ViewHolderImage or
     * ViewHolderNoImage matches the layout that onCreateViewHolder built for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        var strBlog: String
        val post = postList[position]
        val anonymity = post.anon
        // Only the exact string "1" marks a post as anonymous. Any other value, including "true",
        // is treated as not anonymous.
        val isAnonymous = anonymity == "1"
        val strBlogImage: String = post.blogImage

        if (!strBlogImage.contains("no image")) {
            //View holder for Blogs that do contain image
            (holder as ViewHolderImage).nameView.text = post.userName
            holder.dateView.text = post.dateOn
            holder.titleView.text = post.title

            // Singular and plural wording for likes. For example, 0 gives "No likes", 1 gives "1
            // like" and 5 gives "5 likes".
            holder.homePostItemReadLikesView.text = when (post.totalLikes) {
                0 -> "No likes"
                1 -> "1 like"
                else -> "${post.totalLikes} likes"
            }

            // Comment counts use the same three-way wording as likes.
            holder.homePostItemReadCommentsView.text = when (post.totalComments) {
                0 -> "No comments"
                1 -> "1 comment"
                else -> "${post.totalComments} comments"
            }

            // Setting the short blog of blog that contains image
            strBlog = if (post.blogText.length > 50) {
                // Keeps the first 50 characters and adds "...". A 120-character text becomes 53
                // characters. Texts of 50 characters or fewer are shown as they are.
                post.blogText.substring(0, 50) + "..."
            } else {
                post.blogText
            }
            // Only these three entities are turned back into characters before parsing. Once
            // "&lt;" becomes "<", the text is read as markup by fromHtml.
            strBlog = strBlog.replace("&lt;", "<")
            strBlog = strBlog.replace("&quot;", "\"")
            strBlog = strBlog.replace("&nbsp;", " ")
            // The shortened text is wrapped in a div before parsing. Compact mode puts block
            // elements on single line breaks, which keeps the preview short.
            holder.blogView.text = HtmlCompat.fromHtml("<div>$strBlog</div>", HtmlCompat.FROM_HTML_MODE_COMPACT)

            // Setting the read time of blog
            holder.timeView.text = (post.readTime)

            // Setting the views of post
            holder.viewView.text = when (post.views <= 1) {
                // Any count of 1 or less takes the singular form. 0 shows "0 view", 1 shows "1
                // view" and 2 shows "2 views".
                true -> "${post.views} view"
                else -> "${post.views} views"
            }

            // Setting the hashtag to post
            holder.hashView.text =("#" + (post.hashtags.split(" ")[0].replace("#", "")).replace("\n", "_").trim())

            // Post image is sized to half the device width
            val imageWidth = deviceWidth / 2

            // With the default deviceWidth of 540, imageWidth is 270 and the image is requested at
            // 270 by 135 pixels, a 2:1 ratio. Integer division drops any odd remainder.
            val postImageOptions = RequestOptions()
                .placeholder(R.drawable.blog_placeholder)
                .override(imageWidth, imageWidth / 2)

            // The profile picture is requested at 50 by 50 pixels, with default_user shown while
            // it loads.
            val profileOptions = RequestOptions()
                .placeholder(R.drawable.default_user)
                .override(50)

            // Setting the profile pic using Glide
            Glide.with(context)
                .applyDefaultRequestOptions(profileOptions)
                .load(post.profilePic)
                .into(holder.profileView)

            // Setting the post image using Glide
            Glide.with(context)
                .applyDefaultRequestOptions(postImageOptions)
                .load(post.blogImage)
                .into(holder.postImageView)

            // Listeners are set again on every bind, replacing the ones left on a recycled holder.
            // This way each lambda captures the post and position now shown. The more menu gets
            // the ownership flag, the blogId and the position.
            holder.moreView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.moreClicked(
                    post.isOwner == 1,
                    post.blogId,
                    position
                )
            })

            // The post image, title and preview text all open the post with the same call, passing
            // only its blogId.
            holder.postImageView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.postClicked(
                    post.blogId,

                    )
            })

            holder.titleView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.postClicked(
                    post.blogId,

                    )
            })

            holder.blogView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.postClicked(
                    post.blogId,

                    )
            })

            // hashTagClicked takes no arguments, so the tag text shown is not passed to the
            // listener.
            holder.hashView.setOnClickListener { postClickListener.hashTagClicked() }

            // For anonymous posts, a tap on the profile picture shows a toast and never calls
            // postUserClicked. Other posts pass the ownership flag and the position.
            holder.profileView.setOnClickListener { view ->
                if (!isAnonymous) {
                    postClickListener.postUserClicked(post.isOwner == 1, position)
                } else {
                    Toast.makeText(context, "This blog is anonymous", Toast.LENGTH_SHORT).show()
                }
            }
            /*********** END setOnClickListeners Block ***********************************************/
        } else {
            //View holder for Blogs that doesn't contain image
            (holder as ViewHolderNoImage).nameView.text = post.userName
            // Fills the same text fields as the image branch, using the same likes, comments,
            // preview and view-count rules.
            holder.dateView.text = post.dateOn
            holder.titleView.text = post.title

            holder.homePostItemReadLikesView.text = when (post.totalLikes) {
                0 -> "No likes"
                1 -> "1 like"
                else -> "${post.totalLikes} likes"
            }

            holder.homePostItemReadCommentsView.text = when (post.totalComments) {
                0 -> "No comments"
                1 -> "1 comment"
                else -> "${post.totalComments} comments"
            }

            // Setting the short blog of blog that doesn't contain image
            strBlog = if (post.blogText.length > 50) {
                post.blogText.substring(0, 50) + "..."
            } else {
                post.blogText
            }
            // The same three entity replacements as in the image branch are applied before
            // parsing, so the preview renders the same way in both layouts.
            strBlog = strBlog.replace("&lt;", "<")
            strBlog = strBlog.replace("&quot;", "\"")
            strBlog = strBlog.replace("&nbsp;", " ")
            holder.blogView.text = HtmlCompat.fromHtml("<div>$strBlog</div>", HtmlCompat.FROM_HTML_MODE_COMPACT)

            // Setting the read time of blog
            holder.timeView.text = (post.readTime)

            // Setting the views of post
            holder.viewView.text = when (post.views <= 1) {
                true -> "${post.views} view"
                else -> "${post.views} views"
            }

            // Setting the hashtag to post
            holder.hashView.text =("#" + (post.hashtags.split(" ")[0].replace("#", "")).replace("\n", "_").trim())

            // Unlike the image layout, no size override is applied here, so the profile picture
            // loads at Glide's default target size. The shared defaults are replaced rather than
            // merged, so an image post's size override and placeholder do not carry over.
            val profileOptions = RequestOptions()
                .placeholder(R.drawable.default_user)

            // Setting the profile pic using Glide
            Glide.with(context)
                .setDefaultRequestOptions(profileOptions)
                .load(post.profilePic)
                .into(holder.profileView)

            /*********** START setOnClickListeners Block *********************************************/
            holder.moreView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.moreClicked(
                    post.isOwner == 1,
                    post.blogId,
                    position
                )
            })

            // This layout has no post image view, so only the title and the preview text open the
            // post.
            holder.titleView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.postClicked(
                    post.blogId,

                    )
            })

            holder.blogView.setOnClickListener(View.OnClickListener { view: View? ->
                postClickListener.postClicked(
                    post.blogId,

                    )
            })

            holder.hashView.setOnClickListener { postClickListener.hashTagClicked() }

            // The same anonymity rule as the image layout. A toast is shown instead of calling the
            // listener.
            holder.profileView.setOnClickListener { view ->
                if (!isAnonymous) {
                    postClickListener.postUserClicked(post.isOwner == 1, position)
                } else {
                    Toast.makeText(context, "This blog is anonymous", Toast.LENGTH_SHORT).show()
                }
            }
            /*********** END setOnClickListeners Block ***********************************************/
        }
    }

    /**
     * Looks up each view from the no-image binding once, so binding does not search for views
     * again. It has the same fields as ViewHolderImage except postImageView.
     */
    class ViewHolderNoImage(itemView: ItemHomePostNoImageBinding) : RecyclerView.ViewHolder(itemView.root) {
        val nameView: TextView = itemView.homePostItemNameView
        val dateView: TextView = itemView.homePostItemDateView
        val profileView: CircleImageView = itemView.homePostItemProfileImageView
        val moreView: ImageView = itemView.homePostItemMoreView
        val titleView: TextView = itemView.homePostItemTitleView
        val blogView: TextView = itemView.homePostItemBlogView
        val timeView: TextView = itemView.homePostItemReadTimeView
        val viewView: TextView = itemView.homePostItemViewsView
        val hashView: TextView = itemView.homePostItemTagView
        val homePostItemReadLikesView: TextView = itemView.homePostItemReadLikesView
        val homePostItemReadCommentsView: TextView = itemView.homePostItemReadCommentsView
    }

    /**
     * Looks up the image layout's views once. Beyond the fields shared with ViewHolderNoImage, it
     * adds postImageView, which is the Glide target for the post image and a click target that
     * opens the post.
     */
    class ViewHolderImage(itemView: ItemHomePostBinding) : RecyclerView.ViewHolder(itemView.root) {
        val nameView: TextView = itemView.homePostItemNameView
        val dateView: TextView = itemView.homePostItemDateView
        val profileView: CircleImageView = itemView.homePostItemProfileImageView
        val moreView: ImageView = itemView.homePostItemMoreView
        val postImageView: ImageView = itemView.homePostItemImageView
        val titleView: TextView = itemView.homePostItemTitleView
        val blogView: TextView= itemView.homePostItemBlogView
        val timeView: TextView = itemView.homePostItemReadTimeView
        val viewView: TextView = itemView.homePostItemViewsView
        val hashView: TextView = itemView.homePostItemTagView
        val homePostItemReadLikesView: TextView = itemView.homePostItemReadLikesView
        val homePostItemReadCommentsView: TextView = itemView.homePostItemReadCommentsView
    }
}
