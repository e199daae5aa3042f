/*
 * Declares the controls a mediation adapter offers for an in-stream video ad: playback, clicks,
 * skipping, overlay UI, diagnostic info and teardown.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.GfpVideoAdQoeInfo
import com.naver.gfpsdk.NonLinearAdInfo

interface InStreamVideoPlayerController {

    fun start(enabled: Boolean)

    fun pause()

    fun resume()

    /**
     * Optional actions default to doing nothing.
     */
    fun clickVideoAd() {
        // no op
    }

    fun skip() {
        // no op
    }

    fun forceSkip() {
        // no op
    }

    fun showOverlayUi() {
        // no op
    }

    fun hideOverlayUi() {
        // no op
    }

    fun getNonLinearAdInfo(): NonLinearAdInfo?

    fun getLoudnessInfo(): String?

    fun getGfpVideoAdQoeInfo(): GfpVideoAdQoeInfo?

    fun destroy()

}
