/*
 * Builds image requests using the shared density factor, an optional transformation and a bundle
 * tagged with the caller's tag.
 */
package com.naver.gfpsdk.internal.provider

import android.net.Uri
import be.Transformation
import zd.ImageRequest

internal class ImageRequestFactory(private val densityFactor: Double) {
    fun create(source: Uri, tag: String, transformation: Transformation? = null) = ImageRequest(
        source,
        densityFactor,
        transformation,
        ResourceRequest.getBundleWithTag(tag)
    )
}
