package com.naver.series.domain.repository.download

/**
 * Requests and lists bundle downloads per content; the list is paged by offset and limit.
 */
interface BundleDownloadRepository {
    /**
     * 컨텐츠 묶음 다운로드 요청
     */
    suspend fun requestBundleDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?
    
    /**
     * 컨텐츠 묶음 다운로드 리스트 조회
     */
    suspend fun getBundleDownloadList(
        contentsNo: Int,
        offset: Int,
        limit: Int
    ): Any?
}
