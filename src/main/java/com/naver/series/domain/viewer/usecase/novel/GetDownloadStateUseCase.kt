/*
 * Fetches the Download record for one user, content number and volume number, and returns null
 * whenever the repository does. The repository is field-injected, so it must be set before execute
 * runs.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.Download
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import javax.inject.Inject

class GetDownloadStateUseCase : CoroutineUseCase<GetDownloadStateUseCase.Params, Download?>() {
    @Inject
    lateinit var downloadRepository: NovelViewerDownloadRepository

    data class Params(val userId: String, val contentsNo: Int, val volumeNo: Int)

    override suspend fun execute(parameters: Params) =
        downloadRepository.getDownload(parameters.userId, parameters.contentsNo, parameters.volumeNo)
}
