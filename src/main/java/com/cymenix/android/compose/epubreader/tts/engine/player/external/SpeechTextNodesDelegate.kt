package com.cymenix.android.compose.epubreader.tts.engine.player.external

import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.tts.engine.player.internal.NativeSpeechTextNodesDelegateImpl
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo
import java.nio.ByteBuffer

interface SpeechTextNodesDelegate {
    suspend fun getSpeechTextNodes(cfi: String): TTSSpeechNodeInfo?
    fun getSpeechText(cfi: String, type: NbooksUriType): String?

    companion object {
        // Passes the content, cover flag and current screen CFI as functions, so the delegate can
        // read them when it needs them.
        fun native(
            getContentsFile: (String) -> ByteBuffer?,
            getCurrentShowCover: () -> Boolean,
            getCurrentScreenCfi: () -> String?,
        ): SpeechTextNodesDelegate {
            return NativeSpeechTextNodesDelegateImpl(getContentsFile, getCurrentShowCover, getCurrentScreenCfi)
        }
    }
}
