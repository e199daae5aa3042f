package com.naver.series.domain.repository.download

import kotlinx.coroutines.flow.Flow

/**
 * 다운로드 관련 작업을 담당하는 Repository 인터페이스입니다.
 */
interface DownloadRepository {
    /**
     * 특정 컨텐츠의 다운로드를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun deleteDownloads(userId: String, contentsNo: Int): Any?

    /**
     * 다운로드 작업 상태 변경을 관찰합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    fun observeDownloadStatus(userId: String, contentsNo: Int): Flow<*>

    /**
     * 특정 볼륨의 다운로드를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun deleteDownloadVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    /**
     * 다운로드 요청을 추가합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun addDownloadVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): Any?

    /**
     * 특정 컨텐츠의 다운로드 상태를 관찰합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    fun observeDownloads(userId: String, contentsNo: Int): Flow<*>
}
