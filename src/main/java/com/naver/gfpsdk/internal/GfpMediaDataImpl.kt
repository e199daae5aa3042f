/*
 * Holds native ad media details; by default the media type is unknown, the aspect ratio is -1,
 * there is no video controller and the extra data is empty.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpMediaType

internal data class GfpMediaDataImpl(
    override val mediaType: GfpMediaType = GfpMediaType.UNKNOWN,
    override val aspectRatio: Float = -1f,
    val videoController: GfpNativeVideoController? = null,
    val adExtraData: Map<String, Any> = mutableMapOf()
) : GfpMediaData
