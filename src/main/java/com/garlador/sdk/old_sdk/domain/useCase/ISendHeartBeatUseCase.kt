/*
 * Contract for sending one heartbeat described by its metadata.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.IHeartBeatMetadata

interface ISendHeartBeatUseCase {

    fun sendHeartBeat(heartBeatMetadata: IHeartBeatMetadata)
}
