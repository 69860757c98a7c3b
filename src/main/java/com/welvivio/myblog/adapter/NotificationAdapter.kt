/*
 * Shows a list of notifications in a RecyclerView, one inflated row per entry, each filled with
 * that entry's title, description and creation text. Taps are not handled here: each is forwarded
 * as the row index to the NotificationClickListener given at construction, so the caller maps that
 * index back into its own list.
 */
package com.welvivio.myblog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.R
import com.welvivio.myblog.interfaces.NotificationClickListener
import com.welvivio.myblog.model.NotificationsModel

class NotificationAdapter(
    private val notificationList: List<NotificationsModel.Notifications>,
    private val notificationClickListener: NotificationClickListener
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * Binding copies the three fields as they are, with no formatting of createdOn. The click
     * lambda keeps the position this row was bound at, which is the use the lint suppression
     * covers.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val notifications = notificationList[position]

        val title = notifications.title
        val description = notifications.description
        val createdOn = notifications.createdOn

        holder.titleView.text = title
        holder.messageView.text = description
        holder.dateView.text = createdOn

        holder.itemView.setOnClickListener {
            notificationClickListener.notificationClicked(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.itemNotiTitleView)
        val messageView: TextView = itemView.findViewById(R.id.itemNotiSubTitleView)
        val dateView: TextView = itemView.findViewById(R.id.itemNotiDateView)
    }
}
