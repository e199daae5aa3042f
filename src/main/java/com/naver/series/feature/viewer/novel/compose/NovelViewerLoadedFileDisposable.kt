/*
 * Closes the file that is loaded at the time Compose disposes the owning effect.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import java.io.RandomAccessFile

import timber.log.Timber

/**
 * DisposableEffectResult that closes the RandomAccessFile held in [loadedFile].
 */
internal class NovelViewerLoadedFileDisposable(
    private val loadedFile: MutableState<Pair<*, RandomAccessFile?>?>,
) : DisposableEffectResult {
    override fun dispose() {
        try {
            // The state is read at dispose time, so the file loaded at that moment is the one
            // closed; a null pair or null file does nothing, and a failing close is only logged.
            loadedFile.value?.second?.close()
        } catch (e: Exception) {
            Timber.w(e, "Error closing RandomAccessFile")
        }
    }
}
