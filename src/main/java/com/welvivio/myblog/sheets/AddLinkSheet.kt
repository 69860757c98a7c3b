/*
 * A bottom sheet that collects a link's text and URL and hands them to an optional listener; with
 * no listener, both buttons do nothing.
 */
package com.welvivio.myblog.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.welvivio.myblog.databinding.FragmentAddLinkSheetBinding
import com.welvivio.myblog.interfaces.AddLinkSheetListener
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddLinkSheet(private val addLinkSheetListener: AddLinkSheetListener? = null) : Hilt_AddLinkSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the click handlers reach the views
     * through safe calls.
     */
    private var binding: FragmentAddLinkSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddLinkSheetBinding.inflate(inflater, container, false)
        val view = binding!!.root
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initViews() {
        binding?.addLinkAddBtn?.setOnClickListener {
            val linkText = binding?.addLinkText?.text.toString()
            val linkUrl = binding?.addLinkUrl?.text.toString()
            // Both fields must be non-empty, and whitespace alone counts as filled; then the URL
            // must pass UtilsManager.isValidUrl, or a toast says which check failed. The listener
            // receives the URL first and the text second.
            if (linkText.isNotEmpty() && linkUrl.isNotEmpty()) {
                if(UtilsManager.isValidUrl(linkUrl))
                    addLinkSheetListener?.addClicked(linkUrl, linkText)
                else Toast.makeText(requireContext(), "Url is not valid", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Please fill both fields", Toast.LENGTH_SHORT)
                    .show()
            }

        }
        binding?.addLinkClose?.setOnClickListener {
            // Closing only notifies the listener; the sheet does not dismiss itself here.
            addLinkSheetListener?.cancelClicked()
        }
    }

}
