/*
 * Maps the user's video auto-play setting to the matching GFP advertisement auto-play behavior.
 */
package com.naver.series.feature.viewer.common.end

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.domain.model.setting.VideoAutoPlaySetting

/**
 * [VideoAutoPlaySetting] 을 [GfpVideoAutoPlayBehavior] 로 Mapping 하는 함수
 */
internal fun VideoAutoPlaySetting.toGfpVideoAutoPlayBehavior(): GfpVideoAutoPlayBehavior {
    // This when has no else branch, so a new setting value fails to compile until it is mapped
    // here; for example, ALWAYS_OFF maps to NEVER.
    return when (this) {
        VideoAutoPlaySetting.ALWAYS_ON -> GfpVideoAutoPlayBehavior.ALWAYS
        VideoAutoPlaySetting.WIFI_ONLY -> GfpVideoAutoPlayBehavior.WIFI_ONLY
        VideoAutoPlaySetting.ALWAYS_OFF -> GfpVideoAutoPlayBehavior.NEVER
    }
}
