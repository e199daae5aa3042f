/*
 * Builds a LeftKeyFrame from a pair of key-frame records plus the cut size. It passes, in order,
 * the first record's startFrame, the second's startFrame, both left values and the size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.LeftKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object LeftKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> LeftKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        sizeInfo: CutSizeInfo,
    ): LeftKeyFrame {
        // A null left on either record becomes 0f, so a record without this field still yields a
        // frame.
        return LeftKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.left ?: 0f,
            toKeyFrameData.left ?: 0f,
            sizeInfo
        )
    }
}
