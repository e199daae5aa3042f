package com.braze.requests.util

import android.net.Uri

import java.net.URL

/**
 * Holds the target of a network request as a [Uri], its string form and a [URL].
 *
 * @param skipDebugLogging: Whether or not to skip debug logging of the request
 */
class RequestTarget private constructor(
    private val uri: Uri,
    val urlString: String,
    skipDebugLogging: Boolean
) {

    /**
     * urlString is derived from the Uri, so both forms always agree.
     */
    constructor(uri: Uri, skipDebugLogging: Boolean = false) : this(
        uri,
        uri.toString(),
        skipDebugLogging
    )

    /**
     * Uri.parse does not validate; the URL property is where a bad string fails.
     */
    constructor(urlString: String, shouldSkipSdkDebugLogging: Boolean = false) : this(
        Uri.parse(urlString),
        urlString,
        shouldSkipSdkDebugLogging
    )

    /**
     * Built eagerly, so a malformed string or unknown protocol throws MalformedURLException at
     * construction.
     */
    val url: URL = URL(urlString)

    val shouldSkipDebugLogging = skipDebugLogging

    fun getUri(): Uri {
        return this.uri
    }

    override fun toString(): String {
        return urlString
    }
}
