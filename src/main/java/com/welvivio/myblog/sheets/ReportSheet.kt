/*
 * A bottom sheet offering five report reasons as radio buttons. Picking one hands its ReportType
 * to the callback passed at construction and closes the sheet. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.welvivio.myblog.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvivio.myblog.databinding.FragmentReportSheetBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The callback defaults to doing nothing, so a sheet built without one only closes when a reason
 * is picked.
 */
@AndroidEntryPoint
class ReportSheet(private val reportTypeSelected: (reportType: ReportType) -> Unit = {}) :
    Hilt_ReportSheet() {

    private var binding: FragmentReportSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportSheetBinding.inflate(inflater, container, false)
        initViews()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views go once they are destroyed; until the next
        // onCreateView, initViews' binding?.apply does nothing.
        binding = null
    }

    /**
     * A choice reports its type and closes the sheet.
     */
    override fun initViews() {
        binding?.apply {
            // Pairing each radio with its type lets one loop wire all five listeners.
            mapOf(
                harmfulReportRadio to ReportType.HARMFUL,
                racistReportRadio to ReportType.RACIST,
                sexualReportRadio to ReportType.SEXUAL,
                adsReportRadio to ReportType.ADVERTISEMENT,
                otherReportRadio to ReportType.OTHER
            ).forEach { (radio, reportType) ->
                radio.setOnClickListener {
                    reportTypeSelected(reportType)
                    dialog?.dismiss()
                }
            }
        }
    }
}
