/*
 * Declares text-to-speech hooks: a CFI resolves asynchronously to speech node info through success
 * or failure callbacks, and an offset range of a node can be highlighted or cleared.
 */
package com.cymenix.android.epubreader.external.adapter

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNodeInfo

interface EPubReaderTTSAdapter {

    fun getSpeechTextNodeInfo(
        cfi: String?,
        onSuccess: (EPubReaderSpeechTextNodeInfo) -> Unit,
        onFail: (error: Exception) -> Unit,
    )

    fun setHighlight(textNode: EPubReaderSpeechTextNode?, startOffset: Int, endOffset: Int)

    fun clearHighlight()
}
