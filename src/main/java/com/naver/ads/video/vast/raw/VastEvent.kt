/*
 * Maps VAST tracking event names to EventTracker.Event constants. Each constant carries whether it
 * marks playback progress and whether it fires once. Constants that set no flags default to false.
 * parse turns a raw event name into one of these constants.
 */
package com.naver.ads.video.vast.raw

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.EventTracker
import kotlin.jvm.JvmStatic

@Keep
@Suppress("Unused") // Can be used up to Keep setting.
enum class VastEvent(
    override val key: String,
    val progress: Boolean = false,
    override val oneTime: Boolean = false
) : EventTracker.Event {
    /**
     * Progress events are the quartile and progress positions, all one-time.
     */
    FIRST_QUARTILE("firstQuartile", progress = true, oneTime = true),
    MID_POINT("midpoint", progress = true, oneTime = true),
    THIRD_QUARTILE("thirdQuartile", progress = true, oneTime = true),
    PROGRESS("progress", progress = true, oneTime = true),

    LOADED("loaded", progress = false, oneTime = true),

    START("start", progress = false, oneTime = true),
    COMPLETE("complete", progress = false, oneTime = true),
    CREATIVE_VIEW("creativeView", progress = false, oneTime = true),

    PAUSE("pause", progress = false, oneTime = false),
    RESUME("resume", progress = false, oneTime = false),

    SKIP("skip", progress = false, oneTime = false),

    MUTE("mute", progress = false, oneTime = false),
    UNMUTE("unmute", progress = false, oneTime = false),

    PLAYER_EXPAND("playerExpand", progress = false, oneTime = false),
    PLAYER_COLLAPSE("playerCollapse", progress = false, oneTime = false),

    ALL_ADS_COMPLETE("allAdsComplete", progress = false, oneTime = true),

    /**
     * Takes both defaults, so it is neither a progress event nor one-time.
     */
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun parse(key: String?): VastEvent {
            for (event in values()) {
                if (event.key.equals(key, ignoreCase = true)) {
                    return event
                }
            }
            return UNKNOWN
        }
    }
}
