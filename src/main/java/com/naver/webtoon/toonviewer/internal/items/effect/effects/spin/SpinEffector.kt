/*
 * Rotates a layer with a linear ValueAnimator between two absolute angles. onReset picks the
 * angles from the direction and saves the layer's rotation. onAnimate starts a new animator, and
 * each of its updates writes the angle to the layer. onPending cancels it and restores the saved
 * rotation, while onPause and onClear just cancel it.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects.spin

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effector
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect

/**
 * 자동 회전 Effect
 *
 * 지정된 방향으로 자동 회전을 하는 Effect입니다.
 *
 */
internal class SpinEffector(private val effect: SpinEffect) : Effector() {

    private var animator: ValueAnimator? = null
    private var baseAngle: Float = 0f

    // [0]: 시작 각도, [1]: 종료 각도
    private val angles = FloatArray(2)

    override fun onReset(layerEffect: LayerEffect) {
        // With no direction, or one that is neither clockwise nor counter-clockwise, the angles
        // keep their earlier values (0 and 0 at first), so nothing turns.
        effect.direction?.apply {
            if (isClockwise()) {
                angles[0] = 0f
                angles[1] = 360f
            } else if (isCounterClockwise()) {
                angles[0] = 360f
                angles[1] = 0f
            }
        }

        baseAngle = layerEffect.layerState.rotation
    }

    override fun onPending(layerEffect: LayerEffect, percent: Float) {
        animator?.cancel()
        layerEffect.updateLayer { layer ->
            layer.rotation = baseAngle
        }
    }

    override fun onClear(layerEffect: LayerEffect) {
        onPause(layerEffect)
        // Dropping the reference leaves a later onPending or onPause with nothing to cancel until
        // onAnimate creates a new animator.
        animator = null
    }

    override fun onAnimate(layerEffect: LayerEffect, percent: Float) {
        // While status is NONE, only an infinite spin (ValueAnimator.INFINITE, which is -1) is
        // started.
        if (effect.status == EffectStatus.NONE && effect.repeatCount != ValueAnimator.INFINITE) {
            return
        }

        animator = ValueAnimator.ofFloat(angles[0], angles[1]).apply {
            interpolator = LinearInterpolator()
            duration = effect.duration
            repeatCount = effect.repeatCount
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { updateLayerAngle(layerEffect, it) }
            start()
        }
    }

    override fun onPause(layerEffect: LayerEffect) {
        animator?.cancel()
    }

    override fun onUpdate(layerEffect: LayerEffect, percent: Float) = Unit

    private companion object {
        fun updateLayerAngle(layerEffect: LayerEffect, animator: ValueAnimator) {
            // The animated value replaces the layer rotation outright; baseAngle is not added to
            // it.
            val angle = animator.animatedValue as Float
            layerEffect.updateLayer { layer ->
                layer.rotation = angle
            }
        }
    }
}
