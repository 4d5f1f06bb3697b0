/*
 * Thrown when sending an event fails, keeping that failure as cause.
 */
package com.garlador.sdk.domain.exception

class EmitEventFailedException(cause: Throwable) : Exception(cause)
