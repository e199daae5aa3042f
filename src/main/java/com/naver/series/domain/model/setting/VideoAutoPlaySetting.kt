/*
 * Lists when video autoplay runs: always, only on Wi-Fi, or never.
 */
package com.naver.series.domain.model.setting

enum class VideoAutoPlaySetting {
    ALWAYS_ON, WIFI_ONLY, ALWAYS_OFF
}
