/*
 * A bottom sheet that inflates the award layout and releases the view binding when its view is
 * destroyed.
 */
package com.welvivio.myblog.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvivio.myblog.databinding.FragmentAwardSheetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AwardSheet(private var blogID: String = "") : Hilt_AwardSheet() {
    /**
     * Non-null only between onCreateView and onDestroyView; the root is returned with a non-null
     * assertion right after inflating.
     */
    private var binding: FragmentAwardSheetBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAwardSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
