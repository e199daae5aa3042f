package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.Download
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.viewer.ReadHistory
import kotlinx.coroutines.flow.Flow

/**
 * 다운로드 관련 작업을 담당하는 Repository 인터페이스입니다.
 */
interface DownloadRepository {
    fun listenDownloadListByContents(userId: String, contentsNo: Int): Flow<List<DownloadState>>

    fun listenReadHistory(userId: String, contentsNo: Int): Flow<List<ReadHistory>>

    /**
     * 특정 컨텐츠의 다운로드를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun getDownloadListCount(userId: String, contentsNo: Int): Int

    /**
     * 특정 볼륨의 다운로드를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun deleteDownloadVolume(userId: String, contentsNo: Int, volumeNo: Int)

    suspend fun getLocalDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Download?
}
