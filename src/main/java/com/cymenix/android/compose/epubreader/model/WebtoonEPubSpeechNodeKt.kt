/*
 * Two-way, field-for-field conversion between the public speech node and the TTS module's node, so
 * neither side handles the other's type.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode

internal fun WebtoonEPubSpeechNode.toTtsSpeechNode(): TTSSpeechNode {
    return TTSSpeechNode(
        chapterIndex = chapterIndex,
        spineIndex = spineIndex,
        partIndex = partIndex,
        nodeIndex = nodeIndex,
        nodeType = nodeType,
        text = text,
        cfi = cfi,
    )
}

/**
 * Despite its name, this reads a TTSSpeechNode and builds the public node.
 */
internal fun TTSSpeechNode.fromTtsSpeechNode(): WebtoonEPubSpeechNode {
    return WebtoonEPubSpeechNode(
        chapterIndex = chapterIndex,
        spineIndex = spineIndex,
        partIndex = partIndex,
        nodeIndex = nodeIndex,
        nodeType = nodeType,
        text = text,
        cfi = cfi,
    )
}
