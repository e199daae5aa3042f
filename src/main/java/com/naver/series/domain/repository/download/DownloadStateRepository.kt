package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.DownloadStatusGroupCounting
import com.naver.series.domain.model.download.DownloadState
import kotlinx.coroutines.flow.Flow

/**
 * 다운로드 상태 관리를 위한 Repository 인터페이스입니다.
 * 다운로드 상태의 생성, 삭제, 조회, 업데이트 기능을 제공합니다.
 */
interface DownloadStateRepository {
    fun listenDownloadState(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): Flow<DownloadState?>

    /**
     * 다운로드 요청 ID로 다운로드 상태를 조회합니다.
     *
     * @param requestId 요청 ID
     */
    suspend fun getDownloadState(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadState?

    suspend fun getFailedDownloadState(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ): DownloadState?

    suspend fun getDownloadStatesByUser(userId: String): List<Int>

    /**
     * 특정 컨텐츠의 다운로드 상태를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun deleteDownloadStates(userId: String, contentsNo: Int)

    /**
     * 특정 볼륨의 다운로드 상태를 리셋합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun resetDownloadState(userId: String, contentsNo: Int, volumeNo: Int)

    /**
     * 특정 볼륨의 다운로드를 취소합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun cancelDownloadState(userId: String, contentsNo: Int, volumeNo: Int)

    suspend fun updateDownloadState(downloadState: DownloadState)

    /**
     * 다운로드 상태를 삽입합니다.
     * 
     * @param downloadState 삽입할 다운로드 상태
     */
    suspend fun insertDownloadState(downloadState: DownloadState)

    suspend fun getDownloadStateByRequest(requestId: Long)

    suspend fun isDownloadedOrInProgress(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Boolean

    suspend fun getDownloadStatusGroupCounting(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ): List<DownloadStatusGroupCounting>
}
