/*
 * Pairs a resolved VAST video with the key and optional link that LinkableResource requires.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.services.adcall.NativeData

data class VideoResource(
    override val key: String,
    override val link: NativeData.Link?,
    val resolvedVast: ResolvedVast
) : LinkableResource
