/*
 * Runs a sprite effect through one RepeatSpriteEffect and the RepeatEffector driving it. onReset
 * requests every frame with no-op callbacks, calls preload on the previous RepeatSpriteEffect,
 * releases the old effector and then builds a fresh pair. onAnimate restarts the driver, and
 * onPending stops it and rewinds to frame 0. onPause stops it, and onClear releases it and calls
 * preload.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.sprite

import android.net.Uri
import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.effect.effects.RepeatEffector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.util.Size

/**
 * 스프라이트 이미지를 통한 Sprite Effect
 *
 * RepeatSpriteEffect를 통해 이펙트를 수행
 *
 */
internal class SpriteEffector(val effect: SpriteEffect) : Effector() {

    private var repeatEffect: RepeatSpriteEffect? = null
    private var repeatEffector: RepeatEffector? = null

    override fun onReset(layerEffect: LayerEffect) {
        effect.imageUris.forEach { uri ->
            val imageInfo = ImageInfo(Uri.parse(uri), Size(effect.cutWidth, effect.cutHeight))

            // Results are ignored here; RepeatSpriteEffect asks for the same ImageInfo again when
            // it shows each frame.
            resourceLoader?.imageLoader?.load(
                imageInfo,
                imageInfo.size,
                layerEffect.cutSetting.contentInfo,
                { _, _ -> },
                { _, _ -> },
                { }
            )
        }

        repeatEffect?.preload()

        val repeatEffect = RepeatSpriteEffect(layerEffect, this, resourceLoader)

        repeatEffector?.release()
        repeatEffector = RepeatEffector(repeatEffect)
        this.repeatEffect = repeatEffect
    }

    override fun onPending(layerEffect: LayerEffect, percent: Float) {
        repeatEffector?.stop()
        repeatEffect?.restart()
    }

    override fun onClear(layerEffect: LayerEffect) {
        repeatEffector?.release()
        repeatEffect?.preload()
    }

    /**
     * This is the same gate as in SpinEffector: the effect runs unless status is NONE and the
     * repeat count is finite.
     */
    override fun onAnimate(layerEffect: LayerEffect, percent: Float) {
        // -1: 무한 반복
        if (effect.status != EffectStatus.NONE ||
            effect.repeatCount == -1
        ) {
            // Playback continues from the current frame index, which only onPending's restart or a
            // new onReset sets back to 0.
            repeatEffector?.stop()
            repeatEffector?.start()
        }
    }

    override fun onPause(layerEffect: LayerEffect) {
        repeatEffector?.stop()
    }

    override fun onUpdate(layerEffect: LayerEffect, percent: Float) = Unit
}
