/*
 * Detaches a lifecycle observer when Compose disposes the effect that returned this result, so the
 * observer stops getting events once the effect ends.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * DisposableEffectResult that removes [observer] from [owner].lifecycle on dispose.
 */
internal class NovelViewerLifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
