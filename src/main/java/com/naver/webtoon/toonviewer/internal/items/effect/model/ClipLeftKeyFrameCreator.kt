/*
 * Builds a ClipLeftKeyFrame from a pair of key-frame records plus the cut size. It passes, in
 * order, the first record's startFrame, the second's startFrame, both clipLeft values and the size
 * info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.ClipLeftKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object ClipLeftKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> ClipLeftKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        sizeInfo: CutSizeInfo,
    ): ClipLeftKeyFrame {
        // A null clipLeft on either record becomes 0f, so a record without this field still yields
        // a frame instead of failing.
        return ClipLeftKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.clipLeft ?: 0f,
            toKeyFrameData.clipLeft ?: 0f,
            sizeInfo
        )
    }
}
