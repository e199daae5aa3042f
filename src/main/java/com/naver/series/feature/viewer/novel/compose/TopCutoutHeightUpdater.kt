/*
 * Posted as a Runnable on a view. It measures how much of the top display cutout overlaps the
 * view's screen rectangle, stores that height in dp in a shared MutableState, and then resumes the
 * coroutine waiting on the continuation.
 */
package com.naver.series.feature.viewer.novel.compose

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat

import com.naver.series.common.ui.common.HitZoneType
import com.naver.series.common.ui.common.getScreenRect
import com.naver.series.common.ui.common.intersectWithCutout
import com.naver.series.extension.android.pxToDp

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Posted callback that stores the top display cutout height and resumes the waiting continuation
 */
internal class TopCutoutHeightUpdater(
    private val view: View,
    private val continuation: CancellableContinuation<Unit>,
    private val state: MutableState<Int>
) : Runnable {
    override fun run() {
        val rootRect = view.getScreenRect()
        val windowInsets = view.rootWindowInsets?.let(WindowInsetsCompat::toWindowInsetsCompat)
        val cutoutHeight = windowInsets?.displayCutout?.let {
            // Falls back to 0 when the window has no insets, no cutout, or no overlap in the top
            // zone.
            it.intersectWithCutout(rootRect, HitZoneType.TOP)?.height()?.pxToDp()?.toInt() ?: 0
        } ?: 0
        state.value = cutoutHeight
        // The state is written even if the waiting coroutine was cancelled; only the resume is
        // skipped.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
