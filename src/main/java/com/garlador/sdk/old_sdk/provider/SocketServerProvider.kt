/*
 * Lazily builds the single NvWebSocketServer, whose host and port come from system properties and
 * whose login data comes from the shared login repository. It does not connect; connect() is
 * called later, for example by LoginUseCase after a successful login.
 */
package com.garlador.sdk.old_sdk.provider

import android.content.Context

import com.garlador.sdk.old_sdk.domain.server.ISocketServer
import com.garlador.sdk.old_sdk.domain.server.NvWebSocketServer

class SocketServerProvider{
    companion object {
        private val SOCKET_HOST = System.getProperty("garlador.socket.host", "wss://wss.sdk-host.example")
        /**
         * Integer.getInteger returns 8082 when the property is missing or is not a valid integer.
         */
        private val SOCKET_PORT = Integer.getInteger("garlador.socket.port", 8082)

        private var socket: ISocketServer? = null

        operator fun get(context: Context): ISocketServer =
            socket ?: run {
                synchronized(this) {
                    socket ?: run {
                        // Uses the repository cached by LoginInfoRepositoryProvider, so the server
                        // reads the same stored login data that other users of that provider see.
                        val repositoryLoginInfo = LoginInfoRepositoryProvider.get(context)
                        val socketServer = NvWebSocketServer(
                            host = SOCKET_HOST,
                            port = SOCKET_PORT,
                            repositoryLoginInfo = repositoryLoginInfo
                        )
                        // Cached before returning, so every later call, with any context, gets
                        // this same server and its listeners.
                        socket = socketServer
                        return socketServer
                    }
                }
            }
    }
}
