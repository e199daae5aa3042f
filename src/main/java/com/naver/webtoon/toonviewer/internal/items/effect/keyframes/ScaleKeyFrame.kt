/*
 * Drives a layer's scale across a keyframe span: applyStart assigns the interpolated scale
 * outright and records it, then each applyUpdate adds only the change since the last applied
 * value.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class ScaleKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
) : KeyFrame(fromPercent, toPercent, fromValue, toValue) {
    private var lastScale: Float = 0f

    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) {
        val scale = interpolate(percent)
        layerKeyframe.updateLayer { layer -> layer.scale = scale }
        lastScale = scale
    }

    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) {
        // Adding the difference rather than assigning keeps any other change made to layer.scale
        // in between; e.g. lastScale 1.0 and interpolated 1.5 add 0.5.
        val scaleDiff = interpolate(percent) - lastScale
        layerKeyframe.updateLayer { layer -> layer.scale += scaleDiff }
        lastScale += scaleDiff
    }
}
