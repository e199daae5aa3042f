/*
 * Holds one OkHttp WebSocket connection to a fixed URL, opened through a client that adds request
 * cookie and user agent interceptors. Until connect has run, send and close do nothing, because
 * webSocket is still null. connect stores the action before it opens the socket, and the listener
 * is given this instance.
 */
package com.navercorp.nid.core.network.client

import androidx.annotation.Keep

import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import org.json.JSONObject

@Keep
class NidWebSocket(
    val url: String
) {
    companion object {
        const val TAG = "NidWebSocket"
    }

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(NidRequestCookieInterceptor())
        .addInterceptor(UserAgentInterceptor())
        .build()

    private val listener = NidWebSocketListener(this)

    private var webSocket: WebSocket? = null

    internal var webSocketAction: WebSocketAction? = null

    fun send(json: JSONObject) {
        send(json.toString())
    }

    fun send(message: String) {
        webSocket?.send(message)
    }

    fun close() {
        // Code 1000 is the WebSocket status for a normal closure.
        webSocket?.close(1000, "Normal closure")
    }

    fun connect(action: WebSocketAction) {
        val request = Request.Builder().url(url).build()
        webSocketAction = action
        webSocket = client.newWebSocket(request, listener)
    }
}
