package com.garlador.sdk.old_sdk.data.socketAuth

/**
 * Credentials of a socket connection.
 */
internal interface ISocketConnectionCredentialsInfo {
    val token: String
    val memberId: String
    val hashedSubscriberId: Long

}
