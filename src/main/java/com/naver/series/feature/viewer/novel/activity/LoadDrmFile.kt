/*
 * Opens the DRM-protected file for reading and returns null when no path is found or opening
 * fails. While the TTS service runs in continue mode, it opens the TTS track that is now playing;
 * otherwise it opens the current episode's file.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.compose.runtime.State
import com.naver.epub.drm.pasoo.PasooDRMFactory
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun NovelViewerActivity.loadDrmFile(ttsUiStateFlow: State<Any>): RandomAccessFile? {
    val isServiceAlive = NovelViewerTTSService.isRunning()
    // Any state other than the TTS UiState counts as not continue mode.
    val isContinueMode = (ttsUiStateFlow.value as? NovelViewerTTSViewModel.UiState)?.isContinueMode ?: false
    val path = when {
        isServiceAlive && isContinueMode -> {
            getTtsViewModel().getNowPlayingFilePath()
        }
        else -> {
            val uiState = getNovelViewerViewModel().uiState.value
            // A missing user, episode or volume number returns null before any file path lookup.
            val userId = uiState.userId ?: return null
            val epNo = uiState.contentsNo ?: return null
            val epVolumeNum = uiState.volumeNo ?: return null
            getNovelViewerViewModel().getFilePath(userId, epNo, epVolumeNum)
        }
    } ?: return null

    // Opening runs on the IO dispatcher, and any exception is logged and returned as null instead
    // of propagating.
    return withContext(Dispatchers.IO) {
        try {
            val drmResolver = PasooDRMFactory().createResolver(dcfManagerProvider.getManager())
            drmResolver.openFile(path)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
