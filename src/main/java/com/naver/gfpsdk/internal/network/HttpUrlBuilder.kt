/*
 * Parses a URL string into a scheme, an ASCII host name, an optional port, a decoded path and an
 * insertion-ordered map of decoded query values. Callers can then append path segments and query
 * parameters and render the result as an encoded string, Uri or URL. from accepts only an http or
 * https scheme with a non-blank host. Any other input yields the shared INVALID_HTTP_URL_BUILDER,
 * whose null query map turns the query adders into no-ops. Path and query stay decoded until
 * toString, which encodes them piece by piece so that slash separators survive.
 */
package com.naver.gfpsdk.internal.network

import android.net.Uri
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.util.StringUtils
import java.net.IDN
import java.net.URL
import java.util.StringTokenizer
import java.util.regex.Pattern

/**
 * A class that builds URLs.
 */
internal class HttpUrlBuilder private constructor(
    private val scheme: String?,
    private val hostName: String?,
    private val port: Int?,
    private var path: String?,
    private val queryParams: MutableMap<String, String?>?
) {
    /**
     * Routes each entry through addQueryParam, so null values are skipped and existing keys are
     * overwritten; a builder without a query map ignores the call.
     */
    fun addAllQueryParams(queryParams: Map<String, Any?>) = apply {
        this.queryParams ?: return@apply
        for ((key, value) in queryParams) {
            addQueryParam(key, value)
        }
    }

    /**
     * Stores value.toString(); a null value leaves any existing entry for key as it was.
     */
    fun addQueryParam(key: String, value: Any?) = apply {
        queryParams ?: return@apply
        if (value != null) {
            queryParams[key] = value.toString()
        }
    }

    fun addPathSegments(vararg pathSegments: String) = apply {
        // Starts from "/" when the path is null or blank, so the builder is never empty and the
        // last-character lookup below cannot go out of range.
        val pathBuilder = StringBuilder((path ?: "").ifBlank { "/" })

        for (pathSegment in pathSegments) {
            if (pathSegment.isBlank()) continue

            val lastChar = pathBuilder[pathBuilder.length - 1]
            val firstChar = pathSegment[0]

            // Joins parts with exactly one slash between them: path /a with segments b/ and /c
            // gives /a/b/, then /a/b/c.
            when {
                '/' == lastChar && '/' == firstChar -> {
                    pathBuilder.append(pathSegment.substring(1))
                }

                '/' != lastChar && '/' != firstChar -> {
                    pathBuilder.append('/')
                    pathBuilder.append(pathSegment)
                }

                else -> {
                    pathBuilder.append(pathSegment)
                }
            }
        }

        // Remove trailing slash.
        if (pathBuilder.isNotEmpty() && pathBuilder[pathBuilder.length - 1] == '/') {
            // A blank path given only blank segments is left as "/" and so becomes an empty string
            // here.
            pathBuilder.deleteCharAt(pathBuilder.length - 1)
        }

        path = pathBuilder.toString()
    }

    @VisibleForTesting
    internal fun decodePath(path: String): String {
        if (path.isBlank()) return ""

        val sb = StringBuilder()
        val st = StringTokenizer(path, "/", true)
        while (st.hasMoreElements()) {
            val token = st.nextToken()
            if ("/" == token) {
                sb.append(token)
            } else if (StringUtils.isNotBlank(token)) {
                sb.append(StringUtils.decode(token))
            }
        }

        if (sb.isNotEmpty() && sb[sb.length - 1] == '/') {
            sb.deleteCharAt(sb.length - 1)
        }

        return sb.toString()
    }

    /**
     * Encodes each non-blank segment separately with StringUtils.encode while keeping slash
     * delimiters literal; blank segments are dropped, and a null or blank path gives an empty
     * string.
     */
    @VisibleForTesting
    internal fun encodePath(): String {
        val path = path ?: return ""

        if (path.isBlank()) return ""

        val sb = StringBuilder()
        val st = StringTokenizer(path, "/", true)
        while (st.hasMoreElements()) {
            val element = st.nextToken()
            if ("/" == element) {
                sb.append(element)
            } else if (!element.isBlank()) {
                sb.append(StringUtils.encode(element))
            }
        }
        return sb.toString()
    }

    /**
     * Emits entries in map order as an encoded key, followed by = and the encoded value only when
     * the value is not blank, joined by &; e.g. a→1, b→null gives a=1&b in encoded form, and a
     * null map gives an empty string.
     */
    @VisibleForTesting
    internal fun encodeQueryParams(): String {
        val queryParams = queryParams ?: return ""

        val sb = StringBuilder()
        for ((key, value) in queryParams) {
            sb.append(StringUtils.encode(key))
            if (StringUtils.isNotBlank(value)) {
                sb.append('=').append(StringUtils.encode(value))
            }
            sb.append('&')
        }

        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    @CheckResult
    fun isValid() = isValidSchemeAndHostName(scheme, hostName)

    override fun toString(): String {
        // The sentinel is matched by identity and renders as an empty string, which toUrl then
        // fails to parse.
        if (this === INVALID_HTTP_URL_BUILDER) {
            GfpLogger.d(LOG_TAG, "Invalid url builder.")
            return ""
        }

        val url = StringBuilder(
            String.format(
                "",
                scheme,
                IDN.toASCII(hostName)
            )
        )
        // Appends the port, the encoded path and the query in that order, each only when present;
        // the query also needs a non-empty encoding.
        port?.let { url.append(":$it") }
        if (!path.isNullOrBlank()) {
            url.append(encodePath())
        }
        if (queryParams?.isNotEmpty() == true) {
            val queryParams = encodeQueryParams()
            if (queryParams.isNotEmpty()) {
                url.append("?$queryParams")
            }
        }
        return url.toString()
    }

    /**
     * Returns [Uri], or null if the string is not a valid [Uri].
     */
    fun toUri(): Uri? {
        return try {
            Uri.parse(toString())
        } catch (e: Exception) {
            GfpLogger.d(LOG_TAG, "Invalid uri.")
            null
        }
    }

    /**
     * Returns [URL], or null if the string is not a valid [URL].
     */
    fun toUrl(): URL? {
        return try {
            // The empty string from the invalid builder makes the URL constructor throw, so toUrl
            // returns null in that case.
            URL("$this")
        } catch (e: Exception) {
            GfpLogger.d(LOG_TAG, "Invalid url.")
            null
        }
    }

    companion object {
        private val LOG_TAG = HttpUrlBuilder::class.java.simpleName

        /**
         * Groups read by [from]:
         * (2) = scheme
         * (4) = domain or authority
         * (5) = path
         * (7) = query
         */
        private val URL_PATTERN =
            Pattern.compile("")
        /**
         * from reads group 1 as the host name and group 3 as the port.
         */
        private val HOST_PATTERN = Pattern.compile("")

        /**
         * Shared sentinel with every field null, returned by from for any rejected input; isValid
         * is false for it.
         */
        @VisibleForTesting
        internal val INVALID_HTTP_URL_BUILDER = HttpUrlBuilder(
            null,
            null,
            null,
            null,
            null
        )

        /**
         * Tokenizes on / while keeping the delimiters, decodes each non-blank segment and drops
         * one trailing slash; e.g. /x//y/ becomes /x//y with x and y decoded, and null or blank
         * input gives an empty string.
         */
        @VisibleForTesting
        internal fun decodePath(path: String?): String {
            if (path.isNullOrBlank()) return ""

            val sb = StringBuilder()
            val st = StringTokenizer(path, "/", true)
            while (st.hasMoreElements()) {
                val token = st.nextToken()
                if ("/" == token) {
                    sb.append(token)
                } else if (!token.isNullOrBlank()) {
                    sb.append(StringUtils.decode(token))
                }
            }

            if (sb.isNotEmpty() && sb[sb.length - 1] == '/') {
                sb.deleteCharAt(sb.length - 1)
            }

            return sb.toString()
        }

        /**
         * Parses the query string into a map of decoded keys and values.
         * If the input is null or blank, it returns an empty map.
         */
        @VisibleForTesting
        internal fun decodeQueryString(queryString: String?): Map<String, String?> {
            if (queryString.isNullOrBlank()) return emptyMap()
            // Insertion-ordered, so encodeQueryParams later emits the parameters in their original
            // order; a repeated key keeps its last value.
            val decodedQueries: MutableMap<String, String?> = linkedMapOf()
            for (query in queryString.split(*charArrayOf())) {
                val elements = query.split(*charArrayOf())
                if (elements.isEmpty()) continue
                val key = StringUtils.decode(elements[0])
                // Pieces whose decoded key is empty are skipped; a value is stored only when the
                // piece splits into exactly two parts, and otherwise the key maps to null.
                if (key.isEmpty()) continue
                decodedQueries[key] = if (elements.size == 2) StringUtils.decode(elements[1]) else null
            }
            return decodedQueries
        }

        /**
         * Matches the URL, converts the host to ASCII with IDN, parses the port and decodes the
         * path and query. It returns a new builder only if the scheme and host pass
         * isValidSchemeAndHostName, and returns the sentinel otherwise.
         */
        @JvmStatic
        fun from(url: String): HttpUrlBuilder {
            if (url.isBlank()) return INVALID_HTTP_URL_BUILDER

            val matcher = URL_PATTERN.matcher(url)
            var scheme: String? = null
            var hostName: String? = null
            var port: Int? = null
            var path: String? = null
            var queryParams: MutableMap<String, String?> = linkedMapOf()

            try {
                if (matcher.find()) {
                    scheme = matcher.group(2)

                    // Exceptions here are logged, not thrown. A non-numeric port stops the block
                    // after the host name is set, leaving port and path null and the query map
                    // empty, yet the builder can still be valid.
                    try {
                        val domainOrAuthority = matcher.group(4).takeUnless { it.isNullOrBlank() }
                        val authorityMatcher = domainOrAuthority?.let { HOST_PATTERN.matcher(it) }
                        if (authorityMatcher?.find() == true) {
                            hostName = authorityMatcher.group(1).takeUnless { it.isNullOrBlank() }?.let { IDN.toASCII(it) }
                            port = authorityMatcher.group(3).takeUnless { it.isNullOrBlank() }?.toInt()
                        }

                        path = decodePath(matcher.group(5))
                        queryParams = decodeQueryString(matcher.group(7)).toMutableMap()
                    } catch (e: Exception) {
                        GfpLogger.w(LOG_TAG, e.message)
                    }
                }
            } catch (e: Exception) {
                GfpLogger.w(LOG_TAG, e.message)
            }

            return if (isValidSchemeAndHostName(scheme, hostName)) {
                HttpUrlBuilder(scheme, hostName, port, path, queryParams)
            } else {
                INVALID_HTTP_URL_BUILDER
            }
        }

        /**
         * Accepts only http or https, in any letter case, together with a non-blank host; each
         * rejection is logged at debug level.
         */
        @CheckResult
        @VisibleForTesting
        internal fun isValidSchemeAndHostName(scheme: String?, hostName: String?): Boolean {
            if (scheme.isNullOrBlank()) {
                GfpLogger.d(LOG_TAG, "Scheme is null or blank.")
                return false
            }
            if ("http".equals(scheme, ignoreCase = true).not()
                && "https".equals(scheme, ignoreCase = true).not()
            ) {
                GfpLogger.d(LOG_TAG, "$scheme is not supported scheme.")
                return false
            }
            if (hostName.isNullOrBlank()) {
                GfpLogger.d(LOG_TAG, "Host name is null or blank.")
                return false
            }
            return true
        }
    }
}
