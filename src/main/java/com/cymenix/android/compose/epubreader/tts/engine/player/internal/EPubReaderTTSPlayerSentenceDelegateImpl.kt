/*
 * Splits speech text nodes into sentences on demand and navigates them by speech index. The text
 * processor does the splitting, and getSentences keeps only the most recently split node in a
 * one-entry cache, which setTextNodes and clear reset. Navigation, prefetching and offset lookup
 * all build on that split. Lookup failures are passed to onError, not thrown.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.internal

import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.android.compose.epubreader.tts.engine.model.Sentence
import com.cymenix.android.compose.epubreader.tts.engine.model.SentenceInfo
import com.cymenix.android.compose.epubreader.tts.engine.player.exception.PlayerException
import com.cymenix.android.compose.epubreader.tts.engine.player.exception.PlayerFatalException
import com.cymenix.android.compose.epubreader.tts.engine.player.external.EPubReaderTTSPlayerSentenceDelegate
import com.cymenix.android.compose.epubreader.tts.engine.player.processor.EPubReaderTTSTextProcessor
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode

internal class EPubReaderTTSPlayerSentenceDelegateImpl(
    private val textProcessor: EPubReaderTTSTextProcessor,
    private val onError: (Exception) -> Unit,
) : EPubReaderTTSPlayerSentenceDelegate {

    private var textNodes: List<TTSSpeechNode> = listOf()
    /**
     * Holds one node at a time, so walking nodes in order splits each node once. Jumping back and
     * forth between two nodes re-splits them every time.
     */
    private var cachedTextNode: CachedProcessedTextNode? = null

    /**
     * Re-splits the node without the cache. An unknown node is reported as an error, while an
     * out-of-range sentence index just returns null.
     */
    override fun getSentence(index: EPubReaderTTSSpeechIndex): Sentence? {
        val textNode = textNodes.getOrNull(index.textNodeIndex)
        if (textNode == null) {
            onError(PlayerException("Cannot find a textNode(${index.textNodeIndex}/${textNodes.size - 1})."))
            return null
        }
        return textNode.createSentences().getOrNull(index.sentenceIndex)
    }

    /**
     * Within a node it steps back one sentence. At sentence 0 it scans earlier nodes for the last
     * sentence of the nearest non-empty one. For example, from (3,0), if node 2 has 4 sentences
     * the result is (2,3). If nodes 2 and 1 are empty and node 0 has 1 sentence, the result is
     * (0,0).
     */
    override fun getPreviousIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex? {
        if (index.textNodeIndex == 0 && index.sentenceIndex == 0) return null
        if (index.sentenceIndex != 0) return EPubReaderTTSSpeechIndex(index.textNodeIndex, index.sentenceIndex - 1)
        for (i in index.textNodeIndex - 1 downTo 0) {
            val sentences = getSentences(i)
            if (!sentences.isNullOrEmpty()) return EPubReaderTTSSpeechIndex(i, sentences.size - 1)
        }
        return null
    }

    override fun getNextIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex? {
        val sentences = getSentences(index.textNodeIndex) ?: return null
        // An index past the end also counts as last, so navigation cannot run beyond the node.
        val isLastSentence = index.sentenceIndex >= sentences.size - 1
        val isLastTextNode = index.textNodeIndex >= textNodes.size - 1
        return when {
            !isLastSentence -> {
                EPubReaderTTSSpeechIndex(index.textNodeIndex, index.sentenceIndex + 1)
            }
            isLastTextNode -> {
                null
            }
            else -> {
                // Skips empty nodes and returns the first sentence of the next non-empty one. For
                // example, from the last sentence of node 1, with node 2 empty, the result is
                // (3,0). If every later node is empty the result is null.
                for (i in index.textNodeIndex + 1..<textNodes.size) {
                    val sentences = getSentences(i)
                    if (sentences == null) {
                        onError(PlayerFatalException("Cannot find a textNode(${index.textNodeIndex}/${textNodes.size})."))
                        return null
                    }
                    if (sentences.isEmpty().not()) return EPubReaderTTSSpeechIndex(i, 0)
                }
                null
            }
        }
    }

    /**
     * The list starts with the sentence at the given index itself, so it includes the current
     * sentence.
     */
    override fun getPrefetchTexts(
        startTextNodeIndex: EPubReaderTTSSpeechIndex,
        prefetchSize: Int
    ): List<String> {
        if (prefetchSize <= 0) return listOf()
        val result = mutableListOf<String>()
        var nextIndex = startTextNodeIndex
        // Each step counts toward prefetchSize even when the sentence or its text is null, so the
        // list can hold fewer entries than requested. For example, with size 3 from (0,0), where
        // node 0 has 2 sentences and node 1 has 1, it visits (0,0), (0,1) and (1,0).
        repeat(prefetchSize) {
            val sentence = getSentence(nextIndex)
            if (sentence != null) {
                sentence.text?.let { result.add(it) }
            }
            val tmp = getNextIndex(nextIndex)
            if (tmp != null) {
                nextIndex = tmp
            } else {
                return result
            }
        }
        return result
    }

    /**
     * Replacing the nodes also drops the cache, so sentences from the old list are never returned
     * for the new one.
     */
    override fun setTextNodes(list: List<TTSSpeechNode>) {
        textNodes = list
        cachedTextNode = null
    }

    override fun getSentences(textNodeIndex: Int): List<Sentence>? {
        val textNode = textNodes.getOrNull(textNodeIndex) ?: return null
        val cached = cachedTextNode
        // The cache hit compares nodes with ==, so a different node that compares equal reuses the
        // cached sentences.
        if (cached != null && cached.textNode == textNode) {
            return cached.sentences
        }
        val sentences = textNode.createSentences()
        cachedTextNode = CachedProcessedTextNode(
            textNode = textNode,
            sentences = sentences,
        )
        return sentences
    }

    /**
     * Finds which sentence a character offset falls in by splitting both the whole text and the
     * text after the offset. The tail yields the last sentences of the whole text, so their count
     * gives the start index. For example, 5 whole sentences and 2 tail sentences give index 3.
     */
    override fun getSentenceInfo(textNodeIndex: Int, offset: Int): SentenceInfo? {
        val orgTextNode = textNodes.getOrNull(textNodeIndex) ?: return null
        val orgSentences = textProcessor.process(orgTextNode.text)
        val offsetProcessed = try {
            // An offset beyond the text makes removeRange throw. The error is reported and the
            // whole text is used instead.
            orgTextNode.text.removeRange(0..<offset).toString()
        } catch (e: Exception) {
            onError(PlayerException("OffsetProcessed Error: ${e.message}"))
            orgTextNode.text
        }
        val offsetSentences = textProcessor.process(offsetProcessed)
        val sentenceStartIndex = orgSentences.size - offsetSentences.size
        val orgTargetSentence = orgSentences.getOrNull(sentenceStartIndex)
        val targetSentence = offsetSentences.getOrNull(0)
        if (orgTargetSentence != null && targetSentence != null) {
            // For example, with offset 10 and a tail sentence whose highlight starts at 2, the
            // range starts at 12. It ends where the matching whole-text sentence ends.
            val range = IntRange(
                start = offset + targetSentence.highlightRange.first,
                endInclusive = orgTargetSentence.highlightRange.last,
            )
            return SentenceInfo(
                sentence = Sentence(
                    text = targetSentence.text,
                    range = range,
                    originalText = orgTargetSentence.originalText,
                    originalTextNode = orgTextNode,
                    slicedOffset = offset,
                ),
                sentenceIndex = sentenceStartIndex,
            )
        }
        return null
    }

    /**
     * Returns -1 when no nodes are loaded.
     */
    override fun getLastTextNodeIndex(): Int {
        return textNodes.size - 1
    }

    override fun clear() {
        textNodes = listOf()
        cachedTextNode = null
    }

    /**
     * Each sentence keeps a reference back to the node it came from, along with its highlight
     * range within that node's text.
     */
    private fun TTSSpeechNode.createSentences(): List<Sentence> {
        return textProcessor.process(text).map {
            Sentence(
                text = it.text,
                range = it.highlightRange,
                originalText = it.originalText,
                originalTextNode = this,
            )
        }
    }

    /**
     * A node paired with its split sentences, forming the single cache entry.
     */
    data class CachedProcessedTextNode(
        val textNode: TTSSpeechNode,
        val sentences: List<Sentence>,
    )
}
