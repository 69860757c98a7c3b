package com.welvivio.myblog.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * The backend's address. The "myblog.api.url" setting points runs and tests at another one,
     * such as the stand-in server on this machine.
     */
    val baseUrl: String
        get() = System.getProperty("myblog.api.url", "https://myblogs.example/myblog/api/v3/")!!

    /**
     * A Retrofit of its own, apart from the injected one, for the uploads in Settings.
     */
    fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
