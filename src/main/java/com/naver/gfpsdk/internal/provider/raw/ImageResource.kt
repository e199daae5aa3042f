/*
 * Holds one keyed image asset with an optional click link, alt text and style, as a linkable
 * resource.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.Style

data class ImageResource(
    override val key: String,
    override val link: NativeData.Link? = null,
    val image: ImageAsset,
    val altText: String? = null,
    val style: Style? = null
) : LinkableResource
