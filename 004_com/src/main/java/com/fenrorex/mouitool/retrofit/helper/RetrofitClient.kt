package com.fenrorex.mouitool.retrofit.helper

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client of the currency service. Its address is read from the system property
 * mouitool.exchange.url at each use (the service's own address when it is not set).
 */
object RetrofitClient {
    const val BASE_URL_KEY = "mouitool.exchange.url"
    const val EXCHANGE_PATH = "onebox/exchange/currency"

    private var api: RetrofitApi? = null
    private var apiBaseUrl: String? = null

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_KEY, "http://op.juhe.cn/")
        return if (url.endsWith("/")) url else "$url/"
    }

    val retrofitApi: RetrofitApi
        @Synchronized get() {
            val base = baseUrl()
            if (api == null || base != apiBaseUrl) {
                api = Retrofit.Builder()
                        .baseUrl(base)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(RetrofitApi::class.java)
                apiBaseUrl = base
            }
            return api!!
        }
}
