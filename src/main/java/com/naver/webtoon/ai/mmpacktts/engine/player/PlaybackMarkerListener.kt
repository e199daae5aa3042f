/*
 * Finishes one playback when the AudioTrack reaches its marker. Under the player's lock, it clears
 * the playing flag and stops and releases the track if that track is still the player's current
 * one. It then notifies the player's listener and resumes the coroutine that is waiting on this
 * playback.
 */
package com.naver.webtoon.ai.mmpacktts.engine.player

import android.media.AudioTrack
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 재생 완료 마커 리스너 클래스
 */
internal class PlaybackMarkerListener(
    private val player: MMPackTTSAudioPlayerImpl,
    private val continuation: CancellableContinuation<Unit>
) : AudioTrack.OnPlaybackPositionUpdateListener {
    override fun onMarkerReached(track: AudioTrack?) {
        synchronized(player.lock) {
            player.isPlaying = false
            try {
                // The identity check means a marker from a track the player has already replaced
                // or cleared leaves the current track untouched.
                if (player.track == track && track != null && track.state == AudioTrack.STATE_INITIALIZED) {
                    track.stop()
                    track.release()
                    player.track = null
                }
            } catch (e: Exception) {
                Log.e(player.logTag, "Playback completion failed", e)
            }
        }
        // The callback runs outside the lock, and its exceptions are only logged, so the
        // continuation below is resumed even when the listener throws.
        try {
            player.listener?.onPlaybackCompleted()
        } catch (e: Exception) {
            Log.e(player.logTag, "Listener callback failed", e)
        }
        continuation.resume(Unit)
    }

    override fun onPeriodicNotification(track: AudioTrack?) {}
}
