package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.DownloadSession
import kotlinx.coroutines.flow.Flow

/**
 * 다운로드 세션 관리를 위한 Repository 인터페이스입니다.
 */
interface DownloadSessionRepository {
    /**
     * 다운로드 세션을 저장합니다.
     * 
     * @param downloadSession 저장할 다운로드 세션
     */
    suspend fun saveDownloadSession(downloadSession: DownloadSession): Any?

    /**
     * 특정 컨텐츠의 모든 다운로드 세션을 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun deleteDownloadSessions(userId: String, contentsNo: Int): Any?

    /**
     * 다운로드 세션 변경을 관찰합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param reqId 요청 ID
     */
    fun observeDownloadSession(
        userId: String,
        contentsNo: Int,
        reqId: Long,
    ): Flow<*>

    /**
     * 특정 컨텐츠의 모든 다운로드 세션을 관찰합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    fun observeDownloadSessions(
        userId: String,
        contentsNo: Int
    ): Flow<*>
}
