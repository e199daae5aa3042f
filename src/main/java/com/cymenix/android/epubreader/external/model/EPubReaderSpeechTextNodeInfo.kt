/*
 * Holds a list of speech text nodes plus the current node's index and start offset.
 */
package com.cymenix.android.epubreader.external.model

data class EPubReaderSpeechTextNodeInfo(
    val list: List<EPubReaderSpeechTextNode>,
    val currentIndex: Int,
    val currentStartOffset: Int,
)
