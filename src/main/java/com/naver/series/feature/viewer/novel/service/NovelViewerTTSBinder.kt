/*
 * Acts as a singleton go-between for the TTS service and an EPUB reader TTS adapter, passing speak
 * and stop calls through and keeping a background flag. The sentence given to speak is stored even
 * when no adapter is set. stop clears that sentence, but release drops only the adapter, so a
 * stored sentence outlives release.
 */
package com.naver.series.feature.viewer.novel.service

import android.os.Binder
import com.naver.series.feature.viewer.novel.adapter.ComposeEPubReaderTTSAdapter
import com.cymenix.android.compose.epubreader.tts.adapter.EPubReaderTTSAdapter
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence
import javax.inject.Inject
import javax.inject.Singleton

/**
 * TTS 서비스와 통신하기 위해 사용되는 Binder
 *
 * @see ComposeEPubReaderTTSAdapter
 *
 */
@Singleton
class NovelViewerTTSBinder @Inject constructor() : Binder() {
    private var adapter: EPubReaderTTSAdapter? = null

    private var sentence: Sentence? = null

    /**
     * Gives the adapter's name, or null before setAdapter is called or after release.
     */
    val currentText: String?
        get() {
            return adapter?.name
        }

    private var background: Boolean = false

    val isBackground: Boolean
        get() = background

    fun release() {
        adapter?.release()
        adapter = null
    }

    fun setBackground(isBackground: Boolean) {
        background = isBackground
    }

    fun speak(sentence: Sentence) {
        this.sentence = sentence
        adapter?.speak(sentence)
    }

    fun stop() {
        this.sentence = null
        adapter?.stop()
    }

    fun setAdapter(adapter: ComposeEPubReaderTTSAdapter) {
        this.adapter = adapter
        // 어댑터 설정 전에 요청된 문장이 있으면 이어서 읽는다.
        sentence?.let {
            adapter.speak(it)
        }
    }
}
