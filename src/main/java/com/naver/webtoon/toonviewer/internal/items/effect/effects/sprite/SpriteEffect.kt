package com.naver.webtoon.toonviewer.internal.items.effect.effects.sprite

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector

/**
 * 스프라이트 Effect를 지원하는 Effect
 *
 *
 * @property repeatCount: 반복 횟수
 * @property duration: 시간
 * @property cutWidth: Sprite Image Item Layer의 잘림 크기(너비)
 * @property cutHeight: Sprite Image Item Layer의 잘림 크기(높이)
 * @property width: Sprite Image 크기(너비)
 * @property height: Sprite Image 크기(높이)
 * @property offsetX: Image 위치(X)
 * @property offsetY: Image 위치(Y)
 * @property imageUris: Sprite Image 목록
 */
internal class SpriteEffect : Effect() {
    override val effector: Effector by lazy { SpriteEffector(this) }

    val repeatCount: Int = 0
    val duration: Int = 0

    /**
     * The cut size is not scaled. It is the size requested from the image loader.
     */
    val cutWidth: Int = 0
    val cutHeight: Int = 0

    private val width: Int = 0
    private val height: Int = 0
    private val offsetX: Int = 0
    private val offsetY: Int = 0

    val imageUris: List<String> = emptyList()

    /**
     * The scale defaults to 1.0 without cutSizeInfo, and toInt drops fractions. For example,
     * height 101 at scale 1.5 gives 151.
     */
    fun getHeight(): Int {
        return (height * (cutSizeInfo?.scale ?: 1.0f)).toInt()
    }

    fun getOffsetX(): Int {
        return (offsetX * (cutSizeInfo?.scale ?: 1.0f)).toInt()
    }

    fun getOffsetY(): Int {
        return (offsetY * (cutSizeInfo?.scale ?: 1.0f)).toInt()
    }

    fun getWidth(): Int {
        return (width * (cutSizeInfo?.scale ?: 1.0f)).toInt()
    }
}
