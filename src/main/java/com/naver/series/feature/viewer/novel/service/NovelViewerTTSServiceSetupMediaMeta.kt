/*
 * Publishes a TTS state to the media session as metadata (subtitle, author and thumbnail art) and
 * as playback state, then marks the session active.
 */
package com.naver.series.feature.viewer.novel.service

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

internal class NovelViewerTTSServiceSetupMediaMeta(
    private val state: NovelViewerTTSState,
    private val service: NovelViewerTTSService
) {

    suspend operator fun invoke() {
        // The thumbnail bitmap is fetched while the metadata is built, so this suspending call
        // finishes before anything is set on the session.
        val metaData =
            MediaMetadataCompat.Builder()
                .putText(MediaMetadataCompat.METADATA_KEY_TITLE, state.subTitle)
                .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, state.author)
                .putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    service.getBitmapFromURL(state.thumbnailUrl)
                )
                .build()
        // mediaSession is nullable, and when it is null the metadata, the playback state and the
        // activation are all skipped.
        service.mediaSession?.setMetadata(metaData)

        // All five transport actions are advertised whatever the status is. The position is
        // currentIndex * 1000 ms, so each sentence counts as one second (index 5 gives 5000).
        // 0.01f is the reported playback speed.
        val playbackState =
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                )
                .setState(
                    when (state.status) {
                        // Only PLAYING shows as playing, and LOADING and every other status show
                        // as paused.
                        NovelViewerTTSState.Status.PLAYING -> PlaybackStateCompat.STATE_PLAYING
                        else -> PlaybackStateCompat.STATE_PAUSED
                    },
                    state.currentIndex * 1000L,
                    0.01f
                )
                .build()
        service.mediaSession?.setPlaybackState(playbackState)
        service.mediaSession?.isActive = true
    }
}
