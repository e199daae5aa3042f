/*
 * Assembles the ViewerContext for a viewer session from four inputs: the end-contents response,
 * setup data for the opened volume, optional promotions and an optional last update time. Volume
 * identity and display fields come from the setup data. Work metadata, volumes, banners, end-view
 * items and analytics lists come from the response. Nested parts go to injected mappers, with
 * EndViewItemMapper handling the end-view list. A scrap-update flag is derived by comparing the
 * response's scrap time against the caller's stored time.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.MapperQuadruple
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.contentshome.DailyFreePromotionModelMapper
import com.naver.series.data.mapper.viewer.common.ViewerVolumesMapper
import com.naver.series.data.model.network.viewer.GetContentsViewerPromotionsResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndContentsResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.ViewerSetupData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewerContextMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val appsFlyerEventMapper: AppsFlyerEventMapper,
    private val brazeEventMapper: BrazeEventMapper,
    private val dailyFreePromotionModelMapper: DailyFreePromotionModelMapper,
    private val endViewItemMapper: EndViewItemMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val viewerEndPromotionBannerMapper: ViewerEndPromotionBannerMapper,
    private val viewerEndRecommendBannerMapper: ViewerEndRecommendBannerMapper,
    private val viewerVolumesMapper: ViewerVolumesMapper,
) : MapperQuadruple<
    ViewerEndContentsResponse,
    ViewerSetupData,
    GetContentsViewerPromotionsResponse?,
    Long?,
    ViewerContext,
    > {

    /**
     * Meets the four-source mapper contract by forwarding to createViewerContext, which can also
     * be called directly with named parameters.
     */
    override fun map(
        source1: ViewerEndContentsResponse,
        source2: ViewerSetupData,
        source3: GetContentsViewerPromotionsResponse?,
        source4: Long?,
    ): ViewerContext = createViewerContext(source1, source2, source3, source4)

    /**
     * A null viewerPromotionsResponse, or one without dailyFree, leaves dailyFree null.
     * lastUpdateTime is the stored time that the meta's scrap update time is compared against.
     */
    fun createViewerContext(
        viewerContentsData: ViewerEndContentsResponse,
        viewerSetup: ViewerSetupData,
        viewerPromotionsResponse: GetContentsViewerPromotionsResponse?,
        lastUpdateTime: Long?,
    ): ViewerContext {
        // meta and its contents are used directly, unlike the banners, promotions and event lists,
        // which are mapped only when present.
        val meta = viewerContentsData.meta
        val contents = meta.contents

        // The title comes from the response contents, while subtitle and display volume name come
        // from the setup, so they describe the opened volume. For isHasNewScrapUpdate a missing
        // time counts as 0: scrap time 200 against stored 150 gives true, equal times give false,
        // and a null stored time makes any positive scrap time new. Analytics lists stay null when
        // absent. Braze and integration log entries are wrapped as API sources first, while
        // AppsFlyer entries are passed as they are.
        return ViewerContext(
            contentsNo = viewerSetup.contentsNo,
            volumeNo = viewerSetup.volumeNo,
            title = contents.title,
            subtitle = viewerSetup.subtitle,
            displayVolumeName = viewerSetup.displayVolumeName,
            scrollViewYn = viewerSetup.isScrollViewYn,
            thumbnailUrl = viewerSetup.thumbnailUrl,
            viewTypeFixedYn = viewerSetup.isViewTypeFixedYn,
            viewerType = viewerSetup.viewerType,
            mobileFileSize = viewerSetup.mobileFileSize,
            pictureAuthorName = contents.pictureAuthorName,
            writeAuthorName = contents.writeAuthorName,
            genreName = contents.genreName,
            genreNo = contents.genreNo,
            isSerial = contents.serial,
            volumeUnitName = viewerSetup.volumeUnitName,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(contents.ageRestrictionTypeV2)),
            squareThumbnailUrl = contents.squareThumbnailUrl,
            serviceType = ServiceType.findByName(contents.serviceType),
            isExclusive = contents.exclusive,
            contentsType = contents.contentsType,
            volumes = viewerVolumesMapper.map(meta.volumes),
            concernSuggestion = meta.concernSuggestion,
            promotionBanner = meta.promotionBanner?.let { viewerEndPromotionBannerMapper.map(it) },
            recommendBanner = meta.recommendBanner?.let { viewerEndRecommendBannerMapper.map(it) },
            dailyFree = viewerPromotionsResponse?.dailyFree?.let { dailyFreePromotionModelMapper.map(it) },
            isHasNewScrapUpdate = (meta.scrapLastUpdateTime ?: 0L) > (lastUpdateTime ?: 0L),
            endViewItems = endViewItemMapper.mapList(viewerContentsData.list),
            brazeEventList = viewerContentsData.brazeEventList?.let { brazeEventList ->
                brazeEventMapper.mapList(brazeEventList.map { BrazeEventMapper.Source.API(it) })
            },
            integrationLogList = viewerContentsData.integrationLogList?.let { integrationLogList ->
                integrationLogMapper.mapList(integrationLogList.map { IntegrationLogMapper.Source.API(it) })
            },
            appsFlyerEventList = viewerContentsData.appsFlyerEventList?.let { appsFlyerEventList ->
                appsFlyerEventMapper.mapList(appsFlyerEventList)
            },
        )
    }
}
