package com.welvivio.myblog.fragments

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GetGeoService {

    /**
     * Retrofit requires the base URL to end with "/". Relative endpoint paths are resolved against
     * it. The "myblog.geo.url" setting points it elsewhere, e.g. at a local stand-in.
     */
    private val BASE_URL = System.getProperty("myblog.geo.url", "http://ip-api.com/")!!

    /**
     * Each call builds a new Retrofit instance and service.
     */
    val geoApiService: LocationApiService get() =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationApiService::class.java)
}
