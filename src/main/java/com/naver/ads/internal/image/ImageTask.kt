/*
 * Downloads an image synchronously. build creates the task and runs createResult at once, so the
 * calling thread blocks on the HTTP request, which carries the request's cancellation token.
 */
package com.naver.ads.internal.image

import com.naver.ads.image.ImageRequest
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * Downloads the bytes of an image over HTTP(S).
 */
internal class ImageTask private constructor(request: ImageRequest) : ImageRequestTask(request) {

    override fun createResult(): ImageResult {
        val response = HttpClient.execute(
            HttpRequest(HttpRequestProperties.Builder().uri(request.uri).build(), cancellationToken = request.cancellationToken)
        )
        // Any unsuccessful response becomes an IOException carrying its status code.
        if (!response.isSuccessful) throw IOException("Failed to fetch image. status: ${response.statusCode}")
        // The whole body is read into memory and wrapped in an in-memory stream.
        return StreamResult(ByteArrayInputStream(response.getBody()))
    }

    class Builder : ImageRequestTask.Factory {
        /**
         * If setRequest was never called, build fails with IllegalStateException from
         * checkNotNull.
         */
        private var request: ImageRequest? = null

        fun setRequest(request: ImageRequest) = apply { this.request = request }

        /**
         * Runs the task and returns its result.
         */
        fun build(): ImageResult = ImageTask(checkNotNull(request) { "ImageRequest is required." }).createResult()
    }
}
