/*
 * Turns the activity's window layout updates into a stream that is true only while a single
 * folding feature is flat or half opened; distinctUntilChanged drops repeated values.
 */
package com.naver.series.feature.viewer.common.fold

import android.app.Activity
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Whether the single folding feature is flat or half opened
 */
fun Activity.bookFoldUnfoldedFlow(): Flow<Boolean> {
    val tracker = WindowInfoTracker.getOrCreate(this)
    // No folding feature, or more than one, gives false, because singleOrNull returns null unless
    // exactly one is present.
    return tracker.windowLayoutInfo(this).map { windowLayoutInfo ->
        windowLayoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().singleOrNull()?.let { foldingFeature: FoldingFeature ->
            when (foldingFeature.state) {
                FoldingFeature.State.FLAT -> true
                FoldingFeature.State.HALF_OPENED -> true
                else -> false
            }
        } ?: false
    }.distinctUntilChanged()
}
