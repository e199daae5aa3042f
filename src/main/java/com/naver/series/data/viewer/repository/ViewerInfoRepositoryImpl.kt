/*
 * Builds viewer data for one contents item and volume by combining the remote viewer API, local
 * DAOs and shared preferences, then passing the results to mappers. fetchViewerInfo and
 * getContentsViewDataWithDrm run the same steps in order: load the viewer setup, which must
 * succeed; load the contents and volume meta, falling back to local download records on non-API
 * failures; load promotions, which may be missing; read the scrap sync timestamp. Most other
 * methods call one endpoint, unwrap it with bodyOrThrow and map the result. Some of them log and
 * swallow failures or replace them with defaults or local data, and fetchViewerVolumeDetail turns
 * API error codes into domain exceptions.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.database.viewer.ViewerSetupModelDao
import com.naver.series.core.exception.InvalidContentsViewDataException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.contentshome.DailyFreeParticipateMapper
import com.naver.series.data.mapper.contentshome.ViewerEndRecommendBannerIssueMapper
import com.naver.series.data.mapper.download.DownloadVolumeMapper
import com.naver.series.data.mapper.viewer.EndContentsEntityToViewerContentsMapper
import com.naver.series.data.mapper.viewer.common.ContentRightMapper
import com.naver.series.data.mapper.viewer.common.ContentsPassEventPushReceivedInfoMapper
import com.naver.series.data.mapper.viewer.common.DownloadVolumeEntityToMetaVolumeMapper
import com.naver.series.data.mapper.viewer.common.MetaVolumeMapper
import com.naver.series.data.mapper.viewer.common.StarScoreMapper
import com.naver.series.data.mapper.viewer.common.ViewerDataMapper
import com.naver.series.data.mapper.viewer.common.ViewerSetupEntityMapper
import com.naver.series.data.mapper.viewer.end.ViewerContextMapper
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.viewer.ViewerSetupEntity
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.viewer.GetContentsViewerPromotionsResponse
import com.naver.series.data.model.network.viewer.ViewerContentsResponse
import com.naver.series.data.model.network.viewer.ViewerVolumeResponse
import com.naver.series.data.model.network.viewer.ViewerVolumesResponse
import com.naver.series.data.model.network.viewer.end.EndViewItemResponse
import com.naver.series.data.model.network.viewer.end.ViewerContentsMetaResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndContentsResponse
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.right.NoContentsRightException
import com.naver.series.domain.model.right.PurchaseLimitException
import com.naver.series.domain.model.viewer.ViewerSetupData
import com.naver.series.domain.repository.device.DeviceIdRepository
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import com.naver.series.domain.repository.viewer.ViewerSetupRepository
import com.naver.series.login.SeriesLoginManager
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so all data shared between calls lives in the injected DAOs,
 * preferences and API service.
 */
@Singleton
class ViewerInfoRepositoryImpl @Inject constructor(
    private val setupRepository: ViewerSetupRepository,
    private val contentRightMapper: ContentRightMapper,
    private val contentsMapper: ContentsMapper,
    private val contentsPassEventPushReceivedInfoMapper: ContentsPassEventPushReceivedInfoMapper,
    private val dailyFreeParticipateMapper: DailyFreeParticipateMapper,
    private val sharedPreference: DefaultSharedPreference,
    private val deviceIdRepository: DeviceIdRepository,
    private val downloadStateDao: DownloadStateDao,
    private val downloadVolumeDao: DownloadVolumeDao,
    private val downloadVolumeEntityToMetaVolumeMapper: DownloadVolumeEntityToMetaVolumeMapper,
    private val downloadVolumeMapper: DownloadVolumeMapper,
    private val endContentsDao: EndContentsDao,
    private val endContentsEntityToViewerContentsMapper: EndContentsEntityToViewerContentsMapper,
    private val metaVolumeMapper: MetaVolumeMapper,
    private val seriesApiService: SeriesApiService,
    private val loginManager: SeriesLoginManager,
    private val starScoreMapper: StarScoreMapper,
    private val viewerDataMapper: ViewerDataMapper,
    private val viewerEndRecommendBannerIssueMapper: ViewerEndRecommendBannerIssueMapper,
    private val viewerSetupEntityMapper: ViewerSetupEntityMapper,
    private val viewerSetupModelDao: ViewerSetupModelDao,
    private val viewerContextMapper: ViewerContextMapper
) : ViewerInfoRepository {
    /**
     * If the setup step throws, no contents or promotion request is sent; a failed promotion
     * request only passes null to the mapper.
     */
    override suspend fun fetchViewerInfo(
        userId: String,
        contentsNo: Int,
        startVolumeNo: Int,
    ) = run {
        val viewerSetupData = getViewerSetupOrThrow(contentsNo, startVolumeNo)
        val viewerEndContentsResponse = getViewerContents(contentsNo, startVolumeNo, userId)
        val getContentsViewerPromotionsResponse = getPromotions(contentsNo)
        // The stored params may be null for a user who has never synced scraps, and then a null
        // lastUpdateTime goes to the mapper.
        val scrapSyncTimestamp = sharedPreference.getViewerScrapSyncPageParams(userId)
        viewerContextMapper.createViewerContext(
            viewerEndContentsResponse,
            viewerSetupData,
            getContentsViewerPromotionsResponse,
            scrapSyncTimestamp?.lastUpdateTime
        )
    }

    /**
     * Failures from bodyOrThrow reach the caller unchanged; only a successful body is mapped.
     */
    override suspend fun consumeViewerTicket(contentsNo: Int, ticketNo: Long) =
        seriesApiService.participateDailyFree(contentsNo, ticketNo)
            .bodyOrThrow().let(dailyFreeParticipateMapper::map)

    /**
     * Any exception from the remote volume list switches to the downloaded volumes this user has
     * for the same contents.
     */
    override suspend fun fetchViewerContentsStatus(
        userId: String,
        contentsNo: Int,
    ) = try {
        seriesApiService.getContentsNoTableVolumes(contentsNo)
            .bodyOrThrow()
            .volumes
            .map(metaVolumeMapper::map)
    } catch (exception: Exception) {
        Timber.w(exception)
        // A null result from the DAO becomes an empty list, so a contents item with no downloads
        // gives no volumes instead of an error.
        loadVolumes(userId, contentsNo).orEmpty().map(downloadVolumeEntityToMetaVolumeMapper::map)
    }

    override suspend fun getRecommendBannerMapping(
        recommendBannerNo: Int,
        mappingContentsNo: Int,
    ) = seriesApiService.postRecommendBannerIssue(
        recommendBannerNo,
        mappingContentsNo
    ).bodyOrThrow().let(viewerEndRecommendBannerIssueMapper::map)

    /**
     * The argument is sent to the API as given, whether it holds a contents number or a slug.
     */
    override suspend fun fetchViewerTargetInfo(contentsNoOrTargetSlug: String) =
        seriesApiService.postEventPush(contentsNoOrTargetSlug)
            .bodyOrThrow().let(contentsPassEventPushReceivedInfoMapper::map)

    /**
     * Only SeriesApiException is translated below; a failure in getDeviceId or any other exception
     * reaches the caller as it is.
     */
    override suspend fun fetchViewerVolumeDetail(
        contentsNo: Int,
        volumeNo: Int,
    ) = try {
        val deviceId = deviceIdRepository.getDeviceId()
        seriesApiService.getRightContentsContentsNoVolumesNo(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            deviceId = deviceId
        )
            .bodyOrThrow().let(contentRightMapper::map)
    } catch (exception: SeriesApiException) {
        // Maps the API error code to a domain exception: 2002 keeps the server message and the
        // cause, 4005 carries neither, and every other code becomes a PurchaseLimitException with
        // a null argument.
        val newException = when (exception.apiError.code) {
            2002 -> BlockedUserException(
                exception.apiError.message,
                exception
            )

            4005 -> NoContentsRightException()
            else -> PurchaseLimitException(null)
        }

        throw newException
    }

    /**
     * Never fails on the contents request, because any failure there is replaced by a default, so
     * the pair is always built.
     */
    override suspend fun checkViewerVolumeOwned(
        contentsNo: Int,
        volumeNo: Int
    ) = run {
        // When no setup row is stored for this contents and volume, the default setup is used.
        val viewerSetupEntity: ViewerSetupEntity = viewerSetupModelDao.get(contentsNo, volumeNo)
            ?: ViewerSetupEntity.defaultValue
        val contentsResponse: ContentsResponse = try {
            with(seriesApiService.getContentsList(listOf(contentsNo))) {
                // The response is checked by hand here instead of with bodyOrThrow, and the
                // exception thrown is caught just below and turned into the default.
                if (!isSuccessful) {
                    throw SeriesApiException(this)
                }

                // A null body, an empty list or a null data field all give the default contents;
                // only the first entry is used.
                return@with body()?.contentsList?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.data
                    ?: ContentsResponse.getDefaultValue()
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            ContentsResponse.getDefaultValue()
        }
        // Returns the mapped setup first and the mapped contents second.
        viewerSetupEntityMapper.map(viewerSetupEntity) to contentsMapper.map(contentsResponse)
    }

    /**
     * Failures are only logged, so the caller cannot tell whether hiding the banner worked.
     */
    override suspend fun fetchViewerBanner(bannerNo: Int) {
        try {
            seriesApiService.postHideBanner(bannerNo)
                .bodyOrThrow()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * 뷰어 설정 및 작품 정보를 가져온다.
     * @throws InvalidContentsViewDataException
     * mapper 처리 부분에서 문제가 생겼거나 작품/뷰어 설정 데이터가 없으면 InvalidContentsViewDataException 에러 발생
     * **/
    suspend fun getContentsViewDataWithDrm(
        userId: String,
        contentsNo: Int,
        startVolumeNo: Int,
        loadPartsDrmState: Boolean
    ) = run {
        val viewerSetupData = getViewerSetupOrThrow(contentsNo, startVolumeNo)
        val viewerEndContentsResponse = getViewerContents(contentsNo, startVolumeNo, userId)
        val getContentsViewerPromotionsResponse = getPromotions(contentsNo)

        val scrapSyncTimestamp = sharedPreference.getViewerScrapSyncPageParams(userId)

        // The download state is read only when the caller asks for it; otherwise the mapper gets
        // null for that argument.
        val drmEntity = if (loadPartsDrmState) {
            downloadStateDao.getDownloadState(userId, contentsNo, startVolumeNo)
        } else {
            null
        }

        viewerDataMapper.map(
            viewerEndContentsResponse,
            viewerSetupData,
            getContentsViewerPromotionsResponse,
            scrapSyncTimestamp?.lastUpdateTime,
            drmEntity
        )
    }

    /**
     * Errors from the score request reach the caller; only a successful body goes through
     * starScoreMapper.
     */
    override suspend fun submitViewerScore(contentsNo: Int, volumeNo: Int, userScore: Int) =
        seriesApiService.postStarScoreForViewerEnd(contentsNo, volumeNo, userScore)
            .bodyOrThrow()
            .let(starScoreMapper::map)

    /**
     * The response body is discarded, but a failed request still throws from bodyOrThrow.
     */
    override suspend fun updateRecommendBannerMapping(
        recommendBannerNo: Int,
        mappingContentsNo: Int,
    ) {
        seriesApiService.postRecommendBannerHide(recommendBannerNo, mappingContentsNo)
            .bodyOrThrow()
    }

    /**
     * Not a suspend function, so it uses the DAO's legacy lookup; a null user id is sent as an
     * empty string and no record gives null.
     */
    override fun getDownloadVolume(contentsNo: Int, volumeNo: Int): DownloadVolume? {
        val userId = loginManager.getUserId()
        return downloadVolumeDao.legacyGetVolume(userId.orEmpty(), contentsNo, volumeNo)
            ?.let(downloadVolumeMapper::map)
    }

    /**
     * 작품 및 볼륨 메타 데이터를 가져오는 로직이 실패할 경우에 대한 Fail over 로직
     * **/
    private suspend fun getViewerContents(
        contentsNo: Int,
        volNo: Int,
        userId: String,
    ): ViewerEndContentsResponse {
        return try {
            // Only a successful body returns here; the catch clauses below decide which failures
            // may use local data.
            seriesApiService.getViewerContents(contentsNo, volNo).bodyOrThrow()
        } catch (exception: SeriesApiException) {
            // Errors reported by the server are rethrown so that local data never hides them.
            throw exception
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops instead of going on to the
            // local fallback.
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "뷰어 콘텐츠 API 네트워크 오류. 로컬 DB 로 failover 한다. contentsNo=$contentsNo, volumeNo=$volNo")

            // The download record for the current volume may be null. Contents then come from the
            // end-contents cache, then from this record, and if both are missing the method
            // throws. So a cached contents item with no download still opens, with a null current
            // volume.
            val drmDownloadEntity: DownloadVolumeEntity? =
                downloadStateDao.getVolume(userId, contentsNo, volNo)
            //작품 정보를 갖고 온다.
            val viewerContentsResponse: ViewerContentsResponse = endContentsDao.get(
                userId,
                contentsNo
            )
                ?.let(endContentsEntityToViewerContentsMapper::map)
                ?: if (drmDownloadEntity != null) {
                    // Rebuilds contents from the download record when the end-contents cache has
                    // none. Missing genre number becomes 0, missing title becomes "", and a
                    // missing serial flag makes serial false.
                    ViewerContentsResponse(
                        contentsNo = drmDownloadEntity.contentsNo,
                        genreName = drmDownloadEntity.genreName,
                        genreNo = drmDownloadEntity.genreNo ?: 0,
                        pictureAuthorName = null,
                        title = drmDownloadEntity.title ?: "",
                        titleThumbnailUrl = drmDownloadEntity.titleThumbnail,
                        writeAuthorName = null,
                        ageRestrictionTypeV2 = AgeRestrictionResponse(null, 0),
                        squareThumbnailUrl = drmDownloadEntity.thumbnail,
                        serviceType = drmDownloadEntity.serviceType,
                        exclusive = false,
                        contentsType = "CONTENTS",
                        displayAuthorName = null,
                        serial = drmDownloadEntity.serial ?: false
                    )
                } else {
                    //차단
                    throw InvalidContentsViewDataException("EndContents is null")
                }
            //이전, 다음, 현재 정보를 가져온다.
            val viewerVolumesResponse: ViewerVolumesResponse = ViewerVolumesResponse(
                nextVolume = downloadStateDao.getNextVolume(userId, contentsNo, volNo)
                    ?.toViewerVolumeResponse(),
                preVolume = downloadStateDao.getPrevVolume(
                    userId,
                    contentsNo,
                    volNo
                )?.toViewerVolumeResponse(),
                curVolume = drmDownloadEntity?.toViewerVolumeResponse()
            )
            // Puts the same contents and volumes into both the meta block and a one-item Meta
            // list, so readers of either part see the same data. The previous and next volumes
            // come only from downloaded neighbors: if volume 5 is the only download, both are
            // null.
            return ViewerEndContentsResponse(
                ViewerContentsMetaResponse(
                    volumes = viewerVolumesResponse,
                    contents = viewerContentsResponse,
                    concernSuggestion = null
                ),
                list = listOf(
                    EndViewItemResponse.Meta(
                        data = EndViewItemResponse.Meta.Data(
                            contents = viewerContentsResponse,
                            volumes = viewerVolumesResponse,
                            relatedInfo = null,
                            integrationLogList = null
                        )
                    )
                ),
                brazeEventList = null,
                integrationLogList = null
            )
        }
    }

    /**
     * Server errors and cancellation pass through unchanged, so callers can tell them apart from
     * the InvalidContentsViewDataException made for all other failures.
     */
    private suspend fun getViewerSetupOrThrow(
        contentsNo: Int,
        volumeNo: Int
    ): ViewerSetupData {
        try {
            return setupRepository.fetchViewerSetup(contentsNo, volumeNo)
        } catch (exception: SeriesApiException) {
            throw exception
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            //뷰어 설정을 가져오지 못하면 뷰어를 열지 않는다.
            throw InvalidContentsViewDataException(exception)
        }
    }

    /**
     * 여러개의 작품이 섞여 있을 수 없는 리스트.
     * **/
    private suspend fun loadVolumes(userId: String, contentsNo: Int) =
        downloadVolumeDao.getVolumes(userId, contentsNo)

    /**
     * runCatching catches every failure, which is logged, and null is returned, so promotions are
     * optional for both viewer-data paths.
     */
    private suspend fun getPromotions(
        contentsNo: Int,
    ): GetContentsViewerPromotionsResponse? = runCatching {
        seriesApiService.getContentsPromotionForViewer(contentsNo).bodyOrThrow()
    }.onFailure {
        Timber.w(it)
    }.getOrNull()

    /**
     * Local download records hold no star score, so the score is zeroed and not joined, and the
     * volume is never marked free. The thumbnail falls back to the title thumbnail when
     * the volume has none.
     */
    private fun DownloadVolumeEntity.toViewerVolumeResponse() = ViewerVolumeResponse(
        contentsNo = contentsNo,
        displayVolumeName = displayVolumeName,
        subtitle = subtitle,
        thumbnailUrl = thumbnail ?: titleThumbnail,
        volumeNo = volumeNo,
        free = false,
        limitLatestVolume = null,
        starScoreAverage = 0f,
        joinStarScore = false
    )
}
