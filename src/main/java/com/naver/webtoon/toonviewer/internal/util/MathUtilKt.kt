package com.naver.webtoon.toonviewer.internal.util

import androidx.annotation.RestrictTo

/**
 * Performs a linear interpolation between two values, `a` and `b`, based on the provided percentage.
 *
 * Linear interpolation calculates a value that is a blend between `a` ans `b`,
 * where the blending ratio is determined by the `percentage` parameter.
 * This is commonly used for smooth animations, transitions, or transformations between two states.
 *
 * @param a The starting value for the interpolation.
 * @param b The ending value for the interpolation.
 * @param percentage A float value between 0.0 and 1.0 representing the interpolation percentage.
 *                   A value of 0.0 returns `a`, a value of 1.0 returns `b`,
 *                   and values in between produce intermediate results.
 * @return The interpolated value as a float.
 *
 * Example:
 * ```
 * val start = 0f
 * val end = 100f
 * val midPoint = lerp(start, end, 0.5f) // Results in 50f
 * ```
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun lerp(
    a: Float,
    b: Float,
    percentage: Float,
): Float = a + percentage * (b - a)
