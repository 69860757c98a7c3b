package com.welvivio.myblog.fragments

/**
 * The geo service's answer for the caller's address; only these fields are read.
 */
data class GeoResponse(
    val country: String?,
    val city: String?
)
