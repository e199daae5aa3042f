/*
 * Checks for a recycled bitmap; drawables that are not bitmap-backed, or that have no bitmap,
 * report false.
 */
package com.naver.webtoon.toonviewer.internal.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun Drawable.isRecycled(): Boolean {
    return (this as? BitmapDrawable)?.bitmap?.isRecycled == true
}
