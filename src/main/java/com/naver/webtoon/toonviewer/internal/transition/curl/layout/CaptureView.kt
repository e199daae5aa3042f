package com.naver.webtoon.toonviewer.internal.transition.curl.layout

import android.graphics.Bitmap

/**
 * Interface for views that support capturing their content into a bitmap.
 *
 * This interface is used to capture the current view state so that it can be
 * reused during transitions (e.g., page curl).
 *
 * Implementations are responsible for preparing and storing the captured bitmap,
 * and optionally reporting the progress of asynchronous capturing.
 *
 */
internal interface CaptureView {
    /**
     * Captures the current view hierarchy and stores it as a bitmap.
     *
     * This method can be used to prepare the view content for transitions.
     */
    fun prepareCaptureBitmap()

    /**
     * Returns true if a capture operation is currently in progress.
     */
    fun isPreparingCapture(): Boolean

    /**
     * Returns the last captured bitmap.
     *
     * The returned bitmap typically represents the current visual state of the view hierarchy.
     *
     * @return The captured [Bitmap], or null if no capture has been performed yet.
     */
    fun getCaptureBitmap(): Bitmap?
}
