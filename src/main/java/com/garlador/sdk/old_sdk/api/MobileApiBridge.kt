/*
 * Adapts IRetrofit2MobileApi to IMobileApi. Each of the four calls encodes its argument into a
 * JSON tree with one shared Gson encoder and passes that tree to the matching Retrofit method. It
 * then runs the call through send. Only login uses the response body; the other three discard it.
 */
package com.garlador.sdk.old_sdk.api

import com.google.gson.GsonBuilder
import com.garlador.sdk.domain.Event
import com.garlador.sdk.domain.HeartBeatRequest
import com.garlador.sdk.domain.IEventMetadata
import com.garlador.sdk.domain.IHeartBeatMetadata
import com.garlador.sdk.domain.IReportEventMetadata
import com.garlador.sdk.domain.ReportEvent
import com.garlador.sdk.old_sdk.api.model.ILoginRequest
import com.garlador.sdk.old_sdk.api.model.LoginRequest
import com.garlador.sdk.old_sdk.api.model.LoginResponse
import com.garlador.sdk.old_sdk.domain.adapter.EmitEventTypeAdapter
import com.garlador.sdk.old_sdk.domain.adapter.HeartBeatRequestTypeAdapter
import com.garlador.sdk.old_sdk.domain.adapter.LoginTypeAdapter
import com.garlador.sdk.old_sdk.domain.adapter.ReportEventTypeAdapter
import java.io.IOException
import retrofit2.Call

/**
 * Turns each request into JSON with its TypeAdapter and runs the Retrofit call synchronously. A
 * call that fails (I/O error or a non-2xx status) throws.
 */
internal class MobileApiBridge(private val api: IRetrofit2MobileApi) : IMobileApi {

    /**
     * A successful reply with no body also throws, so a caller gets either a LoginResponse or an
     * exception.
     */
    override fun login(user: ILoginRequest): LoginResponse =
        api.login(encoder.toJsonTree(user)).send() ?: throw IOException("Login answered no body")

    override fun sendHeartBeat(heartBeatRequest: IHeartBeatMetadata) {
        api.sendHeartBeat(encoder.toJsonTree(heartBeatRequest)).send()
    }

    override fun emitEvent(eventMetadata: IEventMetadata) {
        api.emitEvent(encoder.toJsonTree(eventMetadata)).send()
    }

    override fun reportEvent(reportEvent: IReportEventMetadata) {
        api.reportEvent(encoder.toJsonTree(reportEvent)).send()
    }

    /**
     * execute() blocks the calling thread until the reply arrives, and it throws any I/O error as
     * it is.
     */
    private fun <T> Call<T>.send(): T? {
        val response = execute()
        if (!response.isSuccessful) {
            // For example, a 500 reply becomes IOException("HTTP 500 from <request url>").
            throw IOException("HTTP ${response.code()} from ${request().url}")
        }
        return response.body()
    }

    companion object {
        /**
         * Adapters are registered for exact classes, and toJsonTree picks one by the argument's
         * runtime class. An argument of any other class implementing these interfaces is
         * serialized by Gson's reflection instead.
         */
        private val encoder = GsonBuilder()
            .registerTypeAdapter(LoginRequest::class.java, LoginTypeAdapter())
            .registerTypeAdapter(HeartBeatRequest::class.java, HeartBeatRequestTypeAdapter())
            .registerTypeAdapter(Event::class.java, EmitEventTypeAdapter())
            .registerTypeAdapter(ReportEvent::class.java, ReportEventTypeAdapter())
            .create()
    }
}
