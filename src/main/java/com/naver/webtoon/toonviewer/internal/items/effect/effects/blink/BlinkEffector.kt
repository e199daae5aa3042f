/*
 * Blinks a layer by running a reversing ValueAnimator from the configured opacity to zero and
 * writing each value into the layer's effect opacity. onAnimate starts the animator, onUpdate
 * retargets it to any keyframe opacity, and onPause, onPending and onClear cancel it.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.blink

import android.animation.ValueAnimator
import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect

internal class BlinkEffector(private val effect: BlinkEffect) : Effector() {
	private var animator: ValueAnimator? = null

	override fun onReset(layerEffect: LayerEffect) {
	}

	override fun onAnimate(layerEffect: LayerEffect, currentPercent: Float) {
		// Status NONE skips the start unless the repeat count is infinite.
		if (effect.status == EffectStatus.NONE && effect.repeatCount != ValueAnimator.INFINITE) {
			return
		}

		// Each blink fades out and back in, so it takes two animator passes
		val animCount = if (effect.repeatCount != ValueAnimator.INFINITE) {
			// E.g. repeatCount 3 gives 5 repeats, so 6 passes in total: three fade-outs and three
			// fade-ins.
			effect.repeatCount * 2 - 1
		} else {
			effect.repeatCount
		}

		val anim = ValueAnimator.ofFloat(effect.opacity, 0f).apply {
			duration = effect.duration
			repeatCount = animCount
			repeatMode = ValueAnimator.REVERSE
			addUpdateListener { animation ->
				layerEffect.updateLayer { layer ->
					layer.opacity.effectOpacity = (animation.animatedValue) as Float
				}
			}
		}
		animator = anim.apply {
			start()
		}
	}

	override fun onUpdate(layerEffect: LayerEffect, currentPercent: Float) {
		// This only acts when an animator exists and the layer has a keyframe opacity, so the
		// blink then fades from that value instead.
		animator?.apply {
			layerEffect.layerState.opacity.keyframeOpacity?.let {
				setFloatValues(it, 0f)
			}
		}
	}

	override fun onPause(layerEffect: LayerEffect) {
		layerEffect.layerState.opacity.effectOpacity = null
		animator?.cancel()
	}

	override fun onPending(layerEffect: LayerEffect, currentPercent: Float) {
		animator?.cancel()
		layerEffect.updateLayer {
			it.opacity.effectOpacity = effect.opacity
		}
	}

	override fun onClear(layerEffect: LayerEffect) {
		onPause(layerEffect)
		animator = null
	}
}
