package com.braze.communication

import com.braze.requests.util.RequestTarget
import org.json.JSONObject

/**
 * Interface for a request sender. This is used to send requests to the Braze
 * server.
 */
fun interface IHttpConnector {
    /**
     * A request sender that sends requests to the Braze API.
     */
    fun sendRequest(
        requestTarget: RequestTarget,
        requestHeaders: Map<*, *>,
        payload: JSONObject,
    ): HttpConnectorResult
    /**
     * Only responseCode is required; headers default to an empty map and jsonResponse to null.
     */
    data class HttpConnectorResult(
        val responseCode: Int,
        val responseHeaders: Map<*, *> = emptyMap<Any?, Any?>(),
        val jsonResponse: JSONObject? = null,
    )
}
