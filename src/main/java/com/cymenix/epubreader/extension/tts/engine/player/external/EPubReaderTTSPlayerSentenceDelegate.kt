/*
 * Declares how sentences are built and navigated from submitted text nodes. An
 * EPubReaderTTSSpeechIndex addresses a sentence, and next and previous lookups step between
 * indices. Nullable returns let callers detect the ends or missing entries.
 */
package com.cymenix.epubreader.extension.tts.engine.player.external

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.epubreader.extension.tts.engine.model.Sentence
import com.cymenix.epubreader.extension.tts.engine.model.SentenceInfo

interface EPubReaderTTSPlayerSentenceDelegate {
    fun submitTextNodeList(list: List<EPubReaderSpeechTextNode>)
    fun clear()
    /**
     * The nullable result lets an implementation report an index that has no sentence.
     */
    fun getSentence(index: EPubReaderTTSSpeechIndex): Sentence?
    fun getNextIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex?
    fun getPrevIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex?
    fun getSentenceList(textNodeIndex: Int): List<Sentence>?
    fun getSlicedSentenceByOffset(textNodeIndex: Int, offset: Int): SentenceInfo?
    fun getLastTextNodeIndex(): Int
}
