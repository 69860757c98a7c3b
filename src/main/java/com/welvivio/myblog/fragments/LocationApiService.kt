/*
 * Retrofit endpoint: one GET on relative path "json", decoded as GeoResponse.
 */
package com.welvivio.myblog.fragments

import retrofit2.Call
import retrofit2.http.GET

interface LocationApiService {

    @GET("json")
    fun getLocation(): Call<GeoResponse>
}
