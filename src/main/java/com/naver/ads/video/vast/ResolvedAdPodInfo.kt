package com.naver.ads.video.vast

/**
 * Position of an ad in its pod (1-based) and the number of ads in the pod.
 */
public data class ResolvedAdPodInfo(
    val adPosition: Int,
    val totalAds: Int
)
