package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

import com.naver.series.feature.viewer.novel.adapter.ComposeEPubReaderTTSAdapter

/**
 * DisposableEffectResult that releases [adapter] and invokes the callback held in [state].
 */
internal class NovelViewerTtsDisposable(
    private val adapter: ComposeEPubReaderTTSAdapter,
    private val state: State<() -> Unit>,
) : DisposableEffectResult {
    override fun dispose() {
        // Release comes first; the callback is read from state at dispose time, so the latest one
        // runs.
        adapter.release()
        state.value.invoke()
    }
}
