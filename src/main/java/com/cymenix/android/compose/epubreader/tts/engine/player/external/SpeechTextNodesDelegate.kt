/*
 * Declares where speech text nodes for a CFI position come from, fetched by a suspending call,
 * plus a text lookup for a CFI and type. The native factory builds the in-process implementation
 * from three callbacks. These supply the contents file, whether the cover is showing, and the
 * current screen CFI.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.external

import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.tts.engine.player.internal.NativeSpeechTextNodesDelegateImpl
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo

interface SpeechTextNodesDelegate {
    suspend fun getSpeechTextNodes(cfi: String?): TTSSpeechNodeInfo?
    fun getSpeechText(cfi: String, type: NbooksUriType): String?

    companion object {
        fun native(
            getContentsFile: suspend () -> WebtoonEPubContentsFile?,
            getCurrentShowCover: () -> Boolean,
            getCurrentScreenCfi: () -> String?,
        ): SpeechTextNodesDelegate {
            return NativeSpeechTextNodesDelegateImpl(getContentsFile, getCurrentShowCover, getCurrentScreenCfi)
        }
    }
}
