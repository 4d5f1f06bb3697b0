/*
 * Keeps one WebSocket subscription open for the logged-in subscriber and turns incoming text
 * frames into pop-up events for the registered listeners. connect() reads the login state from the
 * repository and opens the socket asynchronously, and the library then reports back through the
 * WebSocketAdapter overrides below. Once connected, a heartbeat on the main looper pings at the
 * repository's interval, and each pong stores the time and restarts that timer. A failed connect
 * schedules connect() again after 40 seconds, and disconnect() cancels that retry and the
 * heartbeat.
 */
package com.garlador.sdk.old_sdk.domain.server

import android.os.Handler
import android.os.Looper
import android.util.Log.d
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.garlador.sdk.old_sdk.domain.model.popUp.gson.GsonEventPopUp
import com.garlador.sdk.old_sdk.repository.ILoginInfoRepository
import java.util.Date

/**
 * Delay in milliseconds before a reconnection attempt; 40000 ms is 40 seconds, used by
 * onConnectError and onDisconnected.
 */
private const val SOCKET_RECONNECTION_PERIOD = 40000L
private const val TAG = "NvWebSocketServer"

class NvWebSocketServer(
    private val host: String,
    private val port: Int,
    private val repositoryLoginInfo: ILoginInfoRepository
) : ISocketServer , WebSocketAdapter() {
    private val webSocketFactory = WebSocketFactory()
    /**
     * Assigned only in connect(), so disconnect() checks isInitialized before touching it.
     */
    private lateinit var webSocket: WebSocket
    /**
     * URL last built by connect(), used only in log messages.
     */
    private var url: String = ""
    private val handlerReconnection = Handler(Looper.getMainLooper())
    /**
     * Holds the pending reconnect action: it starts as a no-op, onConnectError replaces it and
     * disconnect() resets it.
     */
    private var reconnectionCallback: Runnable = Runnable {}

    /**
     * Sets, so registering the same listener twice still delivers each event to it once.
     */
    private val listeners = mutableSetOf<ISocketServer.OnSocketEventListener>()
    private val logListeners = mutableSetOf<ISocketServerLogEventListener>()

    private val heartbeatHandler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling ping loop: while the socket is open it sends a ping and posts itself again
     * after getHeartbeatInterval(); once the socket is closed it stops without posting again.
     */
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            if (webSocket.isOpen) {
                d(TAG, "heartbeat ping")
                webSocket.sendPing()
                heartbeatHandler.postDelayed(this, repositoryLoginInfo.getHeartbeatInterval())
            }
        }
    }

    init {
        d(TAG, "init socket")
        try {
            // 35 * 1000 = 35000 ms, so the connection has 35 seconds to be set up; hostname
            // verification checks the TLS certificate against the host.
            webSocketFactory.connectionTimeout = 35 * 1000
            webSocketFactory.setVerifyHostname(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun connect() {
        val idSubscriber = repositoryLoginInfo.getSubscribedId()
        // Connects only for a logged-in user with a stored subscriber id that is neither null nor
        // zero; otherwise no socket is created.
        if (repositoryLoginInfo.getIsLogin() && idSubscriber != 0L && idSubscriber != null) {
            try {
                val url = buildUrl(host, port, idSubscriber)
                this.url = url
                d(TAG, "identification : $idSubscriber, url : $url")
                // connectAsynchronously returns at once; success or failure arrives later through
                // onConnected or onConnectError on this adapter, which is added as a listener just
                // before.
                webSocket = webSocketFactory.createSocket(url)
                    .setFrameQueueSize(5)
                    .addListener(this)
                    .connectAsynchronously()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            d(TAG, "no subscribed id")
        }
    }

    override fun disconnect() {
        // a disconnect requested here must not trigger a reconnection, nor leave one queued
        handlerReconnection.removeCallbacks(reconnectionCallback)
        // onDisconnected posts whatever reconnectionCallback holds, so resetting it to a no-op
        // before webSocket.disconnect() makes the post that this disconnect triggers do nothing.
        reconnectionCallback = Runnable {}
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
        if (::webSocket.isInitialized) {
            webSocket.disconnect()
            // Detached so this object gets no more callbacks from the old socket; connect()
            // attaches it to the new one.
            webSocket.removeListener(this)
        }
    }

    override fun addEventListener(serverListener: ISocketServer.OnSocketEventListener) {
        listeners.add(serverListener)
    }

    override fun removeEventListener(serverListener: ISocketServer.OnSocketEventListener) {
        listeners.remove(serverListener)
    }

    override fun addLogEventListener(serverListener: ISocketServerLogEventListener) {
        logListeners.add(serverListener)
    }

    override fun removeLogEventListener(serverListener: ISocketServerLogEventListener) {
        logListeners.remove(serverListener)
    }

    private fun buildUrl(host: String, port: Int, subscriberId: Long): String {
        return "$host:$port?type=Subscriber&userId=$subscriberId"
    }

    override fun onTextMessage(websocket: WebSocket, text: String) {
        d(TAG, "<< event : $text")
        try {
            // A new Gson parses each frame. Any exception, whether from parsing or thrown by a
            // listener, skips the remaining listeners and hands the raw text to the log listeners
            // instead.
            val eventPopUp = Gson().fromJson(text, GsonEventPopUp::class.java)
            listeners.forEach { it.onEventReceived(eventPopUp) }
        } catch (e: Exception) {
            logListeners.forEach { it.onEmittedEvent(text) }
        }
    }

    override fun onPingFrame(websocket: WebSocket, frame: WebSocketFrame) {
        webSocket.sendPong(frame.payload)
    }

    override fun onPongFrame(websocket: WebSocket, frame: WebSocketFrame) {
        // A pong shows the link is alive: the time is stored, and the next ping is set a full
        // interval from now, replacing any pending one.
        repositoryLoginInfo.setLastHeartbeat(Date().time)
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
        heartbeatHandler.postDelayed(heartbeatRunnable, repositoryLoginInfo.getHeartbeatInterval())
    }

    override fun onConnected(
        websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?
    ) {
        d(TAG, "connected : $url")
        // Removing first keeps a single ping loop running when a reconnected socket fires
        // onConnected while an older post is still queued.
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
        heartbeatHandler.postDelayed(heartbeatRunnable, repositoryLoginInfo.getHeartbeatInterval())
    }

    override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
        d(TAG, "error: $exception, url : $url")
        reconnectionCallback = Runnable {
            d(TAG, "attempt reconnection : $url")
            connect()
        }
        // Clears every pending post on this handler, so repeated connect errors leave at most one
        // retry queued.
        handlerReconnection.removeCallbacksAndMessages(null)
        handlerReconnection.postDelayed(reconnectionCallback, SOCKET_RECONNECTION_PERIOD)
    }



    override fun onDisconnected(
        websocket: WebSocket?,
        serverCloseFrame: WebSocketFrame?,
        clientCloseFrame: WebSocketFrame?,
        closedByServer: Boolean
    ) {
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
        d(TAG, "disconnected, closedByServer : $closedByServer, url : $url")
        // Posts the current callback. After onConnectError this retries 40 seconds later; after
        // disconnect(), or before any connect error, it is the no-op and nothing reconnects.
        handlerReconnection.postDelayed(reconnectionCallback, SOCKET_RECONNECTION_PERIOD)
    }

    override fun onError(websocket: WebSocket?, cause: WebSocketException) {
        // Stops the heartbeat only; no reconnection is scheduled here.
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
        d(TAG, "error : $cause, url : $url")
    }
}
