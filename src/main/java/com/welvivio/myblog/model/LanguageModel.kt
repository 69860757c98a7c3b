/*
 * Gson fills these classes from a JSON object with a "data" list of code and name pairs and a
 * "version" string; any missing key stays null.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class LanguageModel(
    @SerializedName("data")
    var `data`: List<Data>? = null,
    @SerializedName("version")
    var version: String? = null
){
    data class Data(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("name")
        var name: String? = null
    )
}
