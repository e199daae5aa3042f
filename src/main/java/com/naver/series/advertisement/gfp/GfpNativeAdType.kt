package com.naver.series.advertisement.gfp

import com.naver.gfpsdk.GfpMediaType

/**
 * Series에서 지원하는 GFP 네이티브 광고 유형
 *
 * 1. 피드형 (FEED)
 *   - 이미지 광고와 비디오 광고
 *
 * 2. 캐로셀형 (CAROUSEL)
 *   - 리치 미디어 광고
 *
 */
enum class GfpNativeAdType {
    FEED, CAROUSEL, UNSUPPORTED;

    companion object {
        fun fromMediaType(mediaType: GfpMediaType?): GfpNativeAdType {
            // Null maps to UNSUPPORTED, as UNKNOWN does, so callers need no null check.
            if (mediaType == null) return UNSUPPORTED

            return when (mediaType) {
                GfpMediaType.IMAGE, GfpMediaType.VIDEO -> FEED
                GfpMediaType.RICH_MEDIA -> CAROUSEL
                GfpMediaType.UNKNOWN -> UNSUPPORTED
            }
        }
    }
}
