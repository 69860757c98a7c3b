/*
 * Shows the profile menu sheet and forwards each tap to the UserMoreListener given at
 * construction, closing the sheet first. The two constructor flags fix the labels and rows once,
 * in initViews. The binding exists only between onCreateView and onDestroyView.
 */
package com.welvivio.myblog.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvivio.myblog.databinding.FragmentUserMoreSheetBinding
import com.welvivio.myblog.interfaces.UserMoreListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * The profile menu. On one's own profile: settings and share. On another user's: block or
 * unblock (the settings item), share and report.
 */
@AndroidEntryPoint
class UserMoreSheetFragment(
    private val isOwnProfile: Boolean = false,
    private val userMoreListener: UserMoreListener? = null,
    private val isBlocked: Boolean = false
) : Hilt_UserMoreSheetFragment() {

    private var binding: FragmentUserMoreSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserMoreSheetBinding.inflate(inflater, container, false)
        initViews()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initViews() {
        binding?.apply {
            // Only one's own profile hides the report row and its line view. The click listener is
            // still set on the hidden row, but a view that is gone can't be tapped.
            if (isOwnProfile) {
                itemSettingsTextView.text = "Settings"
                itemReportTextView.visibility = View.GONE
                itemReportLineView.visibility = View.GONE
            } else {
                // isBlocked only matters for another user's profile; on one's own profile it is
                // ignored.
                itemSettingsTextView.text = if (isBlocked) "Unblock" else "Block"
            }
            itemSettingsTextView.setOnClickListener {
                // Each item closes the sheet before calling the listener. With no listener, a tap
                // only closes the sheet.
                dialog?.dismiss()
                userMoreListener?.settingsClicked()
            }
            itemShareTextView.setOnClickListener {
                dialog?.dismiss()
                userMoreListener?.shareClicked()
            }
            itemReportTextView.setOnClickListener {
                dialog?.dismiss()
                userMoreListener?.reportClicked()
            }
        }
    }
}
