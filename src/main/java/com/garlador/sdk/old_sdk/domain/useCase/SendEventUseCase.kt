/*
 * Forwards an event to the mobile API and rethrows any exception wrapped in
 * EmitEventFailedException, so callers handle a single exception type.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.IEventMetadata
import com.garlador.sdk.domain.exception.EmitEventFailedException
import com.garlador.sdk.old_sdk.api.IMobileApi

class SendEventUseCase(
    private val api: IMobileApi
) : ISendEventUseCase {

    override fun sendEvent(eventMetadata: IEventMetadata) {
        try {
            return api.emitEvent(eventMetadata)
        } catch (exception: Exception) {
            throw EmitEventFailedException(exception)
        }
    }
}
