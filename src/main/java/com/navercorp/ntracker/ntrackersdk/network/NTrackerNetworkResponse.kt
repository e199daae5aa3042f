/*
 * Wraps the outcome of one send. It holds either an exception, with status 0 and no headers, or a
 * status code, headers and an optional body. Callers read it through isSuccess and describe.
 */
package com.navercorp.ntracker.ntrackersdk.network

import com.navercorp.ntracker.ntrackersdk.util.GLog

class NTrackerNetworkResponse private constructor(
    private val request: NTrackerNetworkRequest,
    private val statusCode: Int,
    private val responseBody: String?,
    val headerFields: Map<String, List<String>>?,
    private val error: Exception?
) {

    companion object {
        private val logTag = NTrackerNetworkResponse::class.qualifiedName
    }

    constructor(networkRequest: NTrackerNetworkRequest, error: Exception)
    : this(networkRequest, 0, null, null, error)

    constructor(networkRequest: NTrackerNetworkRequest, statusCode: Int, headerFields: Map<String, List<String>>, responseBody: String?)
    : this(networkRequest, statusCode, responseBody, headerFields, null)

    /**
     * 400 and 413 count as success so that they are not retried, as their log messages state. For
     * example, 413 returns true, 204 returns true, and 404 is logged and returns false.
     */
    private fun checkStatus(): Boolean {
        when (statusCode) {
            400 -> {
                // bad request
                GLog.warnIfEnabled(logTag, "bad request status received. some of event data may corrupted. do not resend.; statusCode = $statusCode")
                return true
            }
            413 -> {
                // payload too large
                GLog.warnIfEnabled(logTag, "payload too large. ignore retry.; statusCode = $statusCode")
                return true
            }
        }
        if (statusCode in 200..299) {
            // 2xx is success
            return true
        }
        GLog.debugIfEnabled(logTag, "[HttpError] statusCode = $statusCode responseMessage : $responseBody")
        return false
    }

    /**
     * An error response is described by its exception alone; any other response by its status and,
     * when present, its body.
     */
    fun describe(): String {
        error?.let {
            return error.toString()
        }
        val builder = StringBuilder(128)
        builder.append("[HttpError] statusCode = $statusCode")
        responseBody?.let {
            builder.append(", responseBody : $it")
        }
        return builder.toString()
    }

    val isSuccess: Boolean
        get() {
            if (error != null) {
                return false
            }
            return checkStatus()
        }
}
