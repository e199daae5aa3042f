/*
 * Viewer data for a contents item: viewer context and contents status fetches, ticket use, a
 * recommend-banner mapping read and update, target info, volume detail and ownership, a banner
 * fetch and a score submit. getDownloadVolume is the only member that does not suspend, and it may
 * return null.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import com.naver.series.domain.model.contentshome.RecommendBannerPassIssue
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.right.ContentsRight
import com.naver.series.domain.model.viewer.ContentsPassEventPushReceivedInfo
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.StarScore
import com.naver.series.domain.model.viewer.ViewerContext

interface ViewerInfoRepository {
    suspend fun fetchViewerInfo(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): ViewerContext

    /**
     * Takes a Long ticket sequence and returns the daily free participation result.
     */
    suspend fun consumeViewerTicket(
        contentsNo: Int,
        ticketSequence: Long
    ): DailyFreeParticipate

    /**
     * Returns a MetaVolume list for the whole contents item rather than for a single volume.
     */
    suspend fun fetchViewerContentsStatus(
        userId: String,
        contentsNo: Int
    ): List<MetaVolume>

    /**
     * Read side of the mapping that updateRecommendBannerMapping writes, and both take the same
     * banner and contents numbers.
     */
    suspend fun getRecommendBannerMapping(
        recommendBannerNo: Int,
        mappingContentsNo: Int
    ): RecommendBannerPassIssue

    /**
     * Looks up the ContentsPassEventPushReceivedInfo by a String target key.
     */
    suspend fun fetchViewerTargetInfo(
        targetKey: String
    ): ContentsPassEventPushReceivedInfo

    suspend fun fetchViewerVolumeDetail(
        contentsNo: Int,
        volumeNo: Int
    ): ContentsRight

    /**
     * The ownership result is an untyped Any?, so callers must check its type before use.
     */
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
    )

    /**
     * Submits an Int score for one volume and returns the resulting StarScore.
     */
    suspend fun submitViewerScore(
        contentsNo: Int,
        volumeNo: Int,
        score: Int
    ): StarScore

    suspend fun updateRecommendBannerMapping(
        recommendBannerNo: Int,
        mappingContentsNo: Int
    )
}
