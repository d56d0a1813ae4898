/*
 * Retrofit client for the convert server. It sends and reads JSON through Gson and returns replies
 * as Rx Flowables.
 */
package com.android.zhuishushenqi.requester

import com.ushaqi.zhuishushenqi.model.*
import com.ushaqi.zhuishushenqi.model.virtualcoin.ConvertUserResult
import io.reactivex.Flowable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.*

interface ConvertApi {
    // The path is relative and is resolved against the base URL. The token and packageName go in
    // the query string.
    @GET("user")
    fun getConvertUser(@Query("token") token: String, @Query("packageName") packageName: String): Flowable<ConvertUserResult>

    // Both POSTs send the model object as a JSON body.
    @POST("bind")
    fun postConvertBind(@Body info: UserBindInfo): Flowable<ConvertUserResult>

    @POST("withdraw")
    fun postConvertWithdraw(@Body info: WithdrawInfo): Flowable<WithdrawResult>
}

object ConvertRequester {
    /**
     * Points at a server on the local machine, on the port the test waits for. The client is built
     * once, on first access to ConvertRequester.
     */
    val api: ConvertApi = Retrofit.Builder().baseUrl("http://localhost:8765/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ConvertApi::class.java)

    fun getInstance() = this
}
