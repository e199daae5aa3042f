/*
 * Maps a delivery string to PROGRESSIVE or STREAMING, ignoring case, so "Streaming" gives
 * STREAMING; unknown or null input gives null.
 */
package com.naver.ads.video.vast.raw

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
enum class Delivery {
    PROGRESSIVE,
    STREAMING;

    companion object {
        @JvmStatic
        fun parse(value: String?): Delivery? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
