/*
 * Exposes text-to-speech operations as an EPubReaderTTSAdapter backed by the bridge repository.
 * Node lookups ask the bridge for the sentence nodes at a location and repackage the reply as
 * external models. Highlight calls send either a TTS-typed highlight request or null to the
 * bridge. Clearing is a highlight call with no node.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.adapter.EPubReaderTTSAdapter
import com.cymenix.android.epubreader.external.delegate.EPubReaderTTSDelegate
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNodeInfo
import com.cymenix.android.epubreader.external.model.mapper.toEPubReaderSpeechTextNode
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeSpeechHighlightDTO
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository

internal class EPubReaderTTSDelegateImpl(
    private val bridgeRepository: BridgeRepository,
) : EPubReaderTTSDelegate {
    /**
     * The adapter is created once per delegate and reused for its lifetime, and every method
     * delegates to the same bridgeRepository.
     */
    override val adapter: EPubReaderTTSAdapter = object : EPubReaderTTSAdapter {
        override fun getSpeechTextNodeInfo(
            cfi: String?,
            onSuccess: (EPubReaderSpeechTextNodeInfo) -> Unit,
            onFail: (Exception) -> Unit,
        ) {
            // cfi is passed on unchanged and may be null. Each sentence in the reply is converted,
            // while currentIndex and currentStartOffset are kept as returned, so the caller knows
            // which sentence and offset the bridge reported.
            bridgeRepository.getSpeechTextNodes(
                cfi = cfi,
                onSuccess = {
                    onSuccess.invoke(
                        EPubReaderSpeechTextNodeInfo(
                            it.allSentences.map { it.toEPubReaderSpeechTextNode() },
                            it.currentIndex,
                            it.currentStartOffset,
                        ),
                    )
                },
                onFail = { exception ->
                    onFail.invoke(exception)
                }
            )
        }

        override fun setHighlight(
            textNode: EPubReaderSpeechTextNode?,
            startOffset: Int,
            endOffset: Int,
        ) {
            // A null textNode sends a null highlight, so startOffset and endOffset are dropped in
            // that case.
            bridgeRepository.setSpeechHighlight(
                if (textNode != null) {
                    BridgeSpeechHighlightDTO(
                        type = BridgeSpeechHighlightDTO.HighlightType.TTS,
                        speechNodeInfo = textNode,
                        startOffset = startOffset,
                        endOffset = endOffset,
                    )
                } else {
                    null
                }
            )
        }

        override fun clearHighlight() {
            // Because the node is null, the 0, 0 offsets never reach the bridge, and only a null
            // highlight is sent.
            setHighlight(null, 0, 0)
        }
    }
}
