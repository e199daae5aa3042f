/*
 * Converts the internal bridge speech-text node into the public speech-text node model by copying
 * ci, si, pi, ni, nt, t and cfi into the named fields.
 */
package com.cymenix.android.epubreader.external.model.mapper

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSpeechTextNodeVO

internal fun BridgeSpeechTextNodeVO.toEPubReaderSpeechTextNode(): EPubReaderSpeechTextNode =
    EPubReaderSpeechTextNode(
        chapterIndex = ci,
        spineIndex = si,
        partIndex = pi,
        nodeIndex = ni,
        nodeType = nt,
        text = t,
        cfi = cfi,
    )
