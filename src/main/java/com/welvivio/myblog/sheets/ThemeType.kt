/*
 * Theme choices. PreferenceManager stores one by name, with SYSTEM as the default.
 */
package com.welvivio.myblog.sheets

enum class ThemeType {
    SYSTEM, DARK, LIGHT
}
