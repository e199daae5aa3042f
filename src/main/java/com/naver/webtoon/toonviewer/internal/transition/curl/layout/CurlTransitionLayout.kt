package com.naver.webtoon.toonviewer.internal.transition.curl.layout

import android.graphics.Bitmap
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection

/**
 * Interface defining the contract for a curl transition layout component.
 *
 * This interface abstracts the state and behavior of a transition that mimics
 * the folding effect of a page curl, often used in book-like or gallery interfaces.
 *
 * Implementers are expected to manage transition direction, position tracking,
 * and invalidation responsibilities.
 */
internal interface CurlTransitionLayout {

    /**
     * Called when the user drags the touch point during the curl transition.
     *
     * This function should update the transition's internal position based on
     * the current drag location and redraw the UI accordingly.
     *
     * @param x Current touch x-coordinate.
     * @param y Current touch y-coordinate.
     */
    fun drag(x: Float, y: Float)

    /**
     * Starts the curl transition when the user begins dragging.
     *
     * This should initialize the transition state and set the direction
     * (previous or next page) based on the current position.
     *
     * @param x Touch x-coordinate where the drag started.
     * @param y Touch y-coordinate where the drag started.
     */
    fun startTransition(x: Float, y: Float, motionDirection: MotionDirection, onAnimationEndListener: () -> Unit = {})

    /**
     * Called when the touch is released, triggering the end of the curl transition.
     *
     * This should finalize the transition state and determine whether to completes the
     * transition to a new page or to cancel it.
     *
     * @param x Touch x-coordinate where the touch ended.
     * @param y Touch y-coordinate where the touch ended.
     */
    fun endTransition(x: Float, y: Float, motionDirection: MotionDirection, onAnimationEndListener: () -> Unit)

    /**
     * The default does nothing, so implementers without a page image need no override.
     * CurlConstraintLayout overrides it itself to fill its page drawable, so delegation does not
     * route it here. CurlTransitionLayoutImpl's override only calls this default, so calling it on
     * the impl directly has no effect.
     */
    fun setPageBitmap(bitmap: Bitmap?) { /* empty */ }
}
