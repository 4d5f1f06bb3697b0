/*
 * Exercises the networking pieces against a MockWebServer. It covers ProxyCallFactory's per-method
 * timeouts and NoCacheInterceptor's rewrite of the response header. It also covers how a failed
 * transaction call surfaces from SendEventUseCase through MobileApiBridge.
 */
package com.garlador.sdk

import com.garlador.sdk.domain.Event
import com.garlador.sdk.domain.exception.EmitEventFailedException
import com.garlador.sdk.old_sdk.api.IRetrofit2MobileApi
import com.garlador.sdk.old_sdk.api.MobileApiBridge
import com.garlador.sdk.old_sdk.domain.useCase.SendEventUseCase
import com.garlador.sdk.old_sdk.networking.callfactory.ProxyCallFactory
import com.garlador.sdk.old_sdk.networking.interceptor.NoCacheInterceptor
import com.google.gson.JsonObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NetworkingRulesTest {

    private val server = MockWebServer()

    /**
     * Builds the real Retrofit interface on the mock server's base URL, with calls created by
     * ProxyCallFactory so that method annotations such as CallTimeout take effect.
     */
    private fun api(client: OkHttpClient = OkHttpClient()) = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .callFactory(ProxyCallFactory(client))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(IRetrofit2MobileApi::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun callTimeoutAppliesOnlyWhereTheMethodSetsIt() {
        val api = api()

        // Only the Call objects are inspected, nothing is executed: login's call has a 15-second
        // timeout, while sendHeartBeat's has none (0).
        assertEquals(TimeUnit.SECONDS.toNanos(15), api.login(JsonObject()).timeout().timeoutNanos())
        assertEquals(0, api.sendHeartBeat(JsonObject()).timeout().timeoutNanos())
    }

    @Test
    fun responsesAreMarkedForceNetwork() {
        // The server's max-age would allow caching; the interceptor replaces the header with
        // no-cache.
        server.enqueue(MockResponse().setHeader("Cache-Control", "max-age=600"))
        val client = OkHttpClient.Builder().addInterceptor(NoCacheInterceptor()).build()

        val response = client.newCall(Request.Builder().url(server.url("/")).build()).execute()

        assertEquals("no-cache", response.header("Cache-Control"))
    }

    @Test
    fun aFailedEventCallIsAnEmitEventFailure() {
        // The 500 makes MobileApiBridge throw IOException, which SendEventUseCase wraps in
        // EmitEventFailedException.
        server.enqueue(MockResponse().setResponseCode(500))
        val event = Event("purchase", "", "", "", "", "", "", "token-1", 1.0, "tx-1", "member-1")

        val failure = runCatching { SendEventUseCase(MobileApiBridge(api())).sendEvent(event) }.exceptionOrNull()

        assertTrue(failure is EmitEventFailedException && failure.cause is IOException)
        // The request still reached the transaction path before failing.
        assertEquals("/rest/integrations/transaction", server.takeRequest().path)
    }
}
