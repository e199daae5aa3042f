/*
 * Turns the EPub reader's TTS callbacks into observable state. speak publishes the sentence being
 * read, and stop or release sets it back to null. Collectors of sentenceFlow therefore see either
 * the current sentence or nothing.
 */
package com.naver.series.feature.viewer.novel.adapter

import com.cymenix.android.compose.epubreader.tts.adapter.EPubReaderTTSAdapter
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ComposeEPubReaderTTSAdapter(
    private val getCurrentCfi: () -> String,
) : EPubReaderTTSAdapter {

    private val sentenceState = MutableStateFlow<Sentence?>(null)
    val sentenceFlow: StateFlow<Sentence?> = sentenceState.asStateFlow()

    /**
     * The supplied lambda runs on each read, so the name follows the reader's current position and
     * is never cached.
     */
    override val name: String
        get() = getCurrentCfi()

    override fun speak(sentence: Sentence) {
        sentenceState.value = sentence
    }

    override fun stop() {
        sentenceState.value = null
    }

    override fun release() {
        stop()
    }
}
