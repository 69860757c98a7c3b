/*
 * Gson model of a block check; all-default parameters give a no-arg constructor, so missing keys
 * keep these defaults.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class BlockStatusModel(
    @SerializedName("isBlocked")
    val isBlocked: Boolean? = false,
    @SerializedName("message")
    val message: String? = ""
)
