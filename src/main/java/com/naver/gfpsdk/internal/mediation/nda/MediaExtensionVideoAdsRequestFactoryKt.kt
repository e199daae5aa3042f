/*
 * Reads the load timeout that the request factory stored in a request's extras.
 */
@file:JvmName("MediaExtensionVideoAdsRequestFactoryKt")

package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.VideoAdsRequest

internal fun VideoAdsRequest.getVideoLoadTimeout(): Long {
    // The 8000 fallback applies only when extra is null.
    return extra?.getLong("video_load_timeout") ?: 8_000L
}
