/*
 * Kotlin shorthands that pass the receiver view and both sizes to MeasureUtils unchanged.
 */
package com.naver.ads.util

import android.view.View

fun View.measureAtMost(width: Int, height: Int) = MeasureUtils.measureAtMost(this, width, height)

fun View.measureExactly(width: Int, height: Int) = MeasureUtils.measureExactly(this, width, height)
