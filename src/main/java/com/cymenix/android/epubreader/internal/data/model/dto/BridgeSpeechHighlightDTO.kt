/*
 * Carries a serializable highlight request: the kind of highlight, the speech text node, and the
 * start and end offsets that bound the highlighted range.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 발화 하이라이트 파라미터.
 */
@Serializable
data class BridgeSpeechHighlightDTO(
    val type: HighlightType,
    val speechNodeInfo: EPubReaderSpeechTextNode,
    val startOffset: Int,
    val endOffset: Int,
) {
    @Serializable
    enum class HighlightType {
        @SerialName("tts")
        TTS,

        /**
         * Serialized as "autoPrompter" rather than the constant name PROMPT, so renaming the
         * constant leaves the wire value unchanged.
         */
        @SerialName("autoPrompter")
        PROMPT,
    }
}
