package com.garlador.sdk.old_sdk.data.socketAuth

import java.io.Serializable

/**
 * A gson based implementation for [ISocketConnectionCredentialsInfo].
 */
internal class GsonSocketConnectionCredentialsInfo(
    override val token: String,
    override val memberId: String,
    override val hashedSubscriberId: Long
) : ISocketConnectionCredentialsInfo, Serializable
