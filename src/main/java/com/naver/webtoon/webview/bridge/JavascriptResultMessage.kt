/*
 * Models the serializable result messages of a bridged JavaScript call: a success with an optional
 * JSON payload, a failure tied to a request id and action, or a syntax failure that carries no id.
 */
package com.naver.webtoon.webview.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
sealed interface JavascriptResultMessage {
    @Serializable
    data class Success(
        val id: String,
        val action: String,
        val result: String = "SUCCESS",
        val payload: JsonObject? = null,
    ) : JavascriptResultMessage {
        companion object;
    }

    @Serializable
    data class Error(
        val id: String,
        val action: String,
        val result: String = "ERROR",
        val error: ErrorDescription? = null,
    ) : JavascriptResultMessage {
        companion object
    }

    @Serializable
    data class SyntaxError(
        val result: String = "ERROR",
        val error: ErrorDescription = ErrorDescription("SYNTAX"),
    ) : JavascriptResultMessage {
        /**
         * Wraps the message, which may be null, in a SYNTAX error description, leaving result at
         * its "ERROR" default.
         */
        constructor(message: String?) : this(error = ErrorDescription("SYNTAX", message))

        companion object
    }
}
