/*
 * Starts loading every image and VAST video resource of a request and reports one combined result
 * to a callback. enqueue builds a MultiTaskHandler sized by the request's total count and shares
 * it with the image and video paths, along with mutable maps keyed by each request's "tag" extra.
 * Each image or VAST result either stores into its map and marks a task done, or marks a task
 * failed. The handler then calls back with the filled maps or with an IllegalStateException.
 * Image-load and VAST-parse failures are also logged as debug ad-call events when the debugger is
 * on and an ad call id is known.
 */
package com.naver.gfpsdk.internal.mediation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.MultiTaskHandler
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.VastParser
import com.naver.ads.video.vast.VastParserListener
import com.naver.ads.video.vast.raw.Extension
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.network.ThrowableCauseScanner
import org.json.JSONArray
import org.json.JSONObject

object ResourceLoader {
    @JvmStatic
    fun enqueue(
        resourceRequest: ResourceRequest,
        callback: ResourceCallback,
        enableDiskCache: Boolean = false
    ) {
        // With nothing to load, the callback fires at once, synchronously, with two empty maps,
        // and no handler is built.
        val totalRequestCount = resourceRequest.totalResourceRequestCount
        if (totalRequestCount <= 0) {
            callback.onResponse(resourceRequest, ResourceResponse(mapOf(), mapOf()))
            return
        }
        // The callbacks below fill these maps, and the maps are passed to ResourceResponse as they
        // are once the handler reports all tasks done.
        val images = mutableMapOf<String, ImageResponse>()
        val vasts = mutableMapOf<String, ResolvedVast>()

        // The handler counts totalRequestCount tasks, and each image and VAST request reports one
        // taskCompleted or taskFailed call towards that count.
        val handler = object : MultiTaskHandler(totalRequestCount) {
            override fun onAllTasksCompleted() {
                callback.onResponse(
                    resourceRequest,
                    ResourceResponse(images, vasts)
                )
            }

            override fun onCompletedByError(errorMessage: String) {
                callback.onFailure(
                    resourceRequest,
                    IllegalStateException(errorMessage)
                )
            }
        }
        // Images are enqueued first, then videos, and both share the same handler and count.
        enqueueImageRequests(resourceRequest, images, handler, enableDiskCache)
        enqueueVideoRequests(resourceRequest, vasts, handler, enableDiskCache)
    }

    private fun enqueueImageRequests(
        resourceRequest: ResourceRequest,
        images: MutableMap<String, ImageResponse>,
        handler: MultiTaskHandler,
        enableDiskCache: Boolean
    ) {
        val imageRequests = resourceRequest.imageRequests
        // An empty list returns without touching the handler, so no image tasks are reported from
        // here.
        if (imageRequests.isEmpty()) {
            return
        }
        ImageLoader.loadImages(imageRequests, object : ImageCallback {
            override fun onResponse(request: ImageRequest, response: Bitmap) {
                handleImageResponse(request, response, images, handler)
            }

            override fun onFailure(request: ImageRequest, exception: Exception) {
                handleImageFailure(resourceRequest.adCallId, request, exception, handler)
            }
        }, enableDiskCache)
    }

    private fun enqueueVideoRequests(
        resourceRequest: ResourceRequest,
        vasts: MutableMap<String, ResolvedVast>,
        handler: MultiTaskHandler,
        enableDiskCache: Boolean
    ) {
        // Each video request gets its own parser and listener, so each result is stored under that
        // request's own tag.
        for (videoAdsRequest in resourceRequest.videoAdsRequests) {
            val source = videoAdsRequest.source
            // A source that is not a VastRequestSource cannot be parsed, so it counts as a failed
            // task and the loop moves on to the next request.
            if (source !is VastRequestSource) {
                handler.taskFailed("Source is not instance of VastRequestSource.")
                continue
            }
            val vastParser = VastParser.create(resourceRequest.videoAdsOptimizationOptions)
            vastParser.parse(
                source,
                videoAdsRequest,
                createVastParserListener(
                    resourceRequest.adCallId,
                    videoAdsRequest,
                    vasts,
                    handler
                ),
                enableDiskCache
            )
        }
    }

    internal fun handleImageResponse(
        request: ImageRequest,
        response: Bitmap,
        images: MutableMap<String, ImageResponse>,
        handler: MultiTaskHandler
    ) {
        // The tag from the request's extra is the map key, and without it the image cannot be
        // placed, so the task fails.
        val extra = request.extra
        val tag = extra?.getString("tag")
        if (tag == null) {
            handler.taskFailed("Tag is required.")
            return
        }
        // A missing extra or darkMode flag counts as the default, non-dark variant.
        val darkMode = request.extra?.getBoolean("darkMode") == true
        val resolvedImage = ResolvedImage(
            BitmapDrawable(Resources.getSystem(), response),
            request.uri,
            request.densityFactor,
            response.width,
            response.height
        )
        // Default and dark variants of one tag merge into a single ImageResponse. Example: if dark
        // arrives first, the result is ImageResponse(dark, dark), and the default then replaces
        // only defaultImage. If default arrives first, ImageResponse(default, null) later gets its
        // darkModeImage set.
        images[tag] = images[tag]?.copyWith(resolvedImage, darkMode)
            ?: ImageResponse(resolvedImage, if (darkMode) resolvedImage else null)
        handler.taskCompleted()
    }

    private fun ImageResponse.copyWith(resolvedImage: ResolvedImage, darkMode: Boolean): ImageResponse {
        return if (darkMode) {
            copy(darkModeImage = resolvedImage)
        } else {
            copy(defaultImage = resolvedImage)
        }
    }

    internal fun handleImageFailure(
        adCallId: String?,
        request: ImageRequest,
        exception: Exception,
        handler: MultiTaskHandler
    ) {
        // Only an explicit true optional flag counts, so a missing extra or flag makes the image
        // required.
        val isOptional = request.extra?.getBoolean("optional", false) == true
        // The error is logged before the task outcome is decided, for optional and required images
        // alike.
        logImageLoadError(adCallId, request.uri, exception, isOptional)
        // A failed optional image does not fail the whole resource request.
        if (isOptional) {
            handler.taskCompleted()
        } else {
            handler.taskFailed(exception.message ?: "Failed to request image.")
        }
    }

    private fun logImageLoadError(adCallId: String?, imageUri: Uri, throwable: Throwable, isOptional: Boolean) {
        logNetworkError(adCallId, AdCallEventType.IMAGE_LOAD_ERROR, throwable, imageUri) { obj ->
            obj.put("imageUrl", imageUri.toString())
            obj.put("isOptional", isOptional)
        }
    }

    private fun logNetworkError(
        adCallId: String?,
        eventType: AdCallEventType,
        throwable: Throwable,
        uri: Uri?,
        buildExtras: (JSONObject) -> Unit,
    ) {
        // Logging is skipped entirely without an ad call id or when the debugger is off, so the
        // cause scanning below only runs when the event can be recorded.
        if (adCallId == null || !GfpAdDebugger.isEnabled()) return
        val category = ThrowableCauseScanner.categorize(throwable)
        val causeChain = ThrowableCauseScanner.describeCauseChain(throwable)
        // A blank or absent host is left out of the event rather than written as empty.
        val hostname = uri?.host?.takeIf { it.isNotBlank() }
        DebugLogger.logAdCallEvent(adCallId, eventType, null, true) {
            JSONObject().apply {
                put("error", throwable.message ?: "Unknown error")
                if (hostname != null) put("hostname", hostname)
                put("category", category.name)
                put("causeChain", toJsonArray(causeChain))
                // Callers add their own fields last, so they can overwrite any key set above.
                buildExtras(this)
            }.toString()
        }
    }

    /**
     * Each (class, message) pair becomes one JSON object, kept in list order, and a null message
     * is written as an empty string.
     */
    internal fun toJsonArray(causes: List<Pair<String, String?>>): JSONArray =
        JSONArray().apply {
            causes.forEach { (cls, message) ->
                put(JSONObject().apply {
                    put("class", cls)
                    put("message", message ?: "")
                })
            }
        }

    /**
     * The vastUrl field is only added when a URI is given, and other cases log without it.
     */
    internal fun logVastParseError(adCallId: String?, throwable: Throwable, vastUri: Uri?) {
        logNetworkError(adCallId, AdCallEventType.VAST_PARSE_ERROR, throwable, vastUri) { obj ->
            vastUri?.let { obj.put("vastUrl", it.toString()) }
        }
    }

    private fun createVastParserListener(
        adCallId: String?,
        videoAdsRequest: VideoAdsRequest,
        vasts: MutableMap<String, ResolvedVast>,
        handler: MultiTaskHandler
    ): VastParserListener =
        object : VastParserListener {
            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                // The tag is read from the video request's extra only when parsing succeeds.
                // Without a tag the task fails and the parsed VAST is dropped.
                val tag = videoAdsRequest.extra?.getString("tag")
                if (tag == null) {
                    handler.taskFailed("Tag is required.")
                } else {
                    vasts[tag] = resolvedVast
                    handler.taskCompleted()
                }
            }

            override fun onFailedToParse(error: VideoAdLoadError, extensions: List<Extension>) {
                // Only a UriSource carries a URI for the log, so other source kinds are logged
                // with a null URI.
                val vastUri = (videoAdsRequest.source as? VastRequestSource.UriSource)?.uri
                logVastParseError(adCallId, error, vastUri)
                // The parser's error message is passed to the handler, with a fixed fallback when
                // it has none.
                handler.taskFailed(error.message ?: "Failed to parse ResolvedVast.")
            }
        }
}
