/*
 * Builds and caches one IMobileApi. An OkHttp client with 40-second timeouts, basic logging and
 * the no-cache interceptor is wrapped in ProxyCallFactory, given to Retrofit with a lenient Gson
 * converter, and the resulting IRetrofit2MobileApi is wrapped in MobileApiBridge.
 */
package com.garlador.sdk.old_sdk.provider

import com.google.gson.GsonBuilder
import com.garlador.sdk.old_sdk.api.IMobileApi
import com.garlador.sdk.old_sdk.api.IRetrofit2MobileApi
import com.garlador.sdk.old_sdk.api.MobileApiBridge
import com.garlador.sdk.old_sdk.networking.callfactory.ProxyCallFactory
import com.garlador.sdk.old_sdk.networking.interceptor.NoCacheInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MobileApiProvider {
    companion object {

        private var api: IMobileApi? = null

        fun get(): IMobileApi =
            api ?: run {
                synchronized(this) {
                    // The second check under the lock ensures racing first calls build the client
                    // and Retrofit only once.
                    api ?: run {
                        val retrofitApi = getCommonRetrofitBuilder(
                            client = getCommonClientBuilder().build()
                        )
                            .build()
                            .create(IRetrofit2MobileApi::class.java)

                        api = MobileApiBridge(retrofitApi)
                        return api!!
                    }
                }
            }


        /**
         * Read once from the garlador.api.url system property when the companion is initialised,
         * falling back to the default when the property is unset.
         */
        private val URL_MOBILE = System.getProperty("garlador.api.url", "https://api.sdk-host.example")
        /**
         * Applied separately to connect, read and write; a CallTimeout annotation adds an overall
         * call limit on top of these.
         */
        private val TIMEOUT_SEC: Long = 40L


        private fun getCommonRetrofitBuilder(client: OkHttpClient): Retrofit.Builder {
            // Lenient parsing lets Gson accept slightly malformed JSON in responses instead of
            // failing.
            val gsonFactory = GsonConverterFactory.create(
                GsonBuilder().setLenient().create()
            )

            return Retrofit.Builder()
                .baseUrl(URL_MOBILE)
                .callFactory(ProxyCallFactory(original = client))
                .addConverterFactory(gsonFactory)
        }

        private fun getCommonClientBuilder(): OkHttpClient.Builder {
            // Interceptors run in the order added: BASIC logging writes the request and response
            // lines, and NoCacheInterceptor rewrites the response Cache-Control.
            return OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .addInterceptor(NoCacheInterceptor())
        }

    }
}
