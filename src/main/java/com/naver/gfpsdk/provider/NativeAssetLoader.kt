/*
 * Loads a native ad's images and VAST documents together and reports a single outcome to the
 * caller's callback. load counts the pending assets from Properties, builds a MultiTaskHandler
 * sized to that count, then enqueues image requests with ImageLoader and VAST requests with
 * VastLoader. Each successful response is stored under its request tag and counted toward
 * completion, while a failure passes its message to the handler. Results reach the callback as a
 * Result holding both tag-keyed maps, and each instance runs load at most once.
 */
package com.naver.gfpsdk.provider

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.image.ImageCallback
import com.naver.gfpsdk.internal.image.ImageLoader
import com.naver.gfpsdk.internal.image.ImageRequest
import com.naver.gfpsdk.internal.util.MultiTaskHandler
import com.naver.gfpsdk.video.internal.vast.VastLoadCallback
import com.naver.gfpsdk.video.internal.vast.VastLoadException
import com.naver.gfpsdk.video.internal.vast.VastLoader
import com.naver.gfpsdk.video.internal.vast.VastRequest
import com.naver.gfpsdk.video.internal.vast.VastResult
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class NativeAssetLoader {

    /**
     * Guards load so that one instance enqueues its requests only once; it is set by the first
     * call that passes the count check.
     */
    private val executed = AtomicBoolean(false)

    fun load(properties: Properties) {
        // With no requests the handler would have nothing to wait for, so the error is reported at
        // once; this path returns before the executed flag is set.
        if (properties.asyncAssetCount <= 0) {
            properties.callback.onLoadError("Async asset count is less than or equal to zero.")
            return
        }

        if (!executed.compareAndSet(false, true)) {
            GfpLogger.w(LOG_TAG, "Already executed.")
            return
        }

        // Filled from the loader callbacks and handed to Result as they are; a repeated tag
        // overwrites the earlier entry.
        val imageResults = mutableMapOf<String, Image>()
        val vastResults = mutableMapOf<String, VastResult>()

        // Reports success once every image and vast request has finished, or the first failure.
        val assetLoadingHandler = object : MultiTaskHandler(properties.asyncAssetCount) {
            override fun onAllTasksCompleted() {
                properties.callback.onLoadSucceeded(Result(imageResults, vastResults))
            }

            override fun onTaskFailed(errorMessage: String) {
                properties.callback.onLoadError(errorMessage)
            }
        }

        properties.imageRequests?.takeIf { it.isNotEmpty() }?.let { imageRequests ->
            ImageLoader.enqueue(imageRequests, object : ImageCallback {
                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    // Once the handler reports completed, later responses are ignored, so they
                    // neither change the maps nor count again.
                    if (!assetLoadingHandler.isCompleted()) {
                        val imageTag = request.tag
                        if (imageTag != null) {
                            imageResults[imageTag] = properties.imageConverter(request to response)
                        } else {
                            GfpLogger.w(LOG_TAG, "Tag of image request is null.")
                        }

                        // Counted even when the tag is null, so an untagged request still lets the
                        // total reach asyncAssetCount; it just leaves no entry in the map.
                        assetLoadingHandler.taskCompleted()
                    }
                }

                override fun onFailure(request: ImageRequest, e: Exception) {
                    if (!assetLoadingHandler.isCompleted()) {
                        assetLoadingHandler.taskFailed(e.message)
                    }
                }
            })
        }

        // Only the request list decides whether VAST loading starts; the event reporter is passed
        // to VastLoader alongside it.
        properties.vastRequestsAndEventReporter?.takeIf { it.first.isNotEmpty() }?.let { vast ->
            val (vastRequests, eventReporter) = vast
            VastLoader.enqueue(vastRequests, eventReporter, object : VastLoadCallback {
                override fun onResponse(request: VastRequest, response: VastResult) {
                    if (!assetLoadingHandler.isCompleted()) {
                        val imageTag = request.tag
                        if (imageTag != null) {
                            vastResults[imageTag] = response
                        } else {
                            GfpLogger.w(LOG_TAG, "Tag of vast request is null.")
                        }

                        assetLoadingHandler.taskCompleted()
                    }
                }

                override fun onFailure(request: VastRequest, exception: VastLoadException) {
                    if (!assetLoadingHandler.isCompleted()) {
                        assetLoadingHandler.taskFailed(exception.message)
                    }
                }
            })
        }
    }

    @Keep
    data class Result(
        val imageResults: Map<String, Image>,
        val vastResults: Map<String, VastResult>
    ) {
        /**
         * Returns null when no response was stored for the tag, including for requests whose tag
         * was null.
         */
        fun getImageResultByTag(tag: String): Image? {
            return imageResults[tag]
        }

        fun getVastResultByTag(tag: String): VastResult? {
            return vastResults[tag]
        }
    }

    @Keep
    data class Properties(
        val imageRequests: List<ImageRequest>?,
        val vastRequestsAndEventReporter: Pair<List<VastRequest>, EventReporter>? = null,
        val imageConverter: (Pair<ImageRequest, Bitmap>) -> Image,
        val callback: Callback,
    ) {
        /**
         * Computed once at construction: for example, three image requests and one VAST request
         * give 4, and a null list counts as 0.
         */
        val asyncAssetCount: Int = (imageRequests?.size ?: 0) + (vastRequestsAndEventReporter?.first?.size ?: 0)
    }

    @Keep
    interface Callback {
        fun onLoadSucceeded(result: Result)
        fun onLoadError(errorMessage: String)
    }

    companion object {
        private val LOG_TAG = NativeAssetLoader::class.java.simpleName

        @JvmStatic
        fun create(): NativeAssetLoader {
            return NativeAssetLoader()
        }
    }
}
