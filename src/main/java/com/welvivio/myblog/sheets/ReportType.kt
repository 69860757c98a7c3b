/*
 * Report reasons, one for each radio button in ReportSheet.
 */
package com.welvivio.myblog.sheets

enum class ReportType {
    HARMFUL, RACIST, SEXUAL, ADVERTISEMENT, OTHER
}
