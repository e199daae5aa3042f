/*
 * Describes one effect layer in unscaled units, with its effects, string-keyed keyframe lists,
 * optional trigger and sizing. The scaled getters multiply by sizeInfo.scale on each call, so
 * changing that mutable scale changes their results.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

import android.net.Uri
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.keyframes.KeyFrame
import com.naver.webtoon.toonviewer.items.effect.model.data.ResourceType
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.util.Size

class Layer(
        val id: String?,
        val type: ResourceType,
        val imagePath: String?,
        val width: Float,
        val height: Float,
        val startPositionTop: Float,
        val startPositionLeft: Float,
        val scale: Float,
        val rotate: Float,
        val opacity: Float,
        val effectList: MutableList<Effect>,
        val keyFrameMap: HashMap<String, ArrayList<KeyFrame>>,
        val trigger: TriggerInfo?,
        val sizeInfo: CutSizeInfo
) {
    fun getScaledWidth() = width * this.sizeInfo.scale

    fun getScaledHeight() = height * this.sizeInfo.scale

    fun getScaledStartPositionTop() =  startPositionTop * this.sizeInfo.scale

    fun getScaledStartPositionLeft() = startPositionLeft * this.sizeInfo.scale

    /**
     * Returns null when imagePath is null. Scaling then dividing undoes the scale, so width 100.7
     * at scale 2 gives 201.4 / 2 = 100.7, truncated to 100; a zero scale gives NaN, which toInt
     * turns into 0.
     */
    fun toImageInfo(): ImageInfo? {
        return this.imagePath?.run {
            // image size is the unscaled layer size
            val imageWidth = (getScaledWidth() / this@Layer.sizeInfo.scale).toInt()
            val imageHeight = (getScaledHeight() / this@Layer.sizeInfo.scale).toInt()
            ImageInfo(Uri.parse(this@run), Size(imageWidth, imageHeight))
        }
    }
}
