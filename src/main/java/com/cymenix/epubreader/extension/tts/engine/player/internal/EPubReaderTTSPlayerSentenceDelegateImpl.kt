/*
 * Resolves TTS speech positions, each a text node index plus a sentence index, over a submitted
 * list of text nodes. Each node is split into sentences by the injected text processor. Until
 * submitTextNodeList is called the node list is empty, so every lookup fails; it and clear reset
 * both the list and a one-entry cache holding the sentences of the last node split by
 * getSentenceList. getNextIndex and getPrevIndex go through getSentenceList, so repeated lookups
 * in one node reuse the cache, while getSentence and getSlicedSentenceByOffset call the processor
 * directly. Lookup failures are mostly reported through onError and return null rather than
 * throwing.
 */
package com.cymenix.epubreader.extension.tts.engine.player.internal

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex
import com.cymenix.epubreader.extension.tts.engine.model.Sentence
import com.cymenix.epubreader.extension.tts.engine.model.SentenceInfo
import com.cymenix.epubreader.extension.tts.engine.player.exception.PlayerException
import com.cymenix.epubreader.extension.tts.engine.player.exception.PlayerFatalException
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayerSentenceDelegate
import com.cymenix.epubreader.extension.tts.engine.player.processor.EPubReaderTTSTextProcessor

/**
 * Implementation of [EPubReaderTTSPlayerSentenceDelegate].
 */
internal class EPubReaderTTSPlayerSentenceDelegateImpl(
    private val textProcessor: EPubReaderTTSTextProcessor,
    private val onError: (Exception) -> Unit,
) : EPubReaderTTSPlayerSentenceDelegate {
    /**
     * The cache hit test compares nodes with ==, so equal nodes at different indices share one
     * entry.
     */
    data class CachedProcessedTextNode(
        val textNode: EPubReaderSpeechTextNode,
        val sentences: List<Sentence>,
    )

    private var textNodes: List<EPubReaderSpeechTextNode> = emptyList()
    /**
     * Any getSentenceList call for a different node replaces this entry.
     */
    private var cachedProcessedTextNode: CachedProcessedTextNode? = null

    private fun splitIntoSentences(textNode: EPubReaderSpeechTextNode): List<Sentence> {
        return textProcessor.process(textNode.text)
            .map { processedText ->
                Sentence(
                    processedText.text,
                    processedText.highlightRange,
                    processedText.originalText,
                    textNode,
                )
            }
    }

    override fun clear() {
        textNodes = emptyList()
        cachedProcessedTextNode = null
    }

    override fun getLastTextNodeIndex(): Int {
        // Returns -1 when no nodes are submitted.
        return textNodes.size - 1
    }

    override fun getNextIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex? {
        val sentenceList = getSentenceList(index.textNodeIndex)
            ?: run {
                onError(PlayerFatalException("Cannot find a textNode(${index.textNodeIndex}/${textNodes.size})."))
                return null
            }
        // With 3 sentences, sentenceIndex 1 advances to 2, while 2 falls through to the next node.
        val isNextSentencePresent = index.sentenceIndex < sentenceList.size - 1
        val isNextTextNodePresent = index.textNodeIndex < textNodes.size - 1
        return when {
            isNextSentencePresent -> {
                // Move to next sentence in the same textNode.
                EPubReaderTTSSpeechIndex(index.textNodeIndex, index.sentenceIndex + 1)
            }
            // Nodes whose sentence list is empty are skipped; if every later node is empty the
            // result is null, as at the last sentence.
            isNextTextNodePresent -> {
                // Move to first sentence in the next non-empty textNode.
                (index.textNodeIndex + 1 until textNodes.size)
                    .firstNotNullOfOrNull { nextTextNodeIndex ->
                        (getSentenceList(nextTextNodeIndex)
                            ?: run {
                                onError(PlayerFatalException("Cannot find a textNode(${index.textNodeIndex}/${textNodes.size})."))
                                // This return exits getNextIndex itself, not only the lambda.
                                return null
                            })
                            .takeIf { sentenceList ->
                                sentenceList.isNotEmpty()
                            }
                            ?.run {
                                EPubReaderTTSSpeechIndex(nextTextNodeIndex, 0)
                            }
                    }
            }
            else -> {
                null
            }
        }
    }

    override fun getPrevIndex(index: EPubReaderTTSSpeechIndex): EPubReaderTTSSpeechIndex? {
        // Position (0, 0) has no predecessor.
        val isFirst = index.textNodeIndex == 0 && index.sentenceIndex == 0
        if (isFirst) {
            return null
        }
        return when {
            // Scans backward for the nearest node with sentences and lands on its last one; from
            // (3, 0) with node 2 empty and node 1 holding 4 sentences, the result is (1, 3). It is
            // null if every earlier node is empty.
            index.sentenceIndex == 0 -> {
                (index.textNodeIndex - 1 downTo 0).firstNotNullOfOrNull { prevTextNodeIndex ->
                    getSentenceList(prevTextNodeIndex)
                        ?.takeIf { sentenceList ->
                            sentenceList.isNotEmpty()
                        }
                        ?.run {
                            EPubReaderTTSSpeechIndex(prevTextNodeIndex, lastIndex)
                        }
                }
            }
            else -> {
                EPubReaderTTSSpeechIndex(index.textNodeIndex, index.sentenceIndex - 1)
            }
        }
    }

    override fun getSentence(index: EPubReaderTTSSpeechIndex): Sentence? {
        val textNode = textNodes.getOrNull(index.textNodeIndex)
            ?: run {
                onError(PlayerException("Cannot find a textNode(${index.textNodeIndex}/${textNodes.size - 1})."))
                return null
            }
        // Splits the node afresh on every call, bypassing the cache; an out-of-range sentenceIndex
        // yields null without calling onError.
        return splitIntoSentences(textNode)
            .getOrNull(index.sentenceIndex)
    }

    /**
     * Returns cached sentences when the node at textNodeIndex equals the cached node; otherwise
     * splits it and stores the result. It returns null only for an out-of-range index, after
     * reporting a fatal error.
     */
    override fun getSentenceList(textNodeIndex: Int): List<Sentence>? {
        return textNodes.getOrNull(textNodeIndex)
            ?.takeIf { textNode ->
                // cachedProcessedTextNode holds the textNode and the sentences of the last textNode
                // processed. If textNode is already cached, return the stored sentences.
                cachedProcessedTextNode?.textNode?.run {
                    textNode == this
                } == true
            }
            ?.run {
                // This return exits getSentenceList, so the branch below runs only on a cache miss
                // or a missing node.
                return cachedProcessedTextNode?.sentences
            }
            ?: run {
                // If textNode is not yet cached, process the text.
                textNodes.getOrNull(textNodeIndex)?.also { textNode ->
                    cachedProcessedTextNode = CachedProcessedTextNode(textNode, splitIntoSentences(textNode))
                }?.run {
                    cachedProcessedTextNode?.sentences
                } ?: run {
                    onError(PlayerFatalException("Cannot find a textNode(${textNodeIndex}/${textNodes.size - 1})."))
                    return null
                }
            }
    }

    /**
     * Finds the sentence containing a character offset by comparing the sentence count of the full
     * text with that of the text after the offset.
     */
    override fun getSlicedSentenceByOffset(textNodeIndex: Int, offset: Int): SentenceInfo? {
        val textNode = textNodes.getOrNull(textNodeIndex)
            ?: run {
                onError(
                    PlayerException("Cannot find a textNode(${textNodeIndex}/${textNodes.size - 1}).")
                )
                return null
            }
        val sentences = textProcessor.process(textNode.text)
        // An offset outside the text makes removeRange throw; the error is reported and the whole
        // text is used as the remainder.
        val restText = try {
            textNode.text
                .removeRange(0 until offset)
                .toString()
        } catch (e: Exception) {
            onError(
                PlayerException("OffsetProcessed Error: ${e.message}")
            )
            textNode.text
        }
        val restSentences = textProcessor.process(restText)

        // Sentences wholly before the offset are missing from the remainder, so the count
        // difference indexes the sentence the offset falls in; 3 full sentences and 2 remaining
        // give index 1.
        val processedTextIndex = sentences.size - restSentences.size
        val restProcessedText = sentences.getOrNull(processedTextIndex)
        val offsetProcessedText = restSentences.getOrNull(0)

        // The result is null when the remainder has no sentences or the computed index is past the
        // full list.
        if (restProcessedText == null || offsetProcessedText == null) {
            return null
        }

        // The start maps the remainder's first sentence back to full-text coordinates; the end is
        // the full sentence's end. With offset 6 and a remainder sentence starting at 0, the start
        // is 6.
        val offsetHighlightRange = IntRange(
            offset + offsetProcessedText.highlightRange.first,
            restProcessedText.highlightRange.last,
        )
        val offsetSentence = Sentence(
            text = offsetProcessedText.text,
            range = offsetHighlightRange,
            originalText = restProcessedText.originalText,
            originalTextNode = textNode,
            slicedOffset = offset,
        )

        // The index refers to the full node's sentence list, not the remainder's.
        return SentenceInfo(offsetSentence, processedTextIndex)
    }

    override fun submitTextNodeList(list: List<EPubReaderSpeechTextNode>) {
        textNodes = list
        // The old cached node may not belong to the new list.
        cachedProcessedTextNode = null
    }
}
