/*
 * Runs a layer's keyframe animations. On cut load every keyframe computes its speed. On each
 * scroll every list in the map is walked in order, and each frame updates against the scroll
 * percentage. Frames receive this, so they can write to the layer through updateLayer, which
 * passes on to LayerEvents.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.KeyFrame
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutEvents

class LayerKeyframe(
    private val layerEvents: LayerEvents,
    private val keyFrameMap: HashMap<String, ArrayList<KeyFrame>>
) : CutEvents {

    fun updateLayer(layerUpdate: (LayerState) -> Unit = {}) {
        layerEvents.updateLayer(layerUpdate)
    }

    override fun onCutLoad() {
        keyFrameMap.values.forEach { keyFrames ->
            keyFrames.forEach {
                it.calculateSpeed(this)
            }
        }
    }

    override fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean) {
        keyFrameMap.forEach { entity ->
            // each frame is updated together with the frame that precedes it in the list
            var afterFrame: KeyFrame? = null
            entity.value.forEachIndexed { index, beforeFrame ->
                beforeFrame.updateFrame(index, this, percentagePastBaseLine, afterFrame)
                afterFrame = beforeFrame
            }
        }
    }
}
