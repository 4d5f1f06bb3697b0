/*
 * Wraps an OkHttp call factory so that a Retrofit method annotated with CallTimeout gets an
 * overall call timeout from the annotation's value and unit; requests without an Invocation tag or
 * without that annotation keep the client defaults.
 */
package com.garlador.sdk.old_sdk.networking.callfactory

import com.garlador.sdk.old_sdk.networking.annotation.CallTimeout

import okhttp3.Call
import okhttp3.Request

import retrofit2.Invocation

class ProxyCallFactory(private val original: Call.Factory) : Call.Factory {

    override fun newCall(request: Request): Call = original.newCall(request).apply {
        request
            .tag(Invocation::class.java)
            ?.method()
            ?.getAnnotation(CallTimeout::class.java)
            ?.let { timeout().timeout(it.value, it.unit) }
    }
}
