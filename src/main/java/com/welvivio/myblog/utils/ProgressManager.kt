/*
 * Shows and hides a modal loading dialog built from progress_dialog_layout, with a transparent
 * window background so only the layout's own content is visible. Either constructor only fixes the
 * Context used to build dialogs. showProgress creates, stores and shows a new dialog each time,
 * and dismiss closes the stored one.
 */
package com.welvivio.myblog.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welvivio.myblog.R

class ProgressManager {
    private var context: Context
    /**
     * Holds only the dialog from the latest showProgress call; dismiss acts on that one and does
     * nothing while it is null.
     */
    private var alertDialog: AlertDialog? = null

    constructor( context: Context) {
        this.context = context
    }

    constructor(fragment: Fragment) {
        // requireContext throws if the fragment is not attached, so this constructor can only be
        // used after attachment.
        this.context = fragment.requireContext()
    }

    fun showProgress(message: String) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.progress_dialog_layout, null)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)
        val loadingText = dialogView.findViewById<TextView>(R.id.progress_textView)
        val loadingView = dialogView.findViewById<ImageView>(R.id.progress_imageView)

        // Only this overload fills the image view, loading the logo drawable through Glide.
        Glide.with(dialogView)
            .load(R.drawable.logo_without_bg)
            .into(loadingView)

        loadingText.text = message

        alertDialog = dialogBuilder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside touches are both blocked, so the dialog closes only through
        // dismiss.
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }
    fun showProgress() {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.progress_dialog_layout, null)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)
        val loadingText = dialogView.findViewById<TextView>(R.id.progress_textView)


        loadingText.text = "Please wait!!"

        alertDialog = dialogBuilder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }

    fun dismiss() {
        try {
            alertDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
