/*
 * TTS model files for the novel viewer. It reports download progress as a StateFlow and file state
 * as a Flow, fetches update info and downloads files, and reads voices, the resource version, the
 * model size and whether the model is downloaded. It also deletes the files, either all of them,
 * only the temporary ones or the outdated ones.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.NovelViewerResourceVersion
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface NovelViewerWebtoonTTSRepository {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest download state
     * at once.
     */
    fun observeTtsDownloadProgress(): StateFlow<WebtoonTTSDownloadState>

    /**
     * Takes the WebtoonTTSModelFileUpdateInfoItem type that getWebtoonTTSFileUpdateInfo returns,
     * and both calls take an isUpdate flag.
     */
    suspend fun downloadFile(
        downloadInfo: WebtoonTTSModelFileUpdateInfoItem,
        isUpdate: Boolean
    )

    /**
     * ttsSdkMajorVersion is an Int passed along with the update flag.
     */
    suspend fun getWebtoonTTSFileUpdateInfo(
        isUpdate: Boolean,
        ttsSdkMajorVersion: Int
    ): WebtoonTTSModelFileUpdateInfoItem

    /**
     * Both the selected and the default voice getters may return null.
     */
    fun getSelectedTtsVoice(): NovelViewerTTSVoice?

    fun getDefaultTtsVoice(): NovelViewerTTSVoice?

    suspend fun deleteWebtoonTTSFiles(tmpOnly: Boolean)

    fun getTtsResourceVersion(): NovelViewerResourceVersion?

    fun listenWebtoonTTSFileState(): Flow<WebtoonTTSFileState?>

    /**
     * Synchronous Boolean check, apart from the Flow of file state.
     */
    fun isTtsModelDownloaded(): Boolean

    suspend fun deleteOutdatedWebtoonTTSFiles()

    fun getTtsModelSize(): Long

    /**
     * Suspending write of the same WebtoonTTSDownloadState type that observeTtsDownloadProgress
     * emits.
     */
    suspend fun updateTtsDownloadState(newState: WebtoonTTSDownloadState)
}
