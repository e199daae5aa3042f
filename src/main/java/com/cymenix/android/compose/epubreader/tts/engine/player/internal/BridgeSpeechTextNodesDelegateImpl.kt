/*
 * Supplies speech text nodes by asking the web view for the given CFI, suspending until it
 * answers, and converting the result to speech node info.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.internal

import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.model.toTtsSpeechNodeInfo
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo

internal class BridgeSpeechTextNodesDelegateImpl(
    private val epubWebView: EPubWebView
) : SpeechTextNodesDelegate {
    override suspend fun getSpeechTextNodes(cfi: String?): TTSSpeechNodeInfo? {
        return epubWebView
            .awaitCfi(cfi)
            .toTtsSpeechNodeInfo()
    }

    /**
     * Always returns null, so this source gives no direct text for any CFI.
     */
    override fun getSpeechText(cfi: String, type: NbooksUriType): String? = null
}
