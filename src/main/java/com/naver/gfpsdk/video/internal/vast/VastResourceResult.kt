/*
 * Chooses a single displayable resource from a VastResourceProvider and wraps it as a parcelable
 * type-and-value pair. The companion's create looks at static resources first, keeping only image
 * or JavaScript creative types, then takes the first non-blank iframe resource, then the first
 * non-blank HTML resource, and returns null when none qualifies.
 */
package com.naver.gfpsdk.video.internal.vast

import android.os.Parcelable
import com.naver.gfpsdk.video.internal.vast.model.StaticResource
import com.naver.gfpsdk.video.internal.vast.model.VastResourceProvider
import kotlinx.parcelize.Parcelize

@Parcelize
data class VastResourceResult(
    val type: ResourceType,
    val value: String
) : Parcelable {
    enum class ResourceType {
        STATIC_RESOURCE_IMAGE,
        STATIC_RESOURCE_JAVASCRIPT,
        IFRAME_RESOURCE,
        HTML_RESOURCE
    }

    companion object {

        /**
         * Matched by exact, case-sensitive string equality, so a creative type such as
         * "IMAGE/PNG", or one carrying parameters, is not treated as an image.
         */
        private val imageMimeTypes = listOf(
            "image/jpeg",
            "image/jpg",
            "image/png",
            "image/bmp",
            "image/gif"
        )

        @JvmStatic
        fun create(vastResourceProvider: VastResourceProvider): VastResourceResult? =
            vastResourceProvider.run {
                val (staticResources, iFrameResources, htmlResources) = Triple(
                    staticResources, iFrameResources, htmlResources
                )
                // List order decides among static entries, and a null or blank body drops an entry
                // even when its type matches; for example ("text/css", "a") then ("image/png",
                // "b") yields STATIC_RESOURCE_IMAGE "b", even when iframe resources exist.
                staticResources.map { (creativeType, staticResource) ->
                    when {
                        staticResource.isNullOrBlank() -> null
                        imageMimeTypes.contains(creativeType) -> VastResourceResult(
                            ResourceType.STATIC_RESOURCE_IMAGE,
                            staticResource
                        )
                        creativeType == "application/x-javascript" -> VastResourceResult(
                            ResourceType.STATIC_RESOURCE_JAVASCRIPT,
                            staticResource
                        )
                        else -> null
                    }
                }.filterNotNull().firstOrNull()
                    ?: iFrameResources.firstOrNull { !it.isNullOrBlank() }
                        ?.let { VastResourceResult(ResourceType.IFRAME_RESOURCE, it) }
                    ?: htmlResources.firstOrNull { !it.isNullOrBlank() }
                        ?.let { VastResourceResult(ResourceType.HTML_RESOURCE, it) }
            }
    }
}
