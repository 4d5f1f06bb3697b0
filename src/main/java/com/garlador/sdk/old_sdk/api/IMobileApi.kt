/*
 * Declares the four blocking server calls: login returns a LoginResponse directly, while the
 * heartbeat, event and report calls return nothing to the caller.
 */
package com.garlador.sdk.old_sdk.api

import com.garlador.sdk.domain.IEventMetadata
import com.garlador.sdk.domain.IHeartBeatMetadata
import com.garlador.sdk.domain.IReportEventMetadata
import com.garlador.sdk.old_sdk.api.model.ILoginRequest
import com.garlador.sdk.old_sdk.api.model.LoginResponse

interface IMobileApi {
    fun login(user: ILoginRequest): LoginResponse

    fun sendHeartBeat(heartBeatRequest: IHeartBeatMetadata)

    fun emitEvent(eventMetadata: IEventMetadata)

    fun reportEvent(reportEvent: IReportEventMetadata)
}
