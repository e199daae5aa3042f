/*
 * Maps a user's stored download record for one volume to a download state: offline requests give
 * complete, file-deleted or network error, and online ones give complete or need-download.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.viewer.model.NovelDownloadCheckResult
import com.naver.series.domain.viewer.model.NovelDownloadState
import javax.inject.Inject

class CheckNovelDownloadStateUseCase @Inject constructor(
    private val downloadRepository: NovelViewerDownloadRepository
) : CoroutineUseCase<CheckNovelDownloadStateUseCase.Params, NovelDownloadCheckResult>() {

    data class Params(
        val userId: String?,
        val contentsNo: Int,
        val volumeNo: Int,
        val isOffline: Boolean
    )

    override suspend fun execute(parameters: Params): NovelDownloadCheckResult {
        /**
         * Without a user id no record can be looked up, so the result is NETWORK_ERROR even when
         * online.
         */
        val userId = parameters.userId ?: return NovelDownloadCheckResult(NovelDownloadState.NETWORK_ERROR)

        val download = downloadRepository.getDownload(
            userId, parameters.contentsNo, parameters.volumeNo
        )

        /**
         * A missing record counts as not complete, since a null isCompleted fails the true check.
         */
        val isCompletedAndExists = download?.isCompleted == true && download.isExist

        return when {
            parameters.isOffline && isCompletedAndExists -> NovelDownloadCheckResult(NovelDownloadState.DOWNLOAD_COMPLETE)

            // Checks the raw status string rather than isCompleted, so a record marked COMPLETE
            // whose file is gone reports FILE_DELETED.
            parameters.isOffline && download?.status == "COMPLETE" && download.isExist.not() -> NovelDownloadCheckResult(
                NovelDownloadState.FILE_DELETED
            )

            parameters.isOffline -> NovelDownloadCheckResult(NovelDownloadState.NETWORK_ERROR)

            // Online, a missing, incomplete or deleted download all fall through to NEED_DOWNLOAD.
            isCompletedAndExists -> NovelDownloadCheckResult(NovelDownloadState.DOWNLOAD_COMPLETE)

            else -> NovelDownloadCheckResult(NovelDownloadState.NEED_DOWNLOAD)
        }
    }
}
