/*
 * Shows sprite frames on a layer one at a time for a Repeatable driver, which gets the effect's
 * duration as delayMillis. Each shouldRepeat call displays the current frame and advances the
 * index, counting passes when the repeat count is finite. A frame's drawable comes from the
 * per-URI cache, or from an image-loader request whose callbacks fill that cache and the status
 * map. The layer takes the scaled frame size and offset at construction and whenever an image is
 * applied.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.sprite

import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Repeatable
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerState
import com.naver.webtoon.toonviewer.resource.Resource
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.util.Size

/**
 * 스프라이트 이미지를 통한 Sprite Effect
 *
 * Repeatable을 구현하여 Image List를 통한 이펙트를 수행합니다.
 */
internal class RepeatSpriteEffect(
    layerEffect: LayerEffect,
    effector: SpriteEffector,
    private val resourceLoader: ResourceLoader?
) : Repeatable {

    private val layerEffect: LayerEffect = layerEffect

    private val duration: Long = effector.effect.duration.toLong()

    private val repeatCount: Int = effector.effect.repeatCount

    private val imageUris: List<String> = effector.effect.imageUris

    private val drawableCache = hashMapOf<String, Drawable?>()

    private val statusMap = hashMapOf<String, Resource.Status>()

    private val frameWidth: Int = effector.effect.getWidth()
    private val frameHeight: Int = effector.effect.getHeight()

    private val cutWidth: Int = effector.effect.cutWidth
    private val cutHeight: Int = effector.effect.cutHeight

    private val offsetX: Int = effector.effect.getOffsetX()
    private val offsetY: Int = effector.effect.getOffsetY()

    private var playedCount = 0

    private var currentIndex = 0

    init {
        applyLayout(layerEffect.layerState)
    }

    private fun applyLayout(layer: LayerState) {
        // A layer already at frame size counts as laid out, so the offset is not reapplied.
        if (layer.width == frameWidth && layer.height == frameHeight) {
            return
        }

        layer.x = offsetX.toFloat()
        layer.y = offsetY.toFloat()

        layer.size = Size(frameWidth, frameHeight)
    }

    private fun loadImage(imageUri: String) {
        // Resource 자원이 정상적으로 Load 되어있을 때만 이미지 Load 요청 처리
        if (layerEffect.layerEvent.resourceStatus != Resource.Status.Success) {
            return
        }

        // A null entry, from a failed or never-made request, falls through to the next branch, so
        // failed frames are requested again.
        if (drawableCache[imageUri] != null) {
            drawableCache[imageUri]?.let { drawable ->
                layerEffect.updateLayer { layer ->
                    layer.image = drawable
                    applyLayout(layer)
                }
            } ?: return
        } else if (statusMap[imageUri] != Resource.Status.Progress) {

            val uri = Uri.parse(imageUri)
            val size = Size(cutWidth, cutHeight)

            val imageInfo = ImageInfo(uri, size)

            // Set before requesting, so ticks that arrive ahead of the callback skip a duplicate
            // request. With no loader, the status stays Progress until preload clears it.
            statusMap[imageUri] = Resource.Status.Progress

            // The success lambda shows and caches the drawable, the failure lambda records Fail,
            // and the third lambda clears the layer image.
            resourceLoader?.imageLoader?.load(
                imageInfo,
                imageInfo.size,
                layerEffect.cutSetting.contentInfo,
                { drawable, _ ->
                    layerEffect.updateLayer { layer ->
                        layer.image = drawable
                        applyLayout(layer)
                    }

                    drawableCache[imageUri] = drawable
                    statusMap[imageUri] = Resource.Status.Success
                },
                { _, _ ->
                    drawableCache[imageUri] = null
                    statusMap[imageUri] = Resource.Status.Fail
                },
                {
                    layerEffect.updateLayer { layer ->
                        layer.image = null
                    }
                }
            )
        }
    }

    override val messageWhat: Int get() {
        // 스프라이트 반복 타입
        return 3
    }

    override val delayMillis: Long get() = duration

    override fun shouldRepeat(): Boolean {
        if (imageUris.isEmpty() || imageUris.size - 1 < currentIndex) {
            return false
        }

        // -1: 무한 반복
        if (repeatCount != -1) {
            // Example with 3 frames and repeatCount 2: ticks show 0, 1, 2 (pass 1), then 0, 1, and
            // 2 ends pass 2 and returns false, leaving the index at 2. A count of 0 or 1 both stop
            // after one pass.
            if (currentIndex >= imageUris.size - 1) {
                playedCount++

                if (playedCount >= repeatCount) {
                    loadImage(imageUris[currentIndex])
                    return false
                }
            }
        }

        loadImage(imageUris[currentIndex])

        // After the last frame the index wraps back to 0.
        currentIndex = (currentIndex + 1) % imageUris.size
        return true
    }

    fun restart() {
        // Frame 0 is shown now and again on the next shouldRepeat call, because the index is not
        // advanced here.
        currentIndex = 0
        playedCount = 0

        loadImage(imageUris[currentIndex])
    }

    /**
     * This cancels pending loads for every frame and clears their Progress status, so a later
     * loadImage requests them again. Each ImageInfo is keyed by URI and cut size, the same as in
     * the load requests.
     */
    fun preload() {
        imageUris.forEach { uri ->
            val imageInfo = ImageInfo(Uri.parse(uri), Size(cutWidth, cutHeight))
            resourceLoader?.imageLoader?.cancel(imageInfo)
            if (statusMap[uri] == Resource.Status.Progress) statusMap.remove(uri)
        }
    }

    companion object
}
