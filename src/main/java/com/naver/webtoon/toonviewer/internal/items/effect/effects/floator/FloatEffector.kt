/*
 * Moves a layer along a floating path by driving a RepeatEffector that wraps a RepeatFloatEffect.
 * Until onReset builds them, the other callbacks do nothing; onAnimate restarts the repeator,
 * onPause and onPending stop it, and onClear releases it.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.floator

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.effect.effects.RepeatEffector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect

internal class FloatEffector(private val effect: FloatEffect) : Effector() {
	private var repeator: RepeatEffector? = null
	private var repeatEffect: RepeatFloatEffect? = null

	override fun onReset(layerEffect: LayerEffect) {
		// A fresh RepeatFloatEffect picks a new random path and rebuilds its step counts from the
		// current settings.
		val repeatFloatEffect = RepeatFloatEffect(layerEffect, effect)

		repeator?.release()
		repeator = RepeatEffector(repeatFloatEffect)
		repeatEffect = repeatFloatEffect
	}

	override fun onAnimate(layerEffect: LayerEffect, currentPercent: Float) {
		repeator?.stop()
		repeator?.start()
	}

	override fun onUpdate(layerEffect: LayerEffect, currentPercent: Float) {
	}

	override fun onPause(layerEffect: LayerEffect) {
		repeator?.stop()
	}

	override fun onPending(layerEffect: LayerEffect, currentPercent: Float) {
		repeator?.stop()
	}

	override fun onClear(layerEffect: LayerEffect) {
		repeator?.release()
	}
}
