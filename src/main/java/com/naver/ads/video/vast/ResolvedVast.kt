package com.naver.ads.video.vast

/**
 * A VAST document with its wrappers followed: the ads that can be played, and the error urls of the
 * documents read.
 */
public data class ResolvedVast(
    val resolvedAds: List<ResolvedAd>,
    val errorUrlTemplates: List<String> = emptyList()
)
