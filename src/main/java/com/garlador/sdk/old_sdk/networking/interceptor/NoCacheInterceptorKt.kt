/*
 * Sets a response's Cache-Control header from a CacheControl: empty text removes the header, and
 * any other text replaces all existing values.
 */
@file:JvmName("NoCacheInterceptorKt")

package com.garlador.sdk.old_sdk.networking.interceptor

import okhttp3.CacheControl
import okhttp3.Response

internal fun Response.Builder.cacheControl(cacheControl: CacheControl): Response.Builder {
  val value = cacheControl.toString()
  return when {
    value.isEmpty() -> removeHeader("Cache-Control")
    else -> header("Cache-Control", value)
  }
}
