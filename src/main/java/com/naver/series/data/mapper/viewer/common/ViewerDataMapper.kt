/*
 * Combines a viewer-end contents response, the viewer setup data, an optional promotions response,
 * an optional stored timestamp and an optional download record into one ContentsViewingData.
 * Volume-level fields such as numbers, subtitle, display name, view flags, thumbnail, file size
 * and unit name come from the setup data. Work-level fields such as title, authors, genre, age
 * restriction, service type and banners come from the response meta. Nested parts go to injected
 * mappers, for example ViewerVolumesMapper for the neighbouring volumes and DownloadStateMapper
 * for the download record. A null optional input yields a null field instead of an error.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.MapperQuintuple
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.contentshome.DailyFreePromotionModelMapper
import com.naver.series.data.mapper.download.DownloadStateMapper
import com.naver.series.data.mapper.viewer.end.ViewerEndPromotionBannerMapper
import com.naver.series.data.mapper.viewer.end.ViewerEndRecommendBannerMapper
import com.naver.series.data.model.common.ContentsViewingData
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.network.viewer.GetContentsViewerPromotionsResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndContentsResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewerSetupData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is used, and it holds only the injected mappers, so it keeps no state
 * between calls.
 */
@Singleton
class ViewerDataMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val brazeEventMapper: BrazeEventMapper,
    private val dailyFreePromotionModelMapper: DailyFreePromotionModelMapper,
    private val viewerEndPromotionBannerMapper: ViewerEndPromotionBannerMapper,
    private val viewerEndRecommendBannerMapper: ViewerEndRecommendBannerMapper,
    private val appsFlyerEventMapper: AppsFlyerEventMapper,
    private val viewerVolumesMapper: ViewerVolumesMapper,
    private val downloadStateMapper: DownloadStateMapper
) : MapperQuintuple<ViewerEndContentsResponse, ViewerSetupData, GetContentsViewerPromotionsResponse?, Long?, DownloadEntity?, ContentsViewingData> {
    /**
     * The parameter order follows the MapperQuintuple type parameters. contentsNo and volumeNo
     * come from viewerSetup, not from the response. hasNewScrapUpdate treats a missing time as 0,
     * so a scrap time of 1500 against a null stored time gives true, while two nulls or two equal
     * times give false. Each event list stays null when the response omits it and is mapped
     * element by element when present.
     */
    override fun map(
        viewerContentsData: ViewerEndContentsResponse,
        viewerSetup: ViewerSetupData,
        viewerPromotionsResponse: GetContentsViewerPromotionsResponse?,
        lastUpdateTime: Long?,
        drmFileState: DownloadEntity?
    ) = ContentsViewingData(
        contentsNo = viewerSetup.contentsNo,
        volumeNo = viewerSetup.volumeNo,
        title = viewerContentsData.meta.contents.title,
        subtitle = viewerSetup.subtitle,
        displayVolumeName = viewerSetup.displayVolumeName,
        scrollViewYn = viewerSetup.isScrollViewYn,
        thumbnailUrl = viewerSetup.thumbnailUrl,
        viewTypeFixedYn = viewerSetup.isViewTypeFixedYn,
        viewerType = viewerSetup.viewerType,
        mobileFileSize = viewerSetup.mobileFileSize,
        drmFileState = drmFileState?.let { downloadStateMapper.map(it) },
        pictureAuthorName = viewerContentsData.meta.contents.pictureAuthorName,
        writeAuthorName = viewerContentsData.meta.contents.writeAuthorName,
        genreName = viewerContentsData.meta.contents.genreName,
        genreNo = viewerContentsData.meta.contents.genreNo,
        serial = viewerContentsData.meta.contents.serial,
        volumeUnitName = viewerSetup.volumeUnitName,
        ageRestriction = ageRestrictionMapper.map(
            AgeRestrictionMapper.Source.API(viewerContentsData.meta.contents.ageRestrictionTypeV2)
        ),
        squareThumbnailUrl = viewerContentsData.meta.contents.squareThumbnailUrl,
        serviceType = ServiceType.findByName(viewerContentsData.meta.contents.serviceType),
        exclusive = viewerContentsData.meta.contents.exclusive,
        contentsType = viewerContentsData.meta.contents.contentsType,
        volumes = viewerVolumesMapper.map(viewerContentsData.meta.volumes),
        concernSuggestion = viewerContentsData.meta.concernSuggestion,
        promotionBanner = viewerContentsData.meta.promotionBanner?.let {
            // Mapped only when the meta carries a promotion banner. Otherwise the field is null.
            viewerEndPromotionBannerMapper.map(it)
        },
        recommendBanner = viewerContentsData.meta.recommendBanner?.let {
            // Mapped only when the meta carries a recommend banner. Otherwise the field is null.
            viewerEndRecommendBannerMapper.map(it)
        },
        dailyFree = viewerPromotionsResponse?.dailyFree?.let {
            // dailyFree is set only when the promotions response and its dailyFree are both
            // present. Otherwise it is null.
            dailyFreePromotionModelMapper.map(it)
        },
        hasNewScrapUpdate = (viewerContentsData.meta.scrapLastUpdateTime ?: 0L) >
                (lastUpdateTime ?: 0L),
        endViewItems = viewerContentsData.list,
        brazeEventList = viewerContentsData.brazeEventList?.map { brazeEvent ->
            brazeEventMapper.map(BrazeEventMapper.Source.API(brazeEvent))
        },
        integrationLogList = viewerContentsData.integrationLogList?.map { integrationLog ->
            integrationLogMapper.map(IntegrationLogMapper.Source.API(integrationLog))
        },
        appsFlyerEventList = viewerContentsData.appsFlyerEventList?.map { appsFlyerEvent ->
            appsFlyerEventMapper.map(appsFlyerEvent)
        }
    )
}
