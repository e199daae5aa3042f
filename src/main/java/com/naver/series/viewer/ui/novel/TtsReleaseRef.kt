/*
 * Wraps a TtsController's releaseTTS as a no-argument function for callers.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.feature.viewer.novel.tts.TtsController

internal class TtsReleaseRef(private val receiver: TtsController) : () -> Unit {
    override fun invoke() {
        receiver.releaseTTS()
    }
}
