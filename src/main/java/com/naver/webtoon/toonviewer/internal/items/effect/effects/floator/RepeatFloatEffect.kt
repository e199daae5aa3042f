/*
 * Moves a layer along a closed five-segment path: each shouldRepeat call shifts it by one frame
 * and asks to run again after delayMillis. The path is a random row of offsetTable scaled by
 * distance, and init splits the duration into per-segment frame counts.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.floator

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Repeatable
import com.naver.webtoon.toonviewer.internal.items.effect.util.Vec2
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import kotlin.math.roundToInt

internal class RepeatFloatEffect(
	private val layerEffect: LayerEffect,
	private val effect: FloatEffect
) : Repeatable {
	private val duration = if (effect.duration > 0) {
		effect.duration
	} else {
		8000L
	}
	private val steps = IntArray(5)
	private var stepIndex = 0
	private var frameCount = 0
	private var offsets = createOffsets()

	override val messageWhat: Int get() {
		return 1
	}

	override fun shouldRepeat(): Boolean {
		// When a segment's frames run out, step to the next segment, wrapping back to the first
		// after the last.
		if (frameCount == steps[stepIndex]) {
			frameCount = 0
			stepIndex = (stepIndex + 1) % steps.size
		}

		// Each frame moves 1/steps of the offset, so a segment covers its whole offset; each row
		// sums to zero, so a cycle returns to the start.
		val dx = offsets[stepIndex].x / steps[stepIndex]
		val dy = offsets[stepIndex].y / steps[stepIndex]

		layerEffect.updateLayer {
			it.x += dx
			it.y += dy
		}

		frameCount++
		return true
	}

	override val delayMillis: Long get() {
		return 10
	}

	private fun createOffsets(): Array<Vec2> {
		val selected = (Math.random() * 4.0f).toInt()

		val distance = effect.distance * (effect.cutSizeInfo?.scale ?: 1f)

		return Array(5) {
			Vec2(
				x = offsetTable[selected][it][0] * distance,
				y = offsetTable[selected][it][1] * distance
			)
		}
	}

	companion object {
		private val weights = floatArrayOf(0.125f, 0.25f, 0.25f, 0.25f, 0.125f)

		private val offsetTable = arrayOf(
			arrayOf(
				floatArrayOf(1f, 1f),
				floatArrayOf(0f, -2f),
				floatArrayOf(-2f, 2f),
				floatArrayOf(0f, -2f),
				floatArrayOf(1f, 1f)
			),
			arrayOf(
				floatArrayOf(-1f, 1f),
				floatArrayOf(0f, -2f),
				floatArrayOf(2f, 2f),
				floatArrayOf(0f, -2f),
				floatArrayOf(-1f, 1f)
			),
			arrayOf(
				floatArrayOf(-1f, 1f),
				floatArrayOf(2f, 0f),
				floatArrayOf(-2f, -2f),
				floatArrayOf(2f, 0f),
				floatArrayOf(-1f, 1f)
			),
			arrayOf(
				floatArrayOf(-1f, -1f),
				floatArrayOf(2f, 0f),
				floatArrayOf(-2f, 2f),
				floatArrayOf(2f, 0f),
				floatArrayOf(-1f, -1f)
			)
		)
	}

	init {
		for (i in steps.indices) {
			// E.g. 8000 ms at scale 1 gives 100, 200, 200, 200 and 100 frames, which is 8 s at 10
			// ms each; a zero result is raised to 1.
			steps[i] = (duration * weights[i] / (10L * (effect.cutSizeInfo?.scale ?: 1f))).roundToInt()
				.takeIf { it > 0 } ?: 1
		}
	}
}
