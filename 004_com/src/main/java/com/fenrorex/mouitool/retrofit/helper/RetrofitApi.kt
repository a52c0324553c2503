package com.fenrorex.mouitool.retrofit.helper

import com.fenrorex.mouitool.entity.ExchangeSignEntity

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The currency service: the rate of one pair (params key, from, to).
 */
interface RetrofitApi {
    @GET(RetrofitClient.EXCHANGE_PATH)
    fun getExchangeSingleData(@QueryMap params: Map<String, String>): Observable<ExchangeSignEntity>
}
