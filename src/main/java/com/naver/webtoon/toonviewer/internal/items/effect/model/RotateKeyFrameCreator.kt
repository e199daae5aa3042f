/*
 * Builds a RotateKeyFrame from a pair of key-frame records. It passes the first record's
 * startFrame, the second's startFrame and both rotate values, but no size info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.RotateKeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object RotateKeyFrameCreator :
    (KeyFrameData, KeyFrameData, CutSizeInfo) -> RotateKeyFrame {
    override fun invoke(
        fromKeyFrameData: KeyFrameData,
        toKeyFrameData: KeyFrameData,
        info: CutSizeInfo,
    ): RotateKeyFrame {
        // There is no default here: both records must carry a non-null rotate, as those passing
        // RotateKeyFrameCondition do, or a NullPointerException is thrown.
        return RotateKeyFrame(
            fromKeyFrameData.startFrame,
            toKeyFrameData.startFrame,
            fromKeyFrameData.rotate!!,
            toKeyFrameData.rotate!!
        )
    }
}
