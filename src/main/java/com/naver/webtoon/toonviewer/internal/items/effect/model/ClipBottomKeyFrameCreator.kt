/*
 * Builds a ClipBottomKeyFrame from a pair of key-frame records plus the cut size. It passes, in
 * order, the first record's startFrame, the second's startFrame, both clipBottom values and the
 * size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.ClipBottomKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object ClipBottomKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> ClipBottomKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        sizeInfo: CutSizeInfo,
    ): ClipBottomKeyFrame {
        // A null clipBottom on either record becomes 0f, so a record without this field still
        // yields a frame instead of failing.
        return ClipBottomKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.clipBottom ?: 0f,
            toKeyFrameData.clipBottom ?: 0f,
            sizeInfo
        )
    }
}
