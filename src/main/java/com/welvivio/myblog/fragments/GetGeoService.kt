package com.welvivio.myblog.fragments

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GetGeoService {

    /**
     * Retrofit requires the base URL to end with "/". Relative endpoint paths are resolved against
     * it.
     */
    private const val BASE_URL = "http://ip-api.com/"

    /**
     * Each call builds a new Retrofit instance and service.
     */
    fun getGeoApiService(): LocationApiService =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationApiService::class.java)
}
