/*
 * Base class for layer keyframes: it maps an animation percent to a value by linear interpolation
 * over a percent window, and subclasses write that value into a layer. calculateSpeed must run
 * before any update, because speed starts at 0 and interpolate then returns only the from value.
 * updateFrame chains keyframes through previousKeyFrame and tracks started and finished, so
 * applyStart fires once each time the keyframe is entered and applyUpdate fires on every frame.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.keyframes

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerKeyframe
import com.naver.webtoon.toonviewer.internal.util.isFalse
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class KeyFrame constructor(
    private val fromPercent: Float,
    private val toPercent: Float,
    private val fromValue: Float,
    private val toValue: Float,
    private val sizeInfo: CutSizeInfo? = null,
) {

    // Status information
    private var started = false
    private var finished = false

    // Interpolator information
    private var speed = 0f

    /**
     * Applied once when the keyframe starts.
     */
    abstract fun applyStart(layerKeyframe: LayerKeyframe, percent: Float)

    /**
     * Update layer per frame
     */
    abstract fun applyUpdate(layerKeyframe: LayerKeyframe, percent: Float)

    /**
     * Calculate linear interpolation
     */
    protected fun interpolate(percent: Float): Float =
        scaledFromValue + (min(max(max(percent, 0f), fromPercent), toPercent) - fromPercent) * speed


    fun updateFrame(index: Int, layerKeyframe: LayerKeyframe, percent: Float, previousKeyFrame: KeyFrame?) {
        finished = percent >= toPercent
        // A keyframe waits while the one before it reports unfinished, and clears started so its
        // start value is applied again once it may run.
        if (previousKeyFrame?.finished.isFalse()) {
            started = false
            return
        }

        // Execute only once when necessary
        if (started.isFalse()) {
            applyStart(layerKeyframe, percent)
            started = true
        }

        finished = percent >= toPercent
        // Dropping back before the window clears started, so the next frame applies the start
        // value again.
        if (percent < fromPercent) started = false

        // Reapply the start value when from and to values are equal
        if (percent <= toPercent && scaledFromValue == scaledToValue) applyStart(layerKeyframe, percent)

        applyUpdate(layerKeyframe, percent)
    }

    val scaledToValue: Float
        get() = toValue * (sizeInfo?.scale ?: 1f)

    val scaledFromValue: Float
        get() = fromValue * (sizeInfo?.scale ?: 1f)

    open fun calculateSpeed(layerKeyframe: LayerKeyframe) {
        val percentGap = abs(fromPercent - toPercent)
        val valueSpeed = abs(scaledFromValue - scaledToValue)
        // Example: percents 0.2 to 0.6 and values 10 to 30 give a speed of 50, so interpolate(0.4)
        // is 20 and percent 0.9 clamps to 30.
        speed = valueSpeed / percentGap
        speed = if (scaledFromValue > scaledToValue) -speed else speed
        started = false
    }
}
