/*
 * Keyframe that sets a layer's keyframe opacity to the interpolated value on start and on every
 * frame.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

/**
 * No sizeInfo is passed, so the scale is 1 and the from and to values are used unchanged.
 */
internal class OpacityKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float
) : KeyFrame(fromPercent, toPercent, fromValue, toValue) {
    private fun applyOpacityValue(layerKeyframe: LayerKeyframe, percent: Float) {
        val opacity = interpolate(percent)
        layerKeyframe.updateLayer { it.opacity.keyframeOpacity = opacity }
    }
    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) = applyOpacityValue(layerKeyframe, percent)
    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) = applyOpacityValue(layerKeyframe, percent)
}
