package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.DownloadSession
import kotlinx.coroutines.flow.Flow

/**
 * 다운로드 세션 관리를 위한 Repository 인터페이스입니다.
 */
interface DownloadSessionRepository {
    fun listenDownloadSession(userId: String, contentsNo: Int): Flow<DownloadSession?>

    fun listenFailureDownloadSessionAfter(
        userId: String,
        contentsNo: Int,
        reqId: Long,
    ): Flow<DownloadSession?>

    suspend fun getDownloadSession(
        userId: String,
        contentsNo: Int
    ): DownloadSession?

    /**
     * 다운로드 세션을 저장합니다.
     * 
     * @param downloadSession 저장할 다운로드 세션
     */
    suspend fun saveDownloadSession(downloadSession: DownloadSession)
}
