/*
 * Stateless helper. fill expands bracketed macros in a URL template; track fills each non-blank
 * template and sends it through HttpRequestDispatcher asynchronously, so track returns before any
 * request completes.
 */
package com.naver.ads.internal.video

import android.net.Uri
import com.naver.ads.NasLogger
import com.naver.ads.internal.HttpRequestDispatcher
import com.naver.ads.network.raw.HttpCallback
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpResponse
import kotlin.random.Random

/**
 * Fills the VAST macros of tracking url templates and sends them (GET, result ignored).
 */
internal object VastTracker {

    private const val TAG = "VastTracker"

    @JvmStatic
    fun fill(template: String, macros: Map<String, String>): String {
        val values = HashMap<String, String>()
        // The built-in TIMESTAMP and CACHEBUSTING values go in first, so caller macros with the
        // same name override them.
        values["TIMESTAMP"] = System.currentTimeMillis().toString()
        // The upper bound of nextInt is exclusive, so the value always has 8 digits, from 10000000
        // to 99999998.
        values["CACHEBUSTING"] = Random.nextInt(10_000_000, 99_999_999).toString()
        values.putAll(macros)
        // Only names made of uppercase letters and underscores match. Known values are
        // URI-encoded; an unknown macro such as [FOO] stays as written.
        return Regex("""\[([A-Z_]+)]""").replace(template) { match ->
            values[match.groupValues[1]]?.let(Uri::encode) ?: match.value
        }
    }

    @JvmStatic
    fun track(templates: Collection<String>, macros: Map<String, String> = emptyMap()) {
        // Each template gets its own fill call, so TIMESTAMP and CACHEBUSTING can differ between
        // templates.
        templates.filter { it.isNotBlank() }.forEach { template ->
            val url = fill(template, macros)
            val request = HttpRequest(HttpRequestProperties(Uri.parse(url)))
            HttpRequestDispatcher.executeAsync(request, object : HttpCallback {
                override fun onResponse(request: HttpRequest, response: HttpResponse) {
                    // The body is not read; closing only releases the response.
                    response.close()
                }

                override fun onError(request: HttpRequest, exception: Exception) {
                    NasLogger.w(TAG, "Failed to track $url: ${exception.message}")
                }
            })
        }
    }
}
