/*
 * Chooses when native ad videos auto-play: always, Wi-Fi only, or never.
 */
package com.naver.series.advertisement.gfp

enum class GfpVideoAutoPlayBehavior {
    ALWAYS, WIFI_ONLY, NEVER
}
