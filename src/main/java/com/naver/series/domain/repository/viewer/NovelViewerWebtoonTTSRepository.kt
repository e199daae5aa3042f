package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.NovelViewerResourceVersion
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import kotlinx.coroutines.flow.Flow

/**
 * Download, update check, deletion, info fetch and state update suspend. Voice, version, size and
 * downloaded checks are synchronous.
 */
interface NovelViewerWebtoonTTSRepository {
    /**
     * Reports the outcome of the download as a Boolean.
     */
    suspend fun downloadTtsModelFile(
        downloadInfo: WebtoonTTSModelFileUpdateInfoItem,
        isUpdate: Boolean
    ): Boolean

    suspend fun checkTtsModelUpdate(
        isUpdate: Boolean,
        ttsSdkMajorVersion: Int
    ): Any?

    fun getSelectedTtsVoice(): NovelViewerTTSVoice

    fun getDefaultTtsVoice(): NovelViewerTTSVoice

    suspend fun deleteTtsModelFiles(isOnlyDeleteTempFile: Boolean)

    fun getTtsResourceVersion(): NovelViewerResourceVersion

    /**
     * Both download observers may return null instead of a Flow, and progress elements are
     * untyped.
     */
    fun observeTtsDownloadState(): Flow<WebtoonTTSDownloadState>?

    fun isTtsModelDownloaded(): Boolean

    suspend fun fetchTtsModelInfo(): Any?

    fun observeTtsDownloadProgress(): Flow<*>?

    fun getTtsModelSize(): Long

    suspend fun updateTtsDownloadState(newState: WebtoonTTSDownloadState)
}
