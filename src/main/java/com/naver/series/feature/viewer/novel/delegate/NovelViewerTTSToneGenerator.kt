/*
 * Plays a short tone through one ToneGenerator on the music stream at volume 100, created lazily
 * on the first playTone call. If creation fails, lazy keeps the null result, so every later call
 * does nothing. A failure while playing is only logged.
 */
package com.naver.series.feature.viewer.novel.delegate

import android.media.AudioManager
import android.media.ToneGenerator
import javax.inject.Singleton
import timber.log.Timber
import javax.inject.Inject

@Singleton
class NovelViewerTTSToneGenerator @Inject constructor() {
    private val toneGenerator = lazy { createToneGenerator() }

    private fun getToneGenerator(): ToneGenerator? {
        return toneGenerator.value
    }

    fun playTone() {
        getToneGenerator()?.let { toneGenerator ->
            runCatching { toneGenerator.startTone(36, 500) }
                .onFailure { t ->
                    Timber.w(t, "ToneGenerator 재생 실패.")
                }
        }
    }

    companion object {

        private fun createToneGenerator(): ToneGenerator? =
            runCatching { ToneGenerator(AudioManager.STREAM_MUSIC, 100) }
                .onFailure { t ->
                    Timber.w(t, "ToneGenerator 초기화 실패. 완독 알림음을 생략한다.")
                }
                .getOrNull()
    }
}
