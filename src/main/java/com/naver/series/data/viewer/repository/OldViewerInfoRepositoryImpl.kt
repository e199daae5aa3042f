/*
 * Implements the viewer repository by calling SeriesApiService, unwrapping each response with
 * bodyOrThrow, and converting bodies to domain models through the injected mappers. Two reads also
 * use local storage: getEpisodeList falls back to downloaded volumes from DownloadVolumeDao when
 * the network call throws, and getMetaInfo pairs the stored viewer setup from ViewerSetupModelDao
 * with contents info. The class keeps no mutable state, so its methods need no particular call
 * order. Errors reach callers, except in the episode list and the contents lookup of getMetaInfo,
 * which log through Timber and substitute empty values.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.database.viewer.ViewerSetupModelDao
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.contentshome.DailyFreeParticipateMapper
import com.naver.series.data.mapper.viewer.common.ContentRightMapper
import com.naver.series.data.mapper.viewer.common.ContentsPassEventPushReceivedInfoMapper
import com.naver.series.data.mapper.viewer.common.MetaVolumeMapper
import com.naver.series.data.mapper.viewer.common.ViewerSetupEntityMapper
import com.naver.series.data.model.database.viewer.ViewerSetupEntity
import com.naver.series.data.model.network.viewer.end.MetaVolumeItemResponse
import com.naver.series.data.model.network.viewer.end.MetaVolumeResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner
import com.naver.series.domain.repository.viewer.OldViewerInfoRepository
import timber.log.Timber
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class OldViewerInfoRepositoryImpl @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val contentRightMapper: ContentRightMapper,
    private val contentsPassEventPushReceivedInfoMapper: ContentsPassEventPushReceivedInfoMapper,
    private val dailyFreeParticipateMapper: DailyFreeParticipateMapper,
    private val deviceIDProvider: DeviceIdProvider,
    private val downloadVolumeDao: DownloadVolumeDao,
    private val metaVolumeMapper: MetaVolumeMapper,
    private val seriesApiService: SeriesApiService,
    private val viewerSetupEntityMapper: ViewerSetupEntityMapper,
    private val viewerSetupModelDao: ViewerSetupModelDao,
) : OldViewerInfoRepository {

    suspend fun checkContentsPassMissionPushReceived(targetKey: String) =
        contentsPassEventPushReceivedInfoMapper.map(
            seriesApiService.postEventPush(targetKey).bodyOrThrow(),
        )

    /**
     * The device id from deviceIDProvider is sent with the contents and volume numbers, and an
     * error response surfaces as the exception from bodyOrThrow.
     */
    suspend fun checkRight(contentsNo: Int, volumeNo: Int) =
        contentRightMapper.map(
            seriesApiService.getRightContentsContentsNoVolumesNo(contentsNo, volumeNo, deviceIDProvider.deviceId)
                .bodyOrThrow(),
        )

    // Falls back to the locally downloaded volumes when the network request fails
    suspend fun getEpisodeList(contentsNo: Int, userId: String?) =
        (
            try {
                // Any Exception here, whether a transport failure or one raised by bodyOrThrow,
                // routes to the local lookup. A null local result then becomes an empty
                // MetaVolumeResponse, so the method returns an empty list instead of throwing.
                seriesApiService.getContentsNoTableVolumes(contentsNo).bodyOrThrow()
            } catch (e: Exception) {
                Timber.e(e)
                requestLocalMetaVolume(contentsNo, userId)
            } ?: MetaVolumeResponse(listOf())
            ).volumes.map(metaVolumeMapper::map)

    suspend fun getMetaInfo(
        contentsNo: Int,
        volumeNo: Int,
        currentContents: Contents?,
    ) = kotlin.run {
        // When no setup row exists for this contents and volume pair, the default entity is used,
        // so the first element of the result always comes from some entity.
        val viewerSetup = viewerSetupModelDao.get(contentsNo, volumeNo) ?: ViewerSetupEntity.defaultValue

        // Returns a Pair of the mapped setup and the contents, and a non-null currentContents
        // skips the network request entirely.
        viewerSetupEntityMapper.map(viewerSetup) to (
            currentContents
                ?: try {
                    // Asks for a one-element list and takes its first entry. A null list, an empty
                    // list or any exception each yield Contents.empty().
                    seriesApiService.getContentsList(listOf(contentsNo)).bodyOrThrow().contentsList
                        ?.firstOrNull()?.let {
                            contentsMapper.map(it.data)
                        } ?: Contents.empty()
                } catch (e: Exception) {
                    Timber.e(e)
                    Contents.empty()
                }
            )
    }

    suspend fun hidePromotionBanner(bannerNo: Int) {
        // The response body is discarded, so the call only serves to raise an error on failure.
        seriesApiService.postHideBanner(bannerNo).bodyOrThrow()
    }

    suspend fun hideRecommendBanner(recommendBannerNo: Int, mappingContentsNo: Int) {
        seriesApiService.postRecommendBannerHide(
            recommendBannerNo, mappingContentsNo,
        ).bodyOrThrow()
    }

    /**
     * A null banner returns null without any request, and otherwise the raw response is returned
     * without mapping.
     */
    suspend fun issueRecommendBanner(recommendBannerInfo: ViewerEndRecommendBanner?): ViewerEndRecommendBannerIssueResponse? =
        if (recommendBannerInfo == null) {
            null
        } else {
            seriesApiService.postViewerEndRecommendBannerIssue(
                recommendBannerInfo.recommendBannerNo, recommendBannerInfo.mappingContentsNo,
            ).bodyOrThrow()
        }

    suspend fun requestDailyFreeParticipate(contentsNo: Int, ticketSequence: Long) =
        dailyFreeParticipateMapper.map(
            seriesApiService.participateDailyFree(contentsNo, ticketSequence).bodyOrThrow(),
        )

    // Builds the volume list from downloaded volumes; null when there are none or loading fails
    private suspend fun requestLocalMetaVolume(contentsNo: Int, userId: String?): MetaVolumeResponse? {
        return try {
            // A null userId is replaced by a fixed literal before the query, and a null DAO result
            // is treated as an empty list.
            downloadVolumeDao.getVolumes(userId ?: "'", contentsNo)
                .orEmpty()
                .map { MetaVolumeItemResponse.convert(it) }
                .let {
                    // An empty download list gives null rather than an empty response.
                    // getEpisodeList turns that null into an empty list.
                    if (it.isEmpty()) {
                        null
                    } else {
                        MetaVolumeResponse(it)
                    }
                }
        } catch (e: Exception) {
            // A failure while loading or converting downloads is logged and reported as null, so
            // the caller's fallback never throws from this path.
            Timber.e(e)
            null
        }
    }
}
