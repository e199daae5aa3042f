/*
 * Forwards OkHttp events to the socket's webSocketAction, which is read anew at each event, so an
 * action set later still receives them and a null action drops them; binary messages are not
 * forwarded.
 */
package com.navercorp.nid.core.network.client

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Passes the OkHttp socket events of one NidWebSocket to the action set by its connect call.
 */
internal class NidWebSocketListener(
    private val socket: NidWebSocket,
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket.webSocketAction?.onOpen(socket)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        socket.webSocketAction?.onMessage(socket, text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with the same code and reason to finish the close handshake;
        // the action learns of the close in onClosed.
        webSocket.close(code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        socket.webSocketAction?.onClosed(socket, code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        socket.webSocketAction?.onFailure(socket, t)
    }
}
