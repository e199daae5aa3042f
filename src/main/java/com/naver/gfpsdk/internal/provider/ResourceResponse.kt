/*
 * Holds loaded images and resolved VASTs keyed by request tag; lookups return null for tags that
 * were never stored.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.ImageAsset

data class ResourceResponse(
    val images: Map<String, ImageAsset>,
    val vasts: Map<String, ResolvedVast>
) {
    fun getImageByTag(tag: String): ImageAsset? {
        return images[tag]
    }

    fun getVastByTag(tag: String): ResolvedVast? {
        return vasts[tag]
    }
}
