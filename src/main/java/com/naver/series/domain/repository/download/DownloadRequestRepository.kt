package com.naver.series.domain.repository.download

/**
 * 다운로드 요청 관리를 위한 Repository 인터페이스입니다.
 * 다운로드 요청의 생성, 삭제, 조회, 업데이트 기능을 제공합니다.
 */
interface DownloadRequestRepository {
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
        downloadVolumeList: List<Int>,
        registerTime: Long,
    ): Any?

    /**
     * 모든 다운로드 요청을 조회합니다.
     * 
     * @param userId 사용자 ID
     */
    suspend fun getAllDownloadRequests(userId: String): Any?

    /**
     * 특정 다운로드 요청을 삭제합니다.
     * 
     * @param requestId 삭제할 요청 ID
     */
    suspend fun deleteDownloadRequest(requestId: Long): Any?

    /**
     * 특정 컨텐츠의 다운로드 요청을 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun deleteDownloadRequestsByContents(
        userId: String,
        contentsNo: Int
    ): Any?

    /**
     * 다운로드 요청 범위를 업데이트합니다.
     *
     * @param userId               사용자 ID
     * @param contentsNo           컨텐츠 번호
     * @param startReqId           시작 요청 ID
     * @param endReqId             종료 요청 ID
     * @param registerTime         등록 시각
     */
    suspend fun updateDownloadRequests(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long,
        registerTime: Long,
    ): Any?

    /**
     * 사용자의 모든 다운로드 요청을 삭제합니다.
     * 
     * @param userId 사용자 ID
     */
    suspend fun deleteDownloadRequestsByUser(userId: String): Any?
}
