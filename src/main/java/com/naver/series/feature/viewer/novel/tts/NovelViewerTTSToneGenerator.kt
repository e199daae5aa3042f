/*
 * A singleton that plays a fixed half-second tone on the music stream at full volume.
 */
package com.naver.series.feature.viewer.novel.tts

import android.media.AudioManager
import android.media.ToneGenerator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NovelViewerTTSToneGenerator @Inject constructor() {

    // stream: 채널 설정, volume: 0-100
    private val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)

    fun play() {
        // startTone returns at once without waiting for the tone to finish, and its result is
        // ignored.
        toneGenerator.startTone(36, 500)
    }
}
