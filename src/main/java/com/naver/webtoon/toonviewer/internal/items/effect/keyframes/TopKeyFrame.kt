/*
 * Moves a layer's vertical position across a keyframe span in the same pattern as scaling:
 * applyStart assigns layer.y from the interpolated value and records it, and applyUpdate shifts y
 * by the change since then. sizeInfo is only forwarded to the base class.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class TopKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
    sizeInfo: CutSizeInfo?,
) : KeyFrame(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private var lastTop: Float = 0f

    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) {
        val top = interpolate(percent)
        layerKeyframe.updateLayer { layer -> layer.y = top }
        lastTop = top
    }

    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) {
        // Example: lastTop 100 and interpolated 130 shift y by 30 and make lastTop 130, so any
        // other offset added to y in between is kept.
        val topDiff = interpolate(percent) - lastTop
        layerKeyframe.updateLayer { layer -> layer.y += topDiff }
        lastTop += topDiff
    }
}
