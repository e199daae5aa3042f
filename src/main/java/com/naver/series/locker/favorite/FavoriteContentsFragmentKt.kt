/*
 * Stops any running animation, then jumps to the last frame when init is false, or to the first
 * frame otherwise, null included.
 */
package com.naver.series.locker.favorite

import com.airbnb.lottie.LottieAnimationView

internal fun LottieAnimationView.setInitialFrame(init: Boolean?) {
    if (isAnimating) {
        cancelAnimation()
    }
    setFrame(
        (if (init == false) maxFrame else minFrame).toInt()
    )
}
