package com.naver.ads.video.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How much video the player buffers: keeps backBufferDurationMillis behind the playhead, buffers
 * between min and max ahead, and starts playing once bufferForPlaybackMillis are buffered.
 */
@Parcelize
data class BufferDurationsMs(
    val backBufferDurationMillis: Int = 0,
    val minBufferMillis: Int = 50_000,
    val maxBufferMillis: Int = 50_000,
    val bufferForPlaybackMillis: Int = 2_500,
    val bufferForPlaybackAfterRebufferMillis: Int = 5_000,
) : Parcelable
