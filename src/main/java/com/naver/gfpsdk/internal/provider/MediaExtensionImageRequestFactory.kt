/*
 * Like ImageRequestFactory, but the tag and optional transformation are fixed per instance and the
 * density factor is always 2.0.
 */
package com.naver.gfpsdk.internal.provider

import android.net.Uri
import be.Transformation
import zd.ImageRequest

internal class MediaExtensionImageRequestFactory(
    val tag: String,
    private val transformation: Transformation? = null
) {
    fun create(source: Uri) = ImageRequest(
        source,
        2.0,
        transformation,
        ResourceRequest.getBundleWithTag(tag)
    )
}
