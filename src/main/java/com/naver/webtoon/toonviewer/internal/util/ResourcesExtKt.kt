package com.naver.webtoon.toonviewer.internal.util

import android.content.res.Resources
import androidx.annotation.RestrictTo

/**
 * Convert this [Float] from dp unit to px unit.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun Float.dpToPx(): Float {
    // This uses the system display density, not a Context's. For example, 8dp at density 2.75
    // gives 22px.
    val scale = Resources.getSystem().displayMetrics.density
    return this * scale
}
