/*
 * Shows saved drafts as preview rows. Each row gets a title line and a hashtag line, with fallback
 * text when they are empty, and a short HTML preview of the body. The preview is rendered in
 * itemDraftBlogView with a light or dark stylesheet. Taps on the row or on the preview report
 * itemClicked with the bound position, and the more button reports removeDraft with it, so
 * updating the list is left to the DraftListener.
 */
package com.welvivio.myblog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvivio.myblog.databinding.ItemAllDraftLayoutBinding
import com.welvivio.myblog.interfaces.DraftListener
import com.welvivio.myblog.model.DraftModel
import com.welvivio.myblog.utils.UtilsManager

class DraftAdapter(private val draftList: List<DraftModel>,
                   private val draftListener: DraftListener,
                   private val context: Context)
    : RecyclerView.Adapter<DraftAdapter.ViewHolder>() {

    class ViewHolder(itemView: ItemAllDraftLayoutBinding): RecyclerView.ViewHolder(itemView.root){
        val itemDraftTitleView = itemView.itemDraftTitleView
        val itemDraftBlogView = itemView.itemDraftBlogView
        val itemDraftTagView = itemView.itemDraftTagView
        val itemDraftMoreView = itemView.itemDraftMoreView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemAllDraftLayoutBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val draft = draftList[position]
        // Empty title or hashtag fields get placeholder text in place of the prefixed value.
        val title = if (draft.title.isNotEmpty()) "Title: ${draft.title}" else "No title"
        val tag = if (draft.hashTag.isNotEmpty()) "#${draft.hashTag}" else "No hashtags"
        // Preview shows at most the first 50 characters of the draft
        var blog = if (draft.blog.isNotEmpty()) {
            if (draft.blog.length > 50) {
                draft.blog.substring(0, 50) + "..."
            } else {
                draft.blog
            }
        } else {
            "<p> Blog is empty!! </p>"
        }

        // Entities are decoded after truncation, so each "&lt;" counted as 4 of the 50 characters.
        blog = blog
            .replace("&lt;", "<")
            .replace("&quot;", "\"")
            .replace("&nbsp;", " ")

        holder.itemDraftTitleView.text = title
        holder.itemDraftTagView.text = tag

        // Input is turned off so the preview is display-only before the HTML is set.
        holder.itemDraftBlogView.setInputEnabled(false)
        holder.itemDraftBlogView.setHtml("<div>${blog}</div>")

        // isDarkModeOn only becomes true if checkDarkMode calls the callback before returning;
        // otherwise the light stylesheet is loaded.
        var isDarkModeOn = false
        UtilsManager.checkDarkMode(context){it ->
            isDarkModeOn = it
        }
        if (isDarkModeOn){
            holder.itemDraftBlogView.loadCSS("file:///android_asset/style_css_dark.css");
        }else{
            holder.itemDraftBlogView.loadCSS("file:///android_asset/style_css.css");
        }


        holder.itemView.setOnClickListener {
            draftListener.itemClicked(position)
        }
        // The preview view gets its own listener, so taps on it also open the draft.
        holder.itemDraftBlogView.setOnClickListener {
            draftListener.itemClicked(position)
        }
        holder.itemDraftMoreView.setOnClickListener {
            draftListener.removeDraft(position)
        }
    }

    override fun getItemCount(): Int {
        return draftList.size
    }

}
