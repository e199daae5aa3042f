/*
 * Holds one POST request: a URL built from a host and a path, fixed timeouts, a header map and a
 * byte body. The constructors reject a null host or path and set Content-Type to JSON in UTF-8
 * when it is absent. compressBody may later swap the body for a deflated copy and add
 * Content-Encoding. The client reads the URL, headers and body at send time, so any change has to
 * happen before the request is sent.
 */
package com.navercorp.ntracker.ntrackersdk.network

import com.navercorp.ntracker.ntrackersdk.util.CompressionUtils
import com.navercorp.ntracker.ntrackersdk.util.GLog
import org.json.JSONObject
import java.net.URL
import java.nio.charset.Charset

class NTrackerNetworkRequest(
    private val urlHost: String?,
    private val urlPath: String?,
    headerFields: MutableMap<String, String>?,
    body: ByteArray?
) {
    /**
     * Timeouts are in milliseconds: 30000 to connect and 10000 to read.
     */
    val connectTimeout: Int = 30 * 1000
    val readTimeout: Int = 10 * 1000
    private val compressThreshold: Int = 4096

    private var body: ByteArray? = body
    /**
     * A map passed in is used as is, not copied, so the Content-Type and Content-Encoding entries
     * written here also appear in the caller's map.
     */
    val headerFields: MutableMap<String, String> = headerFields ?: mutableMapOf()

    constructor(urlHost: String?, urlPath: String?, headerFields: MutableMap<String, String>, body: String?)
    : this(urlHost, urlPath, headerFields, body?.toByteArray(charset))


    init {
        if (urlHost == null) throw NullPointerException("urlHost")
        if (urlPath == null) throw NullPointerException("urlPath")
        if (!this.headerFields.containsKey("Content-Type")) {
            this.headerFields["Content-Type"] = "application/json; charset=UTF-8"
        }
    }

    companion object {
        private val charset: Charset = Charset.forName("utf-8")
        private val logTag = NTrackerNetworkRequest::class.qualifiedName

        fun serialize(event: JSONObject): String {
            try {
                return event.toString()
            } catch (e: Exception) {
                throw RuntimeException("failed to make content of event request", e)
            }
        }
    }

    /**
     * Host and path are joined with nothing between them, so exactly one side has to supply the
     * separating slash.
     */
    private fun buildUrlString(): String {
        return urlHost + urlPath
    }

    fun getBody(): ByteArray? {
        return body
    }

    fun compressBody() {
        body?.let { body ->
            if (body.size < compressThreshold) {
                return // compress skip
            }

            try {
                val compressed = CompressionUtils.compress(body)
                GLog.debugIfEnabled(logTag,"deflated : " + body.size + " -> " + compressed.size)
                this.body = compressed
                this.headerFields["Content-Encoding"] = "deflate"
            } catch (e: Exception) {
                // ignore deflating error
            }
        }


    }

    /**
     * A string that does not parse as a URL gives null rather than an exception.
     */
    fun getUrl(): URL? {
        return try {
            URL(buildUrlString())
        } catch (e: Exception) {
            null
        }
    }

    override fun toString(): String {
        val url = buildUrlString()
        val headerFields: MutableMap<String, String> = headerFields
        val body: ByteArray? = getBody()
        return "HttpRequest{" +
                "url=" + url +
                ", headerFields=" + headerFields +
                ", body.length=" + (body?.size ?: 0) +
                "}"
    }
}
