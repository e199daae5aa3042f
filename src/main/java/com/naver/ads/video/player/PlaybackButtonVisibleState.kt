/*
 * Holds the playback button's visibility states; Show keeps the uptime from which its auto-hide
 * timeout counts.
 */
package com.naver.ads.video.player

internal sealed interface PlaybackButtonVisibleState {
    object Hide : PlaybackButtonVisibleState
    data class Show(val lastUpdateTimeMillis: Long) : PlaybackButtonVisibleState
    object HideWithAnimation : PlaybackButtonVisibleState
}
