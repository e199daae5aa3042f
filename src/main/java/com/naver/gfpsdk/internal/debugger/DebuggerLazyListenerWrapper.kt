/*
 * Wraps a media-view lazy-loading listener so each start, success and failure callback first
 * records a debugger ad-call event with a JSON payload, then forwards to the caller's listener if
 * there is one. When the debugger is off, wrap returns the given delegate unchanged, which may be
 * null, so no wrapper is created. LazyLoadContext holds the fixed facts of one load and accepts
 * only IMAGE or VIDEO. Separately, logLazyImageLoadError records an image load failure with the
 * URL host, a cause category and the cause chain.
 */
package com.naver.gfpsdk.internal.debugger

import android.net.Uri
import androidx.annotation.RestrictTo
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.MediaViewLazyLoadingListener
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.network.ThrowableCauseScanner
import org.json.JSONArray
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object DebuggerLazyListenerWrapper {

    data class LazyLoadContext(
        val adCallId: String,
        val unitId: String?,
        val mediaType: String,
        val lazyEnabled: Boolean,
        val placeholderConfigured: Boolean,
        val lazyMediaScope: String?,
        val slotIndex: Int?
    ) {
        /**
         * Any other media type throws IllegalArgumentException at construction, so resolvePhase
         * only ever sees the two accepted values.
         */
        init {
            require(mediaType == "IMAGE" || mediaType == "VIDEO") {
                "Unsupported lazy media type: $mediaType"
            }
        }
    }

    @JvmStatic
    fun wrap(
        context: LazyLoadContext,
        delegate: MediaViewLazyLoadingListener?
    ): MediaViewLazyLoadingListener? {
        // The debugger flag is read only here, at wrap time; a delegate returned unwrapped stays
        // unlogged even if the debugger is enabled later.
        if (!GfpAdDebugger.isEnabled()) return delegate
        return DebuggerLazyListenerImpl(context, delegate)
    }

    private class DebuggerLazyListenerImpl(
        private val context: LazyLoadContext,
        private val delegate: MediaViewLazyLoadingListener?
    ) : MediaViewLazyLoadingListener {

        /**
         * VIDEO maps to VAST_PARSE and IMAGE, the only other allowed value, to IMAGE_DOWNLOAD;
         * only the success and failure payloads include the phase.
         */
        private fun resolvePhase(): String = when (context.mediaType) {
            "VIDEO" -> "VAST_PARSE"
            else -> "IMAGE_DOWNLOAD"
        }

        /**
         * Keys are added only for non-null values, so absent context fields are left out of the
         * payload; a slotIndex of 0 is still written.
         */
        private fun JSONObject.putOptionalFields() {
            context.lazyMediaScope?.let { put("lazyMediaScope", it) }
            context.slotIndex?.let { put("slotIndex", it) }
        }

        override fun onStart() {
            DebugLogger.logAdCallEvent(
                context.adCallId,
                AdCallEventType.LAZY_LOAD_START,
                context.unitId
            ) {
                JSONObject().apply {
                    put("mediaType", context.mediaType)
                    put("lazyEnabled", context.lazyEnabled)
                    put("placeholderConfigured", context.placeholderConfigured)
                    putOptionalFields()
                }.toString()
            }
            // Logging runs before forwarding, so the event is recorded before delegate code runs;
            // if the logging call throws, the delegate is not called.
            delegate?.onStart()
        }

        override fun onSuccess() {
            DebugLogger.logAdCallEvent(
                context.adCallId,
                AdCallEventType.LAZY_LOAD_SUCCESS,
                context.unitId
            ) {
                JSONObject().apply {
                    put("mediaType", context.mediaType)
                    put("lazyEnabled", context.lazyEnabled)
                    put("phase", resolvePhase())
                    putOptionalFields()
                }.toString()
            }
            delegate?.onSuccess()
        }

        override fun onFailure(errorMessage: String) {
            DebugLogger.logAdCallEvent(
                context.adCallId,
                AdCallEventType.LAZY_LOAD_FAILED,
                context.unitId,
                true
            ) {
                JSONObject().apply {
                    put("mediaType", context.mediaType)
                    put("lazyEnabled", context.lazyEnabled)
                    put("phase", resolvePhase())
                    // The delegate's error text is copied into the payload as is.
                    put("error", errorMessage)
                    putOptionalFields()
                }.toString()
            }
            delegate?.onFailure(errorMessage)
        }
    }

    @JvmStatic
    fun logLazyImageLoadError(
        adCallId: String?,
        imageUrl: String,
        errorMessage: String,
        mediaWidth: Int,
        mediaHeight: Int,
        cause: Throwable?
    ) {
        // Without an adCallId there is nothing to attach the event to, so the method returns
        // without logging.
        if (adCallId == null || !GfpAdDebugger.isEnabled()) return
        val scanner = ThrowableCauseScanner
        // The category and cause chain are computed before the log call, outside the payload
        // lambda.
        val category = scanner.categorize(cause)
        val causes = scanner.describeCauseChain(cause)
        DebugLogger.logAdCallEvent(
            adCallId,
            AdCallEventType.IMAGE_LOAD_ERROR,
            null,
            true
        ) {
            JSONObject().apply {
                put("imageUrl", imageUrl)
                put("error", errorMessage)
                // Images logged through this path are always marked as not optional.
                put("isOptional", false)
                getHostname(imageUrl)?.let { put("hostname", it) }
                put("category", category.name)
                // Built from the raw dimensions with no checks, for example 320 and 180 give
                // "320x180".
                put("mediaSize", "${mediaWidth}x${mediaHeight}")
                put("causeChain", causeChainJson(causes))
            }.toString()
        }
    }

    private fun getHostname(url: String): String? {
        return try {
            // A URL without a host, or with a blank one, gives null, so the hostname key is
            // omitted; a parse exception also gives null.
            Uri.parse(url).host?.takeIf { it.isNotBlank() }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Each (class, message) pair becomes one JSON object in the given order; a null message is
     * written as an empty string.
     */
    private fun causeChainJson(causes: List<Pair<String, String?>>): JSONArray {
        val arr = JSONArray()
        causes.forEach { (cls, msg) ->
            arr.put(
                JSONObject().apply {
                    put("class", cls)
                    put("message", msg.orEmpty())
                }
            )
        }
        return arr
    }
}
