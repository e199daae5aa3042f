/*
 * Builds a TopKeyFrame from a pair of key-frame records plus the cut size. It passes, in order,
 * the first record's startFrame, the second's startFrame, both top values and the size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.TopKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object TopKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> TopKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        sizeInfo: CutSizeInfo
    ): TopKeyFrame {
        // A null top on either record becomes 0f, so a record without this field still yields a
        // frame.
        return TopKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.top ?: 0f,
            toKeyFrameData.top ?: 0f,
            sizeInfo
        )
    }
}
