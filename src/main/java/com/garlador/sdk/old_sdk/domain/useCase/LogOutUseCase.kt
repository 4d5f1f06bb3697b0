/*
 * Logs out by first stopping the socket, which also cancels any queued reconnect, and then
 * clearing the stored login data.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.old_sdk.domain.server.ISocketServer
import com.garlador.sdk.old_sdk.repository.ILoginInfoRepository

class LogOutUseCase(
    private val repository: ILoginInfoRepository,
    private val socketServer: ISocketServer
) : ILogOutUseCase {

    override fun onLogout() {
        socketServer.disconnect()
        repository.clear()
    }
}
