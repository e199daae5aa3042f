/*
 * Drives a RepeatShakeEffect through a RepeatEffector in response to the effect's lifecycle
 * callbacks. onReset has to run first, because every other callback works through the nullable
 * pair it creates. Pending and pause stop the repetition, and animate restarts it.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.shake

import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.effect.effects.RepeatEffector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect

class ShakeEffector(private val effect: ShakeEffect) : Effector() {

    private var repeatEffect: RepeatShakeEffect? = null
    private var repeatEffector: RepeatEffector? = null

    override fun onReset(layerEffect: LayerEffect) {
        val repeatEffect = RepeatShakeEffect(layerEffect, effect)
        // Each reset builds a fresh shake for the given layer and releases the previous
        // RepeatEffector before replacing it.
        repeatEffector?.release()
        repeatEffector = RepeatEffector(repeatEffect)
        this.repeatEffect = repeatEffect
    }

    override fun onUpdate(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
    }

    override fun onPending(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
        repeatEffector?.stop()
        // The counters go back to the first frame, so the next start replays the shake from its
        // beginning.
        repeatEffect?.reset()
    }

    override fun onClear(layerEffect: LayerEffect) {
        repeatEffector?.release()
    }

    override fun onAnimate(
        layerEffect: LayerEffect,
        durationPercent: Float,
    ) {
        // An endless shake (-1) restarts even when status is NONE. Stopping before starting
        // restarts the repetition without rewinding the shake counters.
        if (effect.status != EffectStatus.NONE || effect.repeatCount == -1) {
            repeatEffector?.stop()
            repeatEffector?.start()
        }
    }

    override fun onPause(layerEffect: LayerEffect) {
        repeatEffector?.stop()
    }
}
