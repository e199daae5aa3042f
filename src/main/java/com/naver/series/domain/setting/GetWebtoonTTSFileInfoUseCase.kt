/*
 * Reports the webtoon TTS model's total size and resource version, both read from the viewer
 * repository. When the repository has no version, execute returns null without reading the size,
 * so callers must handle a missing model.
 */
package com.naver.series.domain.setting

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import javax.inject.Inject

class GetWebtoonTTSFileInfoUseCase @Inject constructor(
    private val repository: NovelViewerWebtoonTTSRepository,
) : UseCase<Unit, WebtoonTTSFileInfo?>() {
    override fun execute(parameters: Unit): WebtoonTTSFileInfo? {
        val modelVersion = repository.getTtsResourceVersion() ?: return null
        return WebtoonTTSFileInfo(
            totalSize = repository.getTtsModelSize(),
            modelVersion = modelVersion,
        )
    }
}
