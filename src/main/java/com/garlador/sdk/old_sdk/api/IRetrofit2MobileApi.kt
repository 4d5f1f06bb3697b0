/*
 * Retrofit service where each method POSTs a Gson JsonElement as JSON to a path relative to the
 * base URL and returns an unexecuted Call, so callers must run it with execute or enqueue.
 */
package com.garlador.sdk.old_sdk.api

import com.google.gson.JsonElement
import com.garlador.sdk.old_sdk.api.model.LoginResponse
import com.garlador.sdk.old_sdk.networking.annotation.CallTimeout
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IRetrofit2MobileApi {
    /**
     * Only login and transaction carry this 15-second CallTimeout; heartbeat and promotion events
     * have none.
     */
    @CallTimeout(unit = TimeUnit.SECONDS, value = 15)
    @Headers("Content-Type:application/json")
    @POST("rest/integrations/login")
    fun login(@Body requestJson: JsonElement): Call<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("rest/heartbeat")
    fun sendHeartBeat(@Body requestJson: JsonElement): Call<Void>

    @CallTimeout(unit = TimeUnit.SECONDS, value = 15)
    @Headers("Content-Type:application/json")
    @POST("rest/integrations/transaction")
    fun emitEvent(@Body event: JsonElement): Call<Void>
    @Headers("Content-Type:application/json")
    @POST("rest/promotions/events")
    fun reportEvent(@Body requestJson: JsonElement): Call<Void>
}
