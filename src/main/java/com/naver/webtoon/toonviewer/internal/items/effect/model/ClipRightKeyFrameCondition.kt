/*
 * Returns the given key frame unchanged when its clipRight is non-null, and null otherwise, so it
 * can act as a filter.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData

internal object ClipRightKeyFrameCondition : (KeyFrameData) -> KeyFrameData? {
    override fun invoke(keyFrameData: KeyFrameData): KeyFrameData? {
        return keyFrameData.takeIf { keyFrame -> keyFrame.clipRight != null }
    }
}
