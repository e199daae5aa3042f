/*
 * Builds ImageRequest objects that share one density factor and one decoder factory, so callers
 * pass only source, tag and options.
 */
package com.naver.gfpsdk.internal.mediation

import android.net.Uri
import com.naver.ads.image.ImageRequest
import com.naver.ads.image.decode.Decoder
import com.naver.ads.image.decode.LimitedDecoder
import com.naver.ads.image.tramsform.Transformation

/**
 * The default decoder factory is a single LimitedDecoder.Factory with requiresInSampleSize on.
 */
class ImageRequestFactory(
    private val densityFactor: Double,
    private val decoderFactory: Decoder.Factory = LimitedDecoder.Factory(
        requiresInSampleSize = true,
    ),
) {
    fun create(
        source: Uri,
        tag: String,
        transformation: Transformation? = null,
        optional: Boolean = false,
    ): ImageRequest {
        // ResourceRequest.getBundleWithTag puts the tag and optional flag into the request's extra
        // bundle.
        return ImageRequest(
            uri = source,
            densityFactor = densityFactor,
            transformation = transformation,
            extra = ResourceRequest.getBundleWithTag(tag, optional),
            decoderFactory = decoderFactory
        )
    }
}
