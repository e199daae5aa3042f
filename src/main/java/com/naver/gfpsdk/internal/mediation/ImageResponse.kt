/*
 * Holds a resolved default image and an optional dark mode image.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.gfpsdk.ResolvedImage

data class ImageResponse(
    val defaultImage: ResolvedImage,
    val darkModeImage: ResolvedImage? = null,
)
