package com.naver.gfpsdk.internal.mediation

import android.net.Uri
import com.naver.ads.image.ImageRequest
import com.naver.ads.image.decode.Decoder
import com.naver.ads.image.decode.LimitedDecoder
import com.naver.ads.image.tramsform.Transformation

/**
 * Every request created by one factory shares its densityFactor and decoder. By default the
 * decoder is a LimitedDecoder with clamping enabled.
 */
internal class ImageRequestFactory(
    private val densityFactor: Double,
    private val decoderFactory: Decoder.Factory = LimitedDecoder.Factory(
        isClampEnabled = true,
    ),
) {
    fun create(
        source: Uri,
        tag: String,
        transformation: Transformation? = null,
        optional: Boolean = false,
    ): ImageRequest {
        // tag and optional travel in the request bundle built by ResourceRequest.getBundleWithTag.
        return ImageRequest(
            source = source,
            densityFactor = densityFactor,
            transformation = transformation,
            bundle = ResourceRequest.getBundleWithTag(tag, optional),
            decoderFactory = decoderFactory
        )
    }
}
