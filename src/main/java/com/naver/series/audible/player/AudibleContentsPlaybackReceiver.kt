/*
 * Receives playback events and leaves their handling to the base class. It adds only a warning log
 * when ApplicationClock reports a suspicious app start. Every callback override is empty, and
 * onQueueItemsChanged always returns false, so no event reaches app-specific code here.
 */
package com.naver.series.audible.player

import android.content.Context
import android.content.Intent
import com.naver.playback.DisplayMessage
import com.naver.playback.PlaybackSnapshot
import com.naver.playback.exception.PlaybackException
import com.naver.playback.service.PlaybackEventReceiver
import com.naver.series.common.log.ApplicationClock
import timber.log.Timber

class AudibleContentsPlaybackReceiver : PlaybackEventReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so the base class dispatches the event before the start-trigger check,
        // which only logs.
        super.onReceive(context, intent)
        if (ApplicationClock.isSuspectTrigger()) {
            Timber.tag("Trigger").w("application start by AudibleContentsPlaybackReceiver")
        }
    }

    override fun onPlayIndexChanged() {
    }

    override fun onDisplayMessage(message: DisplayMessage?) {
    }

    override fun onItemChanged(playbackSnapshot: PlaybackSnapshot) {
    }

    override fun onSeek(playbackSnapshot: PlaybackSnapshot?, seeked: Boolean) {
    }

    override fun onPlaybackError(exception: PlaybackException) {
    }

    override fun onPlayerChanged(playerName: String) {
    }

    override fun onPlaybackStateChanged(playbackSnapshot: PlaybackSnapshot) {
    }

    override fun onQueueItemsChanged(): Boolean {
        return false
    }

    override fun onRequestPlayCurrent() {
    }

    override fun onRequestPlayPrev() {
    }

    override fun onRequestPlayNext() {
    }

    override fun onPlaybackStopped() {
    }

    override fun onCancelForeground() {
    }
}
