/*
 * Bundles the current speech node, its text range and node index, each nullable.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode

data class AutoReadState(
    val ttsSpeechNode: TTSSpeechNode?,
    val ttsRange: TtsRange?,
    val nodeIndex: Int?,
)
