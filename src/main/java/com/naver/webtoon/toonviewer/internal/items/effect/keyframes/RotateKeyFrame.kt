/*
 * Keyframe that rotates a layer, setting the interpolated rotation on start and afterwards adding
 * only the change since the previous frame.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class RotateKeyFrame(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float
) : KeyFrame(fromPercent, toPercent, fromValue, toValue) {

    /**
     * Last rotation this keyframe applied; applyStart resets it, so each change is measured from
     * the start value.
     */
    private var lastRotation = 0f

    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) {
        val rotation = interpolate(percent)
        layerKeyframe.updateLayer { it.rotation = rotation }
        lastRotation = rotation
    }

    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) {
        val rotationChange = interpolate(percent) - lastRotation
        layerKeyframe.updateLayer { it.rotation += rotationChange }
        lastRotation += rotationChange
    }
}
