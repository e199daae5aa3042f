package com.naver.webtoon.toonviewer.internal.util

import android.graphics.Matrix
import androidx.annotation.RestrictTo

/**
 * Transforms the given points using the current matrix and returns the transformed points.
 *
 * This function applies the transformation matrix (scale, translate, rotate, etc.) to the
 * provided [points] and returns them as an array with the transformed values. Each pair of
 * consecutive float values represents the `x` and `y` coordinates of a point.
 *
 * The transformation is performed in-place on the points array, which is then returned.
 *
 * Example usage:
 * ```
 * val transformed = matrix.mapPoints(1f, 2f, 3f, 4f) // Two points (1, 2) and (3, 4)
 * ```
 *
 * @param points The coordinates of the points to transform. Each consecutive pair of values
 *               represents the `x` and `y` coordinates of a point.
 * @return The transformed [FloatArray] with the points after applying the matrix transformation.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun Matrix.mapPoints(vararg points: Float): FloatArray {
    // This resolves to the member Matrix.mapPoints(FloatArray), not to this extension, because
    // members win over extensions. The same array is overwritten with the mapped coordinates and
    // returned.
    this.mapPoints(points)
    return points
}
