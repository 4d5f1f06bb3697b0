package com.garlador.sdk.old_sdk.networking.annotation

import java.util.concurrent.TimeUnit

/**
 * The whole-call timeout of a Retrofit method; ProxyCallFactory applies it to each call.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CallTimeout(val value: Long, val unit: TimeUnit)
