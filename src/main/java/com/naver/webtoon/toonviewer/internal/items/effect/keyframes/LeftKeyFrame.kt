/*
 * Keyframe that moves a layer's x position, setting it directly on start and afterwards adding
 * only the change from one frame to the next.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe

internal class LeftKeyFrame constructor(
    fromPercent: Float,
    toPercent: Float,
    fromValue: Float,
    toValue: Float,
    sizeInfo: CutSizeInfo?
) : KeyFrame(fromPercent, toPercent, fromValue, toValue, sizeInfo) {

    private var lastLeft = 0f

    override fun applyStart(layerKeyframe: LayerKeyframe, percent: Float) {
        val left = interpolate(percent)
        layerKeyframe.updateLayer { it.x = left }
        lastLeft = left
    }

    override fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float) {
        // Adding the difference from lastLeft keeps any other change made to x between frames; for
        // example, lastLeft 10 and an interpolated 25 add 15.
        val leftChange = interpolate(percent) - lastLeft
        layerKeyframe.updateLayer { it.x += leftChange }
        lastLeft += leftChange
    }
}
