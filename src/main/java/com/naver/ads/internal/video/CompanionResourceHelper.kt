package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResourcesProvider
import com.naver.ads.video.vast.ResourcesProvider.Resource
import kotlin.math.min

/**
 * Picks the resource a companion is shown from, and rates how well a companion fits a container.
 */
internal object CompanionResourceHelper {

    private val IMAGE_TYPES = listOf("image/png", "image/jpeg", "image/jpg", "image/gif", "image/webp", "image/bmp")

    /** An image static resource first, then html, then iframe; null when there is none. */
    @JvmStatic
    fun resolveResource(provider: ResourcesProvider): Resource? {
        provider.staticResources.firstOrNull { resource ->
            !resource.content.isNullOrBlank() &&
                (resource.creativeType == null || IMAGE_TYPES.any { it.equals(resource.creativeType, true) })
        }?.let { return Resource.Image(it.content!!, it.creativeType) }
        provider.htmlResources.firstOrNull { it.isNotBlank() }?.let { return Resource.Html(it) }
        provider.iFrameResources.firstOrNull { it.isNotBlank() }?.let { return Resource.IFrame(it) }
        return null
    }

    /**
     * Share of the container the companion covers once scaled to fit it (0..1), halved when the
     * companion must be enlarged more than twice. A companion without size or resource scores 0.
     */
    @JvmStatic
    fun calculateFitScore(companion: ResolvedCompanion, containerWidth: Int, containerHeight: Int): Float {
        if (companion.width <= 0 || companion.height <= 0 || containerWidth <= 0 || containerHeight <= 0) return 0f
        if (resolveResource(companion) == null) return 0f
        val scale = min(containerWidth.toFloat() / companion.width, containerHeight.toFloat() / companion.height)
        val covered = companion.width * scale * companion.height * scale / (containerWidth.toFloat() * containerHeight)
        return if (scale > 2f) covered / 2f else covered
    }
}
