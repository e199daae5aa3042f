/*
 * Parses an absolute URL into scheme, ASCII host, optional port, path and an ordered query map,
 * then lets callers append path segments and query parameters before rendering it again as a
 * string or Uri. from splits the URL with the RFC 3986 regex and returns the shared invalid
 * sentinel when scheme or host fails validation. Mutators and toString compare against that
 * sentinel by identity, so calls on a rejected URL only log a warning. Mutators edit this instance
 * in place and return it for chaining.
 */
package com.naver.ads.network.raw

import android.net.Uri
import com.naver.ads.NasLogger
import com.naver.ads.util.checkNotBlank
import com.naver.ads.util.checkNotNull
import com.naver.ads.util.urlDecode
import com.naver.ads.util.urlEncode
import java.net.IDN
import java.util.regex.Pattern

internal class HttpUrlBuilder(
    val scheme: String?,
    val hostName: String?,
    val port: Int?,
    var path: String?,
    val queryParams: MutableMap<String, String?>?,
) {

    companion object {
        val LOG_TAG = HttpUrlBuilder::class.java.simpleName
        // RFC 3986, appendix B: group 2 scheme, 4 authority, 5 path, 7 query.
        val urlPattern = Pattern.compile("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?")
        // Authority: group 1 host, group 3 port.
        val hostPattern = Pattern.compile("^([^:]*)(:(\\d+))?$")

        /**
         * Shared sentinel for rejected input; the mutating methods return early when this ===
         * invalid, so it is never changed.
         */
        val invalid = HttpUrlBuilder(null, null, null, null, null)

        /**
         * Creates a HttpUrlBuilder that has a given url's resource location and validated Scheme
         * and Host name
         */
        @JvmStatic
        fun from(url: String): HttpUrlBuilder {
            if (url.isBlank()) return invalid

            var scheme: String? = null
            var host: String? = null
            var path: String? = null
            var port: Int? = null
            var queryParams: Map<String, String?> = linkedMapOf()
            // An exception here is only logged, and fields set before it stay set. A port too long
            // for Int leaves scheme and host set, so a builder without port, path or query is
            // still returned.
            try {
                val urlMatcher = urlPattern.matcher(url)
                urlMatcher.find()

                scheme = urlMatcher.group(2).checkNotNull()

                val hostMatcher = hostPattern.matcher(urlMatcher.group(4).checkNotNull())
                hostMatcher.find()

                host = IDN.toASCII(hostMatcher.group(1).checkNotBlank())
                port = hostMatcher.group(3)?.toInt()

                path = urlMatcher.group(5)?.let {
                    if (it.isNotEmpty() && it.endsWith("/")) it.dropLast(1) else it
                }

                queryParams = parseQuery(urlMatcher.group(7))
            } catch (individual: Exception) {
                NasLogger.w(LOG_TAG, individual.message)
            }

            if (!isValidAuthority(scheme, host)) return invalid

            // The query map is copied into a new mutable map so addQueryParam can write to it.
            return HttpUrlBuilder(scheme, host, port, path, queryParams.toMutableMap())
        }

        fun isValidAuthority(
            scheme: String?,
            hostName: String?,
        ) = when {
            !HttpScheme.isSupportedHttpScheme(scheme) -> {
                NasLogger.w(LOG_TAG, "$scheme is not supported scheme.")
                false
            }
            hostName.isNullOrBlank() -> {
                NasLogger.w(LOG_TAG, "Host name is null or blank.")
                false
            }
            else -> true
        }

        /**
         * Splits on '&', then on the first '=' only, URL-decoding both sides. Empty keys are
         * skipped, a piece without '=' maps to null, and a repeated key keeps its first position
         * but takes the last value: "a=1&b&=x&c=d=e&a=2" gives {a=2, b=null, c=d=e}.
         */
        internal fun parseQuery(queryString: String?): Map<String, String?> {
            if (queryString.isNullOrBlank()) return emptyMap()

            val queryParams = linkedMapOf<String, String?>()
            queryString.split('&').forEach {
                val keyValue = it.split('=', limit = 2)
                val queryKey = keyValue[0].urlDecode()

                if (queryKey.isEmpty()) return@forEach

                queryParams[queryKey] = if (keyValue.size == 2) keyValue[1].urlDecode() else null
            }
            return queryParams
        }
    }

    /**
     * Null or blank values are ignored rather than removing the key; any other value is stored via
     * toString and replaces an existing entry.
     */
    fun addQueryParam(key: String, value: Any?): HttpUrlBuilder {
        if (this === invalid) {
            NasLogger.w(LOG_TAG, "Invalid HttpUrlBuilder.")
            return this
        }

        val queries = queryParams.checkNotNull()
        value?.toString()?.takeIf { it.isNotBlank() }?.let { queries[key] = it }
        return this
    }

    fun addQueryParams(queryParams: Map<String, Any?>): HttpUrlBuilder {
        if (this === invalid) {
            NasLogger.w(LOG_TAG, "Invalid HttpUrlBuilder.")
            return this
        }

        val queries = this.queryParams.checkNotNull()
        queryParams.entries.forEach {
            addQueryParam(it.key, it.value)
        }
        return this
    }

    /**
     * Joins segments with exactly one slash between them, starting from "/" when the path is blank
     * and skipping blank segments: path "/v1" with "ads/" and "/list" gives "/v1/ads/", then
     * "/v1/ads/list".
     */
    fun appendPathSegments(vararg pathSegments: String): HttpUrlBuilder {
        if (this === invalid) {
            NasLogger.w(LOG_TAG, "Invalid HttpUrlBuilder.")
            return this
        }

        val urlBuilder = StringBuilder(path?.takeIf { it.isNotBlank() } ?: "/")
        pathSegments.forEach {
            if (it.isBlank()) return@forEach

            val lastCharacter = urlBuilder[urlBuilder.length - 1]
            val firstCharacter = it[0]

            if (lastCharacter == '/' && firstCharacter == '/') {
                urlBuilder.append(it.substring(1))
            } else {
                if (lastCharacter != '/' && firstCharacter != '/') {
                    urlBuilder.append('/')
                }
                urlBuilder.append(it)
            }
        }

        // A trailing slash is removed, so a blank path with only blank segments ends up empty.
        if (urlBuilder.isNotEmpty() && urlBuilder[urlBuilder.length - 1] == '/') {
            urlBuilder.deleteCharAt(urlBuilder.length - 1)
        }

        path = urlBuilder.toString()
        return this
    }

    fun toUri(): Uri = Uri.parse(this.toString())

    override fun toString(): String {
        if (this === invalid) {
            NasLogger.w(LOG_TAG, "Invalid HttpUrlBuilder.")
            return ""
        }

        val urlBuilder = StringBuilder()
        urlBuilder.append(String.format("%s://%s", scheme, IDN.toASCII(hostName)))
        port?.let { urlBuilder.append(":$it") }
        urlBuilder.append(path ?: "")

        val queries = buildQueryString().takeIf { it.isNotEmpty() }
        queries?.let { urlBuilder.append("?$queries") }

        return urlBuilder.toString()
    }

    /**
     * Joins URL-encoded key=value pairs with '&' in map order; a null or blank value emits the
     * bare key, so {a=1, b=null} gives "a=1&b".
     */
    fun buildQueryString(): String {
        val queryBuilder = StringBuilder()
        queryParams?.forEach {
            val key = it.key
            val value = it.value?.takeIf { it.isNotBlank() }

            queryBuilder.append(key.urlEncode())
            value?.let {
                queryBuilder.append('=').append(it.urlEncode())
            }
            queryBuilder.append('&')
        }

        if (queryBuilder.isNotEmpty()) {
            queryBuilder.deleteCharAt(queryBuilder.length - 1)
        }

        return queryBuilder.toString()
    }
}
