/*
 * Holds everything one HTTP request needs and offers a Builder that fills it step by step. Builder
 * fields that are never set keep the data class defaults: GET, empty headers, no body, 10,000 ms
 * for both timeouts, and streaming and cross-protocol redirects off. Only the URI is required
 * before build().
 */
package com.naver.ads.network.raw

import android.net.Uri
import org.json.JSONObject

/**
 * What one HTTP request sends: URI, method, headers and body, with its timeouts.
 */
data class HttpRequestProperties(
    val uri: Uri,
    val method: HttpMethod = HttpMethod.GET,
    val headers: HttpHeaders = HttpHeaders(),
    val body: ByteArray? = null,
    val connectTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS,
    val readTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS,
    val useStream: Boolean = false,
    val allowCrossProtocolRedirects: Boolean = false,
) {

    class Builder {
        private var uri: Uri? = null
        private var method: HttpMethod = HttpMethod.GET
        private var headers: HttpHeaders = HttpHeaders()
        private var body: ByteArray? = null
        private var connectTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS
        private var readTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS
        private var useStream: Boolean = false
        private var allowCrossProtocolRedirects: Boolean = false

        fun uri(uri: Uri) = apply { this.uri = uri }

        fun method(method: HttpMethod) = apply { this.method = method }

        fun headers(headers: HttpHeaders) = apply { this.headers = headers }

        /**
         * Adds to the headers object the builder currently holds; after headers(HttpHeaders), that
         * is the very instance passed in. Null values are handed to addHeader as they are.
         */
        fun headers(vararg headers: Pair<String, String?>) = apply {
            headers.forEach { (name, value) -> this.headers.addHeader(name, value) }
        }

        /**
         * Kotlin's toByteArray encodes as UTF-8; the JSONObject overload goes through its toString
         * form first.
         */
        fun body(body: String) = apply { this.body = body.toByteArray() }

        fun body(body: JSONObject) = body(body.toString())

        fun connectTimeoutMillis(connectTimeoutMillis: Int) = apply { this.connectTimeoutMillis = connectTimeoutMillis }

        fun readTimeoutMillis(readTimeoutMillis: Int) = apply { this.readTimeoutMillis = readTimeoutMillis }

        fun useStream(useStream: Boolean) = apply { this.useStream = useStream }

        fun allowCrossProtocolRedirects(allow: Boolean) = apply { this.allowCrossProtocolRedirects = allow }

        /**
         * checkNotNull throws IllegalStateException when uri() was never called.
         */
        fun build(): HttpRequestProperties = HttpRequestProperties(
            checkNotNull(uri) { "Uri is required." },
            method,
            headers,
            body,
            connectTimeoutMillis,
            readTimeoutMillis,
            useStream,
            allowCrossProtocolRedirects,
        )
    }

    companion object {
        /**
         * 10,000 ms is 10 s, used for both the connect and the read timeout unless a builder call
         * overrides it.
         */
        const val DEFAULT_TIMEOUT_MILLIS = 10_000
    }
}
