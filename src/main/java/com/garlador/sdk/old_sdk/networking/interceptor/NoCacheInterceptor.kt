/*
 * Replaces the Cache-Control header of each response with CacheControl.FORCE_NETWORK; the request
 * itself goes out unchanged.
 */
package com.garlador.sdk.old_sdk.networking.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class NoCacheInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    return chain
      .proceed(chain.request())
      .newBuilder()
      .cacheControl(CacheControl.FORCE_NETWORK)
      .build()
  }
}
