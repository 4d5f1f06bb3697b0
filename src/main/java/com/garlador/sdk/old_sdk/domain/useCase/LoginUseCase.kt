/*
 * Logs a user in through the mobile API, stores the returned subscriber id and heartbeat settings
 * with the login data, and then opens the socket. Any failure, including a zero subscriber id,
 * comes out as a LoginFailedException.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.EventType
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.ILoginResult
import com.garlador.sdk.domain.exception.LoginFailedException
import com.garlador.sdk.old_sdk.api.IMobileApi
import com.garlador.sdk.old_sdk.api.model.LoginRequest
import com.garlador.sdk.old_sdk.domain.server.ISocketServer
import com.garlador.sdk.old_sdk.repository.ILoginInfoRepository

import java.util.UUID

class LoginUseCase(
    private val repository: ILoginInfoRepository,
    private val api: IMobileApi,
    private val socketServer: ISocketServer
) : ILoginUseCase {

    override fun onLogin(loginMetadata: ILoginMetadata): ILoginResult {
        try {
            // Each attempt sends a new random UUID as the transaction id, the amount in its string
            // form, and the LOGIN event type.
            val response = api
                .login(
                    LoginRequest(
                        email = loginMetadata.email,
                        customFields = loginMetadata.customFields,
                        keyType = loginMetadata.keyType,
                        keyValue = loginMetadata.keyValue,
                        popupToken = loginMetadata.popupToken,
                        brand = loginMetadata.brand,
                        txAmount = loginMetadata.txAmount.toString(),
                        txId = UUID.randomUUID().toString(),
                        txType = EventType.LOGIN.type,
                        branch = loginMetadata.branch,
                        memberId = loginMetadata.memberId
                    )
                )
            // A zero hashed subscriber id counts as a failed login; NvWebSocketServer.connect also
            // refuses an id of 0.
            if (response.hashedSubscriberId == 0L) {
                throw LoginFailedException(
                    "Failed to login: ${response.hashedSubscriberId}"
                )
            }
            // The server values are copied into the metadata before saving, so the repository
            // holds the id and heartbeat interval that the socket server reads.
            loginMetadata.subscribedId = response.hashedSubscriberId
            loginMetadata.heartbeatEnabled = response.heartbeatEnabled
            loginMetadata.heartbeatInterval = response.heartbeatInterval

            repository.save(loginMetadata)
            // Must come after save, because connect() reads the subscriber id from the repository
            // and not from this metadata.
            socketServer.connect()
            return response
        } catch (exception: Exception) {
            // Every exception, including the LoginFailedException thrown above, is wrapped in a
            // new LoginFailedException.
            throw LoginFailedException(exception)
        }
    }
}
