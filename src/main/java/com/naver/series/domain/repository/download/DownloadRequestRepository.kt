package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadState

/**
 * 다운로드 요청 관리를 위한 Repository 인터페이스입니다.
 * 다운로드 요청의 생성, 삭제, 조회, 업데이트 기능을 제공합니다.
 */
interface DownloadRequestRepository {
    /**
     * 다운로드 요청 범위를 업데이트합니다.
     *
     * @param userId               사용자 ID
     * @param contentsNo           컨텐츠 번호
     * @param startReqId           시작 요청 ID
     * @param endReqId             종료 요청 ID
     * @param registerTime         등록 시각
     */
    suspend fun insertRetryDownloadRequest(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long,
        registerTime: Long
    ): Long

    /**
     * 사용자의 모든 다운로드 요청을 삭제합니다.
     * 
     * @param userId 사용자 ID
     */
    suspend fun deleteDownloadRequestsByUser(userId: String)

    /**
     * 특정 컨텐츠의 다운로드 요청을 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun getLatestDownloadRequestId(userId: String, contentsNo: Int): Long?

    suspend fun getPendingDownloadRequest(requestId: Long): DownloadRequest?

    suspend fun getFirstPriorityDownloadRequest(userId: String): DownloadRequest?

    /**
     * 새로운 다운로드 요청을 삽입합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param downloadVolumeList 다운로드할 볼륨 목록
     * @param registerTime 등록 시각
     */
    suspend fun insertDownloadRequest(
        userId: String,
        contentsNo: Int,
        downloadVolumeList: List<DownloadState>,
        registerTime: Long
    ): Long
}
