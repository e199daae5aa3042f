/*
 * Keyframe that animates the bottom edge of a layer's clip bounds, moving it linearly between the
 * scaled from and to values as the percent advances.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class ClipBottomKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
    sizeInfo: CutSizeInfo?
) : KeyFrame(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private fun applyBottomClip(layerKeyframe: LayerKeyframe, percent: Float) {
        // Truncated toward zero to whole pixels, so an interpolated 12.9 becomes 12.
        val bottom = interpolate(percent).toInt()
        layerKeyframe.updateLayer { it.bounds.bottom = bottom }
    }
    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) = applyBottomClip(layerKeyframe, percent)
    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) = applyBottomClip(layerKeyframe, percent)
}
