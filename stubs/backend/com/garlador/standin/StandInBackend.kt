// Stand-in for the SDK's backend (the maker's REST and WebSocket server): a small working copy,
// in-process on 127.0.0.1, built on OkHttp's MockWebServer. It answers from what the SDK sends.
package com.garlador.standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

object StandInBackend {

    /** One REST call the SDK made: its path (as "rest/heartbeat") and JSON body. */
    class Received(val path: String, val body: JsonObject)

    /** What a login answers besides the subscriber id. */
    @Volatile var heartbeatEnabled = true
    @Volatile var heartbeatInterval = 60_000L

    private val received = mutableListOf<Received>()
    private val sockets = ConcurrentHashMap<Long, WebSocket>()
    private var server: MockWebServer? = null

    /**
     * Starts the server on a free port once, and points the SDK's settings at it.
     */
    @Synchronized
    fun start() {
        if (server != null) return
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty("garlador.api.url", url("/").toString())
            System.setProperty("garlador.socket.host", "ws://$hostName")
            System.setProperty("garlador.socket.port", port.toString())
        }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.queryParameter("type") == "Subscriber") {
            return subscribe(url.queryParameter("userId")!!.toLong())
        }
        val path = url.encodedPath.removePrefix("/")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        synchronized(received) { received.add(Received(path, body)) }
        return when (path) {
            "rest/integrations/login" -> MockResponse().setBody(login(body).toString())
            "rest/heartbeat", "rest/integrations/transaction", "rest/promotions/events" -> MockResponse()
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The subscriber id is derived from memberId and popupToken, and is 0 when either is empty. */
    private fun login(request: JsonObject): JsonObject {
        val memberId = request.get("memberId")?.asString.orEmpty()
        val popupToken = request.get("popupToken")?.asString.orEmpty()
        val subscriberId = if (memberId.isEmpty() || popupToken.isEmpty()) 0L
        else ("$memberId/$popupToken".hashCode().toLong() and 0x7fffffffL) + 1
        return JsonObject().apply {
            addProperty("hashedSubscriberId", subscriberId)
            addProperty("heartbeatEnabled", heartbeatEnabled)
            addProperty("heartbeatInterval", heartbeatInterval)
        }
    }

    private fun subscribe(userId: Long) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets[userId] = webSocket
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(userId, webSocket)
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(userId, webSocket)
        }
    })

    /** The calls received so far on a path, in order. */
    fun received(path: String): List<Received> =
        synchronized(received) { received.filter { it.path == path } }

    /** Waits up to timeoutMs for count calls on a path, and returns those received. */
    fun await(path: String, count: Int = 1, timeoutMs: Long = 5_000): List<Received> {
        waitUntil(timeoutMs) { received(path).size >= count }
        return received(path)
    }

    fun clear() = synchronized(received) { received.clear() }

    /** Waits up to timeoutMs until the subscriber's socket is open (or closed), and tells whether it is. */
    fun awaitSocket(userId: Long, open: Boolean = true, timeoutMs: Long = 5_000): Boolean {
        waitUntil(timeoutMs) { sockets.containsKey(userId) == open }
        return sockets.containsKey(userId)
    }

    /** Sends a text (a popup JSON) to the subscriber's socket; false when none is open. */
    fun push(userId: Long, json: String): Boolean = sockets[userId]?.send(json) ?: false

    private fun waitUntil(timeoutMs: Long, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
    }
}
