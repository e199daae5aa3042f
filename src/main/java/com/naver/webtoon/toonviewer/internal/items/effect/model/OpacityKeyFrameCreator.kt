/*
 * Builds an OpacityKeyFrame from a pair of key-frame records. It passes the first record's
 * startFrame, the second's startFrame and both opacity values, but no size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.OpacityKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object OpacityKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> OpacityKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        info: CutSizeInfo,
    ): OpacityKeyFrame {
        // A null opacity defaults to 1f. For example, a from-opacity of 0.5 with a missing
        // to-opacity gives values 0.5 and 1f.
        return OpacityKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.opacity ?: 1f,
            toKeyFrameData.opacity ?: 1f
        )
    }
}
