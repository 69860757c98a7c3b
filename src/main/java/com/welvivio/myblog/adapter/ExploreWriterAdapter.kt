/*
 * Shows popular writers in a RecyclerView, and each row has a circular profile picture, a name and
 * a blog count. onBindViewHolder loads the picture through Glide, builds the count label with
 * singular or plural wording, and attaches a row click listener. That listener compares the
 * writer's uid with the uid saved in preferences and forwards the result and the row position to
 * PostClickListener.
 */
package com.welvivio.myblog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.ItemWriterViewBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.ExploreDataModel
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager

import de.hdodenhof.circleimageview.CircleImageView

class ExploreWriterAdapter(
    private val roundWriterList: List<ExploreDataModel.PopularWriters>,
    private val context: Context,
    private val postClickListener: PostClickListener
    ) :
    RecyclerView.Adapter<ExploreWriterAdapter.ViewHolder>() {

    class ViewHolder(itemView: ItemWriterViewBinding) : RecyclerView.ViewHolder(itemView.root) {
        val profileView: CircleImageView = itemView.itemWriterProfileImageView
        val profileNameView: TextView = itemView.itemWriterNameView
        val profileViewCountView: TextView = itemView.itemWriterPostCountView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWriterViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = roundWriterList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val writer = roundWriterList[position]
        val writerProfile = writer.profilePic
        val writerName = writer.name
        // Only exactly one blog gives the singular form: 1 gives "1 blog", while 0 gives "0 blogs"
        // and 7 gives "7 blogs".
        val postCounts =
            if(roundWriterList[position].totalBlogs == 1){
                roundWriterList[position].totalBlogs.toString() + " blog"
            }else {
                roundWriterList[position].totalBlogs.toString() + " blogs"
            }

        // The default user drawable shows until the picture loads, and override(50) requests a 50
        // by 50 pixel decode.
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.default_user)
            .override(50)

        Glide.with(context).applyDefaultRequestOptions(options).load(writerProfile)
            .into(holder.profileView)
        holder.profileNameView.text = writerName
        holder.profileViewCountView.text = postCounts

        // The saved uid is read at click time rather than bind time, so the comparison uses
        // whatever value is stored under "userUID" when the row is tapped.
        holder.itemView.setOnClickListener {
            val preference = PreferenceManager(context)
            val savedUid = preference.getString("userUID")
            UtilsManager.log("ExploreWriterAdapter","onBindViewHolder: this is saved uid = $savedUid " +
                    "this is writer uid = ${writer.uid}")
            postClickListener.postUserClicked(savedUid == writer.uid, position)
        }

    }
}
