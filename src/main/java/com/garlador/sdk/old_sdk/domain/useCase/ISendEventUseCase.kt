/*
 * Contract for sending one event described by event metadata.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.IEventMetadata

interface ISendEventUseCase {

    fun sendEvent(eventMetadata: IEventMetadata)
}
