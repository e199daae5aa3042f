package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.DownloadState
import kotlinx.coroutines.flow.Flow

/**
 * 다운로드 상태 관리를 위한 Repository 인터페이스입니다.
 * 다운로드 상태의 생성, 삭제, 조회, 업데이트 기능을 제공합니다.
 */
interface DownloadStateRepository {
    /**
     * 다운로드 상태를 삽입합니다.
     * 
     * @param downloadState 삽입할 다운로드 상태
     */
    suspend fun insertDownloadState(downloadState: DownloadState): Any?

    /**
     * 특정 컨텐츠의 다운로드 상태를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun deleteDownloadStates(userId: String, contentsNo: Int): Any?

    /**
     * 사용자의 모든 다운로드 상태를 조회합니다.
     * 
     * @param userId 사용자 ID
     */
    suspend fun getDownloadStates(userId: String): Any?

    /**
     * 다운로드 요청 ID로 다운로드 상태를 조회합니다.
     *
     * @param requestId 요청 ID
     */
    suspend fun getDownloadState(requestId: Long): Any?

    /**
     * 특정 볼륨의 다운로드 상태를 업데이트합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun updateDownloadStateVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    /**
     * 다운로드 상태를 업데이트합니다.
     * 
     * @param downloadState 업데이트할 다운로드 상태
     */
    suspend fun updateDownloadStates(downloadState: DownloadState): Any?

    /**
     * 특정 볼륨의 다운로드 상태를 관찰합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     * @return 다운로드 상태를 포함한 Flow
     */
    fun observeDownloadStates(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Flow<*>

    /**
     * 다운로드 요청 범위 내의 다운로드 상태를 조회합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param startReqId 시작 요청 ID
     * @param endReqId 종료 요청 ID
     */
    suspend fun getDownloadStatesInRange(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long,
    ): Any?

    /**
     * 다운로드 요청 범위 내의 다운로드 상태를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param startReqId 시작 요청 ID
     * @param endReqId 종료 요청 ID
     */
    suspend fun deleteDownloadStateRange(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ): Any?

    /**
     * 특정 볼륨의 다운로드를 취소합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun cancelDownloadState(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    /**
     * 특정 볼륨의 다운로드 상태를 리셋합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun resetDownloadState(userId: String, contentsNo: Int, volumeNo: Int): Any?

    /**
     * 특정 볼륨의 다운로드 상태를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun deleteDownloadStateVolume(userId: String, contentsNo: Int, volumeNo: Int): Any?
}
