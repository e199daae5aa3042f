/*
 * Decides whether a newer TTS model file should be offered and, if so, publishes an UpdateRequired
 * download state through the repository. execute first checks the network, then
 * getUpdateTTSFileInfo fetches the server's update info and compares it with the stored resource
 * version. Only a non-null result reaches updateTtsDownloadState.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.viewer.NovelViewerResourceVersion
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import javax.inject.Inject

/**
 * 웹툰 TTS 업데이트 체크 UseCase
 *
 * 모델 업데이트가 필요한지 확인하고 필요하다면 UpdateRequired 상태로 변경.
 */
class CheckWebtoonTTSUpdateUseCase @Inject constructor(
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository,
    private val networkStateChecker: NetworkStateChecker,
) : CoroutineUseCase<CheckWebtoonTTSUpdateUseCase.Params, Unit>() {

    /**
     * Returns null when no local version is stored or when any exception is thrown, so a failed
     * lookup never changes the download state.
     */
    private suspend fun getUpdateTTSFileInfo(ttsSdkMajorVersion: Int): WebtoonTTSModelFileUpdateInfoItem? {
        return try {
            val updateInfo: WebtoonTTSModelFileUpdateInfoItem = webtoonTTSRepository.getWebtoonTTSFileUpdateInfo(true, ttsSdkMajorVersion)
            val currentVersion = webtoonTTSRepository.getTtsResourceVersion()
            // The update item is kept only when isNewerThan(stored version, parsed server version)
            // returns true.
            if (currentVersion != null && NovelViewerResourceVersion.isNewerThan(currentVersion, NovelViewerResourceVersion.parse(updateInfo.version))) updateInfo else null
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun execute(parameters: Params) {
        // Continues only when isMetered() returns true.
        if (!networkStateChecker.isMetered()) return
        val updateInfo = getUpdateTTSFileInfo(parameters.ttsSdkMajorVersion) ?: return
        webtoonTTSRepository.updateTtsDownloadState(WebtoonTTSDownloadState.UpdateRequired(updateInfo))
    }

    data class Params(val ttsSdkMajorVersion: Int)
}
