package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import javax.inject.Inject

/**
 * 웹툰 TTS 파일 다운로드 UseCase
 */
class DownloadWebtoonTTSFileUseCase @Inject constructor(
    private val novelViewerWebtoonTTSRepository: NovelViewerWebtoonTTSRepository
) : CoroutineUseCase<DownloadWebtoonTTSFileUseCase.Params, Unit>() {

    override suspend fun execute(parameters: Params) {
        novelViewerWebtoonTTSRepository.downloadFile(parameters.downloadInfo, parameters.isUpdate)
    }

    /**
     * Both fields go to downloadFile unchanged. The item has the same type as the one
     * carried by UpdateRequired.
     */
    data class Params(
        val downloadInfo: WebtoonTTSModelFileUpdateInfoItem,
        val isUpdate: Boolean
    )
}
