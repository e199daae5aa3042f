/*
 * Builds ImageRequests for media-extension assets at density factor 2.0 with the optional
 * transformation. The extra bundle carries the tag and a "darkMode" flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.net.Uri
import com.naver.ads.image.ImageRequest
import com.naver.ads.image.tramsform.Transformation
import com.naver.gfpsdk.internal.mediation.ResourceRequest

class MediaExtensionImageRequestFactory(
    val tag: String,
    private val transformation: Transformation? = null,
    val isForDarkMode: Boolean = false
) {
    fun create(source: Uri): ImageRequest {
        return ImageRequest(
            source,
            densityFactor = 2.0,
            transformation = transformation,
            extra = ResourceRequest.getBundleWithTag(tag).apply {
                // The flag is added to the tagged bundle, so every request from this factory
                // carries the same dark-mode value.
                putBoolean("darkMode", isForDarkMode)
            }
        )
    }
}
