/*
 * Keyframe that animates the left edge of a layer's clip bounds; both the start and the per-frame
 * updates write the absolute interpolated value.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class ClipLeftKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
    sizeInfo: CutSizeInfo?
) : KeyFrame(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private fun applyLeftClip(layerKeyframe: LayerKeyframe, percent: Float) {
        // Values are multiplied by sizeInfo's scale, or by 1 when it is absent, so a value of 100
        // at scale 1.5 clips at 150.
        val left = interpolate(percent).toInt()
        layerKeyframe.updateLayer { it.bounds.left = left }
    }
    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) = applyLeftClip(layerKeyframe, percent)
    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) = applyLeftClip(layerKeyframe, percent)
}
