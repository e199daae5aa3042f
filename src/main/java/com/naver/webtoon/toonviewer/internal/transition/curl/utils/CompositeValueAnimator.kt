package com.naver.webtoon.toonviewer.internal.transition.curl.utils

import android.animation.ValueAnimator

/**
 * Utility class for combining multiple [ValueAnimator] into a single
 * update listener.
 *
 * @param valueAnimators The animators to be composed.
 */
internal class CompositeValueAnimator(
    vararg valueAnimators: ValueAnimator,
) {

    /**
     * The list of [ValueAnimator] being managed.
     */
    val animators: Array<out ValueAnimator>

    /**
     * Internal array buffer to accumulate values from all animators.
     */
    private val values = Array<Any?>(valueAnimators.size) { null }

    init {
        this.animators = valueAnimators
    }

    /**
     * Registers an [onUpdate] listener that aggregates all [animators] values.
     * The listener receives the array of values as soon as any of the animators is updated.
     *
     * @param onUpdate A callback receiving an array of current values [Array<Any>].
     */
    fun addUpdateListeners(onUpdate: (Array<Any?>) -> Unit) {
        // Each listener writes only its own slot. Slots stay null until their animator first
        // updates. The same array is passed on every call, so copy it before keeping it. Calling
        // this twice registers duplicate listeners.
        for ((index, animator) in animators.withIndex()) {
            animator.addUpdateListener {
                values[index] = it.animatedValue
                onUpdate(values)
            }
        }
    }
}
