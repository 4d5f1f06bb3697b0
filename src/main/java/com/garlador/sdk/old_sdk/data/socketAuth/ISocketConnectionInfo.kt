package com.garlador.sdk.old_sdk.data.socketAuth

/**
 * Socket connection info: a request type and its credentials.
 */
internal interface ISocketConnectionInfo {
    val requestType: String
    /**
     * The Gson implementation writes this under the JSON key "credentials".
     */
    val cred: ISocketConnectionCredentialsInfo
}
