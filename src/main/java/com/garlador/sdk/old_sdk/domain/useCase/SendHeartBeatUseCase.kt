/*
 * Passes heartbeat metadata straight to the mobile API; unlike SendEventUseCase, exceptions
 * propagate unwrapped.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.IHeartBeatMetadata
import com.garlador.sdk.old_sdk.api.IMobileApi

class SendHeartBeatUseCase(
    private val api: IMobileApi
) : ISendHeartBeatUseCase {

    override fun sendHeartBeat(heartBeatMetadata: IHeartBeatMetadata) {
        return api.sendHeartBeat(heartBeatMetadata)
    }
}
