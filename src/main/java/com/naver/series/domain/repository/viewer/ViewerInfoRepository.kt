package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.download.DownloadVolume

/**
 * All calls suspend except getDownloadVolume, which reads synchronously and may return null.
 * Banner mapping is read and updated with the same banner and contents number pair.
 */
interface ViewerInfoRepository {
    /**
     * Needs the user ID as well as the volume, unlike fetchViewerVolumeDetail.
     */
    suspend fun fetchViewerInfo(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    suspend fun consumeViewerTicket(
        contentsNo: Int,
        ticketSequence: Long
    ): Any?

    suspend fun fetchViewerContentsStatus(
        userId: String,
        contentsNo: Int
    ): Any?

    suspend fun getRecommendBannerMapping(
        recommendBannerNo: Int,
        mappingContentsNo: Int
    ): Any?

    suspend fun fetchViewerTargetInfo(
        targetKey: String
    ): Any?

    suspend fun fetchViewerVolumeDetail(
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    suspend fun checkViewerVolumeOwned(
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    fun getDownloadVolume(
        contentsNo: Int,
        volumeNo: Int
    ): DownloadVolume?

    suspend fun fetchViewerBanner(
        bannerNo: Int
    ): Any?

    suspend fun submitViewerScore(
        contentsNo: Int,
        volumeNo: Int,
        score: Int
    ): Any?

    suspend fun updateRecommendBannerMapping(
        recommendBannerNo: Int,
        mappingContentsNo: Int
    ): Any?
}
