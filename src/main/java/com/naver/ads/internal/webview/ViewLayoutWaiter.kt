/*
 * Runs a callback once each given view has a nonzero size. waitForLayout cancels the previous
 * check and returns a new PendingLayoutCheck, which does nothing until start posts a check to the
 * main thread. Each view counts down once, either at once if it already has a width or height, or
 * on its next pre-draw through ViewUtils. When the count reaches zero the callback runs a single
 * time and is cleared.
 */
package com.naver.ads.internal.webview

import android.os.Handler
import android.os.Looper
import android.view.View
import com.naver.ads.util.ViewUtils

/**
 * ViewLayoutWaiter is used to run a [Runnable] callback (successRunnable) once all given views
 * are laid out.
 */
internal class ViewLayoutWaiter {

    /**
     * Bound to the main looper, so view checks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only the latest check is kept, and cancelPending stops it.
     */
    private var pending: PendingLayoutCheck? = null

    fun waitForLayout(vararg views: View): PendingLayoutCheck {
        cancelPending()

        return PendingLayoutCheck(handler, *views).also {
            pending = it
        }
    }

    fun cancelPending() {
        pending?.cancel()
        pending = null
    }

    internal class PendingLayoutCheck(
        private val handler: Handler,
        vararg views: View
    ) {
        /**
         * With no views the count starts at zero and is never decremented, so the callback does
         * not run.
         */
        private var remainingViews = views.size
        private val checkRunnable = Runnable { checkViews(views) }

        private var successRunnable: Runnable? = null

        fun start(successRunnable: Runnable) {
            this.successRunnable = successRunnable

            handler.post(checkRunnable)
        }

        fun cancel() {
            // Removes the posted check and drops the callback, so later pre-draw countdowns run
            // nothing.
            handler.removeCallbacks(checkRunnable)
            successRunnable = null
        }

        private fun checkViews(views: Array<out View>) {
            for (view in views) {
                // One nonzero side is enough, for example width 100 and height 0 counts at once.
                if (view.width > 0 || view.height > 0) {
                    // view.getWidth() 또는 view.getHeight()가 0보다 큰 경우
                    // 즉시 onViewChecked()를 호출함.
                    onViewChecked()
                } else {
                    ViewUtils.addOnPreDrawListener(view) { onViewReady() }
                }
            }
        }

        private fun onViewReady() {
            onViewChecked()
        }

        private fun onViewChecked() {
            remainingViews--

            if (remainingViews == 0) {
                successRunnable?.run()
                // Cleared after running so the callback fires at most once even if more countdowns
                // arrive.
                successRunnable = null
            }
        }
    }
}
