// Stand-in for com.zzxy.httplibrary's HttpManager: one Retrofit (OkHttp, Gson) on the backend address from the settings.
package com.zzxy.httplibrary

import android.app.AppGlobals
import com.brivalio.v.show.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpManager private constructor() {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val shared by lazy { HttpManager() }

        @JvmStatic
        fun getInstance(): HttpManager = shared

        /** The system property backend.url, else the string resource backend_url. */
        private fun baseUrl(): String {
            val url = System.getProperty("backend.url") ?: AppGlobals.getInitialApplication().getString(R.string.backend_url)
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
