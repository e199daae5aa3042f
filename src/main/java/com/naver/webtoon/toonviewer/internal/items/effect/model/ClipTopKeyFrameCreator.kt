/*
 * Builds a ClipTopKeyFrame from a pair of key-frame records plus the cut size. It passes, in
 * order, the first record's startFrame, the second's startFrame, both clipTop values and the size
 * info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.ClipTopKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object ClipTopKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> ClipTopKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        sizeInfo: CutSizeInfo,
    ): ClipTopKeyFrame {
        // A null clipTop on either record becomes 0f, so a record without this field still yields
        // a frame instead of failing.
        return ClipTopKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.clipTop ?: 0f,
            toKeyFrameData.clipTop ?: 0f,
            sizeInfo
        )
    }
}
