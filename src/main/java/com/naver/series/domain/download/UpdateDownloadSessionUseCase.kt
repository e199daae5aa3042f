/*
 * Provides the shared session-refresh step for download use cases. It loads the user's session for
 * a content and counts stored download states by status between the session's startReqId and an
 * end id. It then saves the session with that end id and the new counts.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository

/**
 * 다운로드 세션의 집계 정보를 갱신하는 기반 Use Case.
 *
 */
abstract class UpdateDownloadSessionUseCase<T, R : Any?>(
    private val drmDownloadStateRepository: DownloadStateRepository,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val logger: Logger
) : CoroutineUseCase<T, R>() {

    /**
     * [DownloadSession]의 집계 정보(전체, 성공, 실패 개수)를 업데이트한다.
     * [updateReqId]가 없으면 세션의 endReqId 까지 집계한다.
     */
    suspend fun updateDownloadSession(
        userId: String,
        contentsNo: Int,
        updateReqId: Long?
    ) {

        // Without a stored session there is nothing to refresh, so the method returns before
        // counting.
        val drmDownloadSession = downloadSessionRepository
            .getDownloadSession(
                userId = userId,
                contentsNo = contentsNo
            ) ?: return

        // A null updateReqId keeps the session's current range; a given id replaces endReqId.
        val endReqId = updateReqId ?: drmDownloadSession.endReqId
        val stateGroupCount = drmDownloadStateRepository.getDownloadStatusGroupCounting(
            userId = userId,
            contentsNo = contentsNo,
            startReqId = drmDownloadSession.startReqId,
            endReqId = endReqId
        )

        // Missing status groups count as zero; for example, groups COMPLETE 3, FAILURE 1 and
        // PENDING 2 give succeed 3, failure 1 and total 6, since total sums every group.
        val succeed = stateGroupCount.find { it.status == DownloadStatus.COMPLETE }?.count ?: 0
        val failure = stateGroupCount.find { it.status == DownloadStatus.FAILURE }?.count ?: 0
        val total = stateGroupCount.sumOf { it.count }
        logger.info("totalCount=$total, groupCounting=$stateGroupCount")

        val updatedDownloadSession = drmDownloadSession.copy(
            endReqId = endReqId,
            total = total,
            succeed = succeed,
            failure = failure
        )

        downloadSessionRepository.saveDownloadSession(updatedDownloadSession)
    }
}
