/*
 * Keyframe that moves the right edge of a layer's clip bounds; applyStart and applyUpdate share
 * one helper, so reapplying the start has the same effect as an update.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class ClipRightKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
    sizeInfo: CutSizeInfo?
) : KeyFrame(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private fun applyRightClip(layerKeyframe: LayerKeyframe, percent: Float) {
        // Outside the keyframe's percent range the value stays clamped at the from or to value, so
        // the edge holds still.
        val right = interpolate(percent).toInt()
        layerKeyframe.updateLayer { it.bounds.right = right }
    }
    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) = applyRightClip(layerKeyframe, percent)
    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) = applyRightClip(layerKeyframe, percent)
}
