/*
 * Declares how a player walks text as sentences. Nodes are loaded with setTextNodes, and each
 * sentence is addressed by a speech index made of a text node position and a sentence position.
 * Callers step backward or forward, gather upcoming texts for prefetching, or find the sentence at
 * a character offset. clear drops the loaded nodes.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.external

import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence
import com.cymenix.android.compose.epubreader.tts.engine.model.SentenceInfo
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode

interface EPubReaderTTSPlayerSentenceDelegate {
    fun getSentence(index: EPubReaderTTSSpeechIndex): Sentence?
    fun getPreviousIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex?
    fun getNextIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex?
    fun getPrefetchTexts(index: EPubReaderTTSSpeechIndex, prefetchSize: Int): List<String>
    fun setTextNodes(list: List<TTSSpeechNode>)
    fun getSentences(textNodeIndex: Int): List<Sentence>?
    fun getSentenceInfo(textNodeIndex: Int, offset: Int): SentenceInfo?
    fun getLastTextNodeIndex(): Int
    fun clear()
}
