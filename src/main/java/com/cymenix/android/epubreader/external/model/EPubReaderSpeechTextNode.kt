/*
 * Serializable record of one text node for speech, with its reader indices, type and CFI.
 */
package com.cymenix.android.epubreader.external.model

import kotlinx.serialization.Serializable

@Serializable
data class EPubReaderSpeechTextNode(
    val chapterIndex: Int,
    val spineIndex: Int,
    val partIndex: Int,
    val nodeIndex: Int,
    val nodeType: Int,
    val text: String,
    val cfi: String,
)
