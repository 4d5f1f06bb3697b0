package com.garlador.sdk.old_sdk.data.socketAuth

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A gson based implementation for [ISocketConnectionInfo].
 */
internal class GsonSocketConnectionInfo(
    override val requestType: String,
    @SerializedName("credentials")
    override val cred: GsonSocketConnectionCredentialsInfo
) : ISocketConnectionInfo, Serializable
