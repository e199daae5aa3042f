/*
 * Describes an image asset by key, with an optional link, a resolved image, an optional dark-mode
 * variant, alt text and style.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.Style

data class ImageResource(
    override val key: String,
    override val link: NativeData.Link? = null,
    val image: ResolvedImage,
    val imageForDarkMode: ResolvedImage? = null,
    val altText: String? = null,
    val style: Style? = null
) : LinkableResource
