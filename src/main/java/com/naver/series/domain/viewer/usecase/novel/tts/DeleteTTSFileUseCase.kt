package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import javax.inject.Inject

/**
 * TTS 파일 삭제 UseCase
 */
class DeleteTTSFileUseCase @Inject constructor(
    private val novelViewerWebtoonTTSRepository: NovelViewerWebtoonTTSRepository
) : CoroutineUseCase<DeleteTTSFileUseCase.Params, Unit>() {
    override suspend fun execute(parameters: Params) {
        novelViewerWebtoonTTSRepository.deleteWebtoonTTSFiles(parameters.isOnlyDeleteTempFile)
    }

    /**
     * The flag goes straight to deleteWebtoonTTSFiles; this use case adds no checks or state
     * changes.
     */
    data class Params(
        val isOnlyDeleteTempFile: Boolean
    )
}
