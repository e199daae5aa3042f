/*
 * Builds a ScaleKeyFrame from a pair of key-frame records. It passes the first record's
 * startFrame, the second's startFrame and both scale values, but no size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.ScaleKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object ScaleKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> ScaleKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        info: CutSizeInfo,
    ): ScaleKeyFrame {
        // A null scale defaults to 1f. For example, a from-scale of 2 with a missing to-scale
        // gives values 2 and 1f.
        return ScaleKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.scale ?: 1f,
            toKeyFrameData.scale ?: 1f
        )
    }
}
