/*
 * Loads every image and VAST document of one resource request together and reports the results to
 * one callback. The request's combined count sizes a MultiTaskHandler. Images come back through
 * ImageLoader, and each video request is parsed by a parser built from the request's optimization
 * options. Every one of these results calls either taskCompleted or taskFailed on that handler.
 * Successful results are stored in two maps under the tag read from the request's extra bundle.
 * The handler's completion override wraps those maps in a ResourceResponse, and its error override
 * turns the message into an IllegalStateException for onFailure.
 */
package com.naver.gfpsdk.internal.provider

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.naver.ads.util.MultiTaskHandler
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import com.naver.gfpsdk.ImageAsset
import videoads.VastParseException
import vastparser.VastParseListener
import vastparser.VastParsers
import image.ImageCallback
import image.ImageLoader
import image.ImageRequest
import kotlin.jvm.JvmStatic

object ResourceLoader {

    @JvmStatic
    fun enqueue(resourceRequest: ResourceRequest, callback: ResourceCallback) {
        // 리소스를 요청하지 않았을 경우
        if (resourceRequest.totalResourceRequestCount <= 0) {
            // A count of zero means both request lists are empty, so an empty response is returned
            // at once instead of building a handler that no request would ever report to.
            callback.onResponse(resourceRequest, ResourceResponse(emptyMap(), emptyMap()))
            return
        }

        // 리소스 응답
        val resourceResponseImages = mutableMapOf<String, ImageAsset>()
        // Every callback below shares these two maps, and they are handed to the response as they
        // are, keyed by tag; a repeated tag overwrites the earlier entry.
        val resourceResponseVasts = mutableMapOf<String, ResolvedVast>()

        // 리소스 요청 완료 핸들러
        val multiTaskHandler = object : MultiTaskHandler(resourceRequest.totalResourceRequestCount) {
            override fun onAllTasksCompleted() {
                callback.onResponse(
                    resourceRequest,
                    ResourceResponse(
                        resourceResponseImages,
                        resourceResponseVasts
                    )
                )
            }

            override fun onCompletedByError(errorMessage: String) {
                callback.onFailure(resourceRequest, IllegalStateException(errorMessage))
            }
        }

        // 이미지를 요청
        val imageRequests = resourceRequest.imageRequests
        if (imageRequests.isNotEmpty()) {
            ImageLoader.load(
                imageRequests,
                object : ImageCallback {
                    override fun onFailure(request: ImageRequest, e: Exception) {
                        multiTaskHandler.taskFailed(e.message ?: "Failed to request image.")
                    }

                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        // A missing extra bundle or a missing tag counts as a failed task, not a
                        // completed one, because the asset would have no key to be stored under.
                        request.extra?.getString(ResourceRequest.KEY_TAG)
                            ?.let { tag ->
                                resourceResponseImages[tag] = ImageAsset(
                                    BitmapDrawable(
                                        Resources.getSystem(),
                                        response
                                    ), request.uri, request.scale, response.width, response.height
                                )
                                multiTaskHandler.taskCompleted()
                            } ?: kotlin.run {
                            multiTaskHandler.taskFailed("Tag is required.")
                        }
                    }
                }
            )
        }

        // VAST 를 요청
        val videoAdsRequests = resourceRequest.videoAdsRequests
        if (videoAdsRequests.isNotEmpty()) {
            videoAdsRequests.forEach { videoAdsRequest ->
                // Request a VAST with VastRequestSource
                val videoAdsRequestSource = videoAdsRequest.source
                if (videoAdsRequestSource is VastRequestSource) {
                    // A fresh parser is created for each video request, and all of them use the
                    // request's shared optimization options.
                    VastParsers.instance.create(resourceRequest.videoAdsOptimizationOptions)
                        .parse(
                            videoAdsRequestSource,
                            videoAdsRequest,
                            object : VastParseListener {
                                override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                                    videoAdsRequest.extra?.getString(ResourceRequest.KEY_TAG)
                                        ?.let { tag ->
                                            resourceResponseVasts[tag] = resolvedVast
                                            multiTaskHandler.taskCompleted()
                                        }
                                        ?: run {
                                            multiTaskHandler.taskFailed("Tag is required.")
                                        }
                                }

                                override fun onFailedToParse(
                                    error: VastParseException,
                                    extensions: List<Extension>
                                ) {
                                    multiTaskHandler.taskFailed(
                                        error.message ?: "Failed to parse ResolvedVast."
                                    )
                                }
                            }
                        )
                } else {
                    // Sources of any other type are not parsed, but they still report to the
                    // handler, so every counted video request is accounted for.
                    multiTaskHandler.taskFailed("Source is not instance of VastRequestSource.")
                }
            }
        }
    }

}
