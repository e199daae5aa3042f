/*
 * Keyframe that animates the top edge of a layer's clip bounds, writing the absolute interpolated
 * value on start and on every update.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class ClipTopKeyFrame constructor(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
    sizeInfo: CutSizeInfo?
) : KeyFrame(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private fun applyTopClip(layerKeyframe: LayerKeyframe, percent: Float) {
        // Example: values 0 to 200 over percents 0.0 to 0.5 give a speed of 400, so percent 0.25
        // sets top to 100.
        val top = interpolate(percent).toInt()
        layerKeyframe.updateLayer { it.bounds.top = top }
    }
    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) = applyTopClip(layerKeyframe, percent)
    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) = applyTopClip(layerKeyframe, percent)
}
