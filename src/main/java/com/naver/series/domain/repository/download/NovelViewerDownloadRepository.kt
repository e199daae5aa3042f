/*
 * Suspending access to one downloaded novel volume, keyed by user id, contents number and volume
 * number: its Download record, a legacy DownloadVolume record, its file path, and deletion.
 */
package com.naver.series.domain.repository.download

import com.naver.series.domain.model.download.Download
import com.naver.series.domain.model.download.DownloadVolume

/**
 * 소설 뷰어 다운로드 관리를 위한 Repository 인터페이스입니다.
 */
interface NovelViewerDownloadRepository {
    suspend fun getDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Download?

    suspend fun getLegacyVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadVolume?

    suspend fun delete(userId: String, contentsNo: Int, volumeNo: Int)

    suspend fun getDownloadPath(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): String?
}
