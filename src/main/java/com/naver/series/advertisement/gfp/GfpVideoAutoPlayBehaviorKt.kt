/*
 * Converts an auto-play setting into GfpNativeAdOptions whose video options carry the matching
 * resolved auto-play behavior provider.
 */
@file:JvmName("GfpVideoAutoPlayBehaviorKt")

package com.naver.series.advertisement.gfp

import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.GfpNativeVideoOptions

fun GfpVideoAutoPlayBehavior.toNativeAdOptions(): GfpNativeAdOptions {
    return GfpNativeAdOptions().toBuilder()
        .setVideoOptions(
            GfpNativeVideoOptions.Builder()
                .setAutoPlayBehaviorProvider(
                    when (this) {
                        GfpVideoAutoPlayBehavior.ALWAYS -> GfpNativeVideoOptions.ResolvedAutoPlayBehavior.Always()
                        GfpVideoAutoPlayBehavior.WIFI_ONLY -> GfpNativeVideoOptions.ResolvedAutoPlayBehavior.OnlyWifi()
                        // NEVER maps to the shared None object, while ALWAYS and WIFI_ONLY build a
                        // new instance on each call.
                        GfpVideoAutoPlayBehavior.NEVER -> GfpNativeVideoOptions.ResolvedAutoPlayBehavior.None
                    }
                )
                .build()
        ).build()
}
