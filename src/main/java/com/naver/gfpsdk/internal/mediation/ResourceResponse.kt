/*
 * Looks up resolved images and VAST documents by the tag each resource was requested with. One
 * image entry holds both the default and the dark-mode variants.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.ResolvedImage

/**
 * @suppress
 */
data class ResourceResponse(
    val images: Map<String, ImageResponse>,
    val vasts: Map<String, ResolvedVast>
) {
    fun getImageByTag(tag: String): ResolvedImage? = images[tag]?.defaultImage

    fun getImageForDarkModeByTag(tag: String): ResolvedImage? = images[tag]?.darkModeImage

    fun getVastByTag(tag: String): ResolvedVast? = vasts[tag]

    /**
     * The dark-mode VAST uses its own key, the tag plus "_dark", so "main" becomes "main_dark".
     */
    fun getVastForDarkModeByTag(tag: String): ResolvedVast? = vasts[tag + "_dark"]
}
