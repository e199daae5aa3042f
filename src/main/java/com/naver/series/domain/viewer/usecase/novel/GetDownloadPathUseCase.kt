/*
 * Looks up the local download path for one user's content volume in the novel viewer download
 * repository. A null result here is what CheckNovelLicenseUseCase turns into NoneLicense before
 * any license work.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import javax.inject.Inject

class GetDownloadPathUseCase @Inject constructor(
    private val downloadRepository: NovelViewerDownloadRepository
) : CoroutineUseCase<GetDownloadPathUseCase.Params, String?>() {
    data class Params(val userId: String, val contentsNo: Int, val volumeNo: Int)

    override suspend fun execute(parameters: Params): String? =
        downloadRepository.getDownloadPath(parameters.userId, parameters.contentsNo, parameters.volumeNo)
}
