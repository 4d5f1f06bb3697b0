/*
 * Login result carrying the subscriber id plus heartbeat on/off and interval.
 */
package com.garlador.sdk.old_sdk.api.model

import com.garlador.sdk.domain.ILoginResult

data class LoginResponse(
    override val hashedSubscriberId: Long,
    val heartbeatEnabled: Boolean,
    val heartbeatInterval: Long
) : ILoginResult
