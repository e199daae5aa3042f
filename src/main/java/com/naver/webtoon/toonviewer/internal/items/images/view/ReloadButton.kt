/*
 * Shows reload progress as a Lottie animation, driven only through setReloadState, which first
 * makes the view visible. RELOADING records the start time and plays the animation; LOAD_FAIL
 * launches a coroutine in the lifecycle scope found from the context, which waits until the
 * animation has been shown for at least MIN_DISPLAY_DURATION, then stops it and rewinds it;
 * LOAD_SUCCESS hides the view. lastShowTime and retryJob link the two paths.
 */
package com.naver.webtoon.toonviewer.internal.items.images.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.naver.webtoon.toonviewer.internal.util.findLifecycleOwner
import com.naver.webtoon.toonviewer.internal.widget.ReloadBtnState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {
    private var lastShowTime = 0L

    private var retryJob: Job? = null

    private fun startLoadingAnimation() {
        lastShowTime = System.currentTimeMillis()

        // A newer reload cancels any pending delayed stop, so an earlier failure cannot rewind
        // this animation.
        retryJob?.cancel()

        if (isAnimating) {
            return
        }

        playAnimation()
    }

    private fun stopRetryAnimation() {
        if (retryJob?.isActive == true) {
            retryJob?.cancel()
        }

        // With no lifecycle owner this leaves retryJob null and the animation keeps playing.
        retryJob = context.findLifecycleOwner()?.lifecycleScope?.launch {
            val delayMs = getRemainingDelay()

            if (delayMs > 0) {
                delay(delayMs)
            }
            cancelAnimation()
            progress = 0f
            lastShowTime = 0L
        }
    }

    /**
     * Shown at time T and failing at T+100 gives 250 ms of waiting; failing after T+350 gives 0.
     */
    private fun getRemainingDelay() = (MIN_DISPLAY_DURATION - (System.currentTimeMillis() - lastShowTime)).coerceAtLeast(
        minimumValue = 0,
    )

    fun setReloadState(reloadState: ReloadBtnState) {
        visibility = VISIBLE
        when (reloadState) {
            ReloadBtnState.RELOADING -> startLoadingAnimation()
            ReloadBtnState.LOAD_SUCCESS -> {
                visibility = GONE
            }

            ReloadBtnState.LOAD_FAIL -> stopRetryAnimation()
            else -> return
        }
    }

    companion object {
        private const val MIN_DISPLAY_DURATION = 350L
    }
}
