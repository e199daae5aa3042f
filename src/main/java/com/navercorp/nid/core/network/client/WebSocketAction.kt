package com.navercorp.nid.core.network.client

/**
 * What a NidWebSocket user does with the socket's events: the connection opened, a text message
 * came, the connection closed or failed.
 */
interface WebSocketAction {
    fun onOpen(socket: NidWebSocket)

    fun onMessage(socket: NidWebSocket, message: String)

    fun onClosed(socket: NidWebSocket, code: Int, reason: String)

    fun onFailure(socket: NidWebSocket, throwable: Throwable)
}
