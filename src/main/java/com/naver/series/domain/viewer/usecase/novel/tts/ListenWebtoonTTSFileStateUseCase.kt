/*
 * Exposes the repository's file state stream to callers as a no-parameter UseCase.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSFileState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenWebtoonTTSFileStateUseCase @Inject constructor(
        private val novelViewerWebtoonTTSRepository: NovelViewerWebtoonTTSRepository
) : UseCase<Unit, Flow<WebtoonTTSFileState?>>() {
        /**
         * Passes listenWebtoonTTSFileState through unchanged; its values are WebtoonTTSFileState,
         * separate from the observeTtsDownloadProgress stream.
         */
        override fun execute(parameters: Unit): Flow<WebtoonTTSFileState?> {
                // The element type is nullable, so collectors must handle a null emission as well
                // as a WebtoonTTSFileState value.
                return novelViewerWebtoonTTSRepository.listenWebtoonTTSFileState()
        }
}
