/*
 * Builds the TTS node list by converting each node in order; currentIndex and currentStartOffset
 * pass through unchanged and unchecked.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo

internal fun WebtoonEPubSpeechTextNodeInfo.toTtsSpeechNodeInfo(): TTSSpeechNodeInfo {
    return TTSSpeechNodeInfo(
        nodes = nodes.map { it.toTtsSpeechNode() },
        currentIndex = currentIndex,
        currentStartOffset = currentStartOffset,
    )
}
