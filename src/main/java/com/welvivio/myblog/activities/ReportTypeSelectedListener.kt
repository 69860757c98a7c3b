/*
 * Maps the reason chosen in the report sheet to the code string sent to the report API and stores
 * it in the shared Ref, so the caller holding the Ref sees it too. It then shows a progress dialog
 * and sends the report asynchronously; ReportPostCallback dismisses the dialog and handles the
 * reply.
 */
package com.welvivio.myblog.activities

import com.welvivio.myblog.sheets.ReportType
import com.welvivio.myblog.utils.UtilsManager
import kotlin.jvm.internal.Ref

internal class ReportTypeSelectedListener(
    private val reportType: Ref.ObjectRef<String>,
    private val blog: ViewBlog,
    private val blogID: String
) : Function1<ReportType, Unit> {
    override fun invoke(it: ReportType) {
        // OTHER maps to "0" rather than following the sequence; for example, RACIST sends "2".
        reportType.element = when (it) {
            ReportType.HARMFUL -> "1"
            ReportType.RACIST -> "2"
            ReportType.SEXUAL -> "3"
            ReportType.ADVERTISEMENT -> "4"
            ReportType.OTHER -> "0"
        }
        blog.progressManager.showProgress("Reporting, Please wait")
        val call = blog.apiInterface.report(
            UtilsManager.token.value,
            blogID,
            "",
            reportType.element
        )
        // enqueue runs the call off the main thread and delivers the reply to the callback on the
        // main thread.
        call.enqueue(ReportPostCallback(blog))
    }
}
