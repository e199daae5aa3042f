package com.cymenix.android.epubreader.external.model.mapper

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSpeechTextNodeVO

/**
 * Copies each short bridge field one to one into the public speech text node, for example ci into
 * chapterIndex and t into nodeText.
 */
fun BridgeSpeechTextNodeVO.toEPubReaderSpeechTextNode(): EPubReaderSpeechTextNode =
    EPubReaderSpeechTextNode(
        chapterIndex = ci,
        spineIndex = si,
        paragraphIndex = pi,
        nodeIndex = ni,
        nodeTotal = nt,
        nodeText = t,
        cfi = cfi,
    )
