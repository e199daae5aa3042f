/*
 * Collects one layer's position, size, transform, effects and key frames as mutable fields, and
 * turns them into a Layer once the cut size of its page is known.
 */
package com.naver.webtoon.toonviewer.internal.items

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.KeyFrame
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Layer
import com.naver.webtoon.toonviewer.items.effect.model.data.ResourceType

class LayerBuilder() {
    /**
     * Defaults to the text of a random double, so each builder gets its own id unless one is set.
     */
    var id = Math.random().toString()
    var type = ResourceType.IMAGE
    var imagePath: String? = null
    var startPositionTop = 0
    var startPositionLeft = 0
    var width = 0
    var height = 0

    val effectList = ArrayList<Effect>()
    var scale = 1f
    var rotate = 0f
    var opacity = 1f

    val keyFrameMap = HashMap<String, ArrayList<KeyFrame>>()

    /**
     * Integer sizes and positions become floats; PageBuilder passes in one CutSizeInfo that all
     * layers of a page share.
     */
    fun build(cutSizeInfo: CutSizeInfo): Layer {
        return Layer(
            id,
            type,
            imagePath,
            width.toFloat(),
            height.toFloat(),
            startPositionTop.toFloat(),
            startPositionLeft.toFloat(),
            scale,
            rotate,
            opacity,
            effectList,
            keyFrameMap,
            null,
            cutSizeInfo

        )

    }

}
