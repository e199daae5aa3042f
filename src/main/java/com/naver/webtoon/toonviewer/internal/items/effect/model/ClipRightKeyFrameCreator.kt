/*
 * Builds a ClipRightKeyFrame from a pair of key-frame records plus the cut size. It passes, in
 * order, the first record's startFrame, the second's startFrame, both clipRight values and the
 * size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.ClipRightKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object ClipRightKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> ClipRightKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        sizeInfo: CutSizeInfo,
    ): ClipRightKeyFrame {
        // A null clipRight on either record becomes 0f, so a record without this field still
        // yields a frame instead of failing.
        return ClipRightKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.clipRight ?: 0f,
            toKeyFrameData.clipRight ?: 0f,
            sizeInfo
        )
    }
}
