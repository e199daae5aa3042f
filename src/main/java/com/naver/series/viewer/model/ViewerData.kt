/*
 * Carries everything the viewer needs about one opened volume in a single immutable object. The
 * companion factory assembles it from three sources: layout and identity from the setup model,
 * title, authors, genre and flags from the contents metadata, and the daily free offer from the
 * optional promotions. It also works out whether scraps changed since the last known update time.
 * Parameters that the factory does not pass keep their declared defaults.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.data.model.end.DailyFreePromotionModelVO
import com.naver.series.end.model.Discount

/**
 * The same type names both what the screen shows and which layout it uses, such as scroll view,
 * fixed view type and viewer type. In the shown factory, multiPurchaseDiscount stays null and
 * recommendContentList stays an empty list, because neither is passed.
 */
data class ViewerData(
        val contentsNo: Int,
        val volumeNo: Int,
        val title: String?,
        val subtitle: String?,
        val displayVolumeName: String?,
        val scrollViewYn: Boolean,
        val thumbnailUrl: String,
        val viewTypeFixedYn: Boolean,
        val viewerType: String,
        val mobileFileSize: Long?,
        val pictureAuthorName: String?,
        val writeAuthorName: String?,
        val genreName: String?,
        val genreNo: Int?,
        val volumeUnitName: String?,
        val ageRestrictionType: AgeRestrictionTypeEntity,
        val squareThumbnailUrl: String?,
        val serviceType: ServiceType,
        val exclusive: Boolean,
        val contentsType: String?,
        val volumes: Volumes,
        val multiPurchaseDiscount: Discount? = null,
        val recommendContentList: List<RecommendContents>? = emptyList(),
        val concernSuggestion: Boolean?,
        val promotionBanner: ViewerEndPromotionBannerResponseData? = null,
        val recommendBanner: ViewerEndRecommendBannerResponseData? = null,
        val dailyFree: DailyFreePromotionModelVO? = null,
        val hasNewScrapUpdate: Boolean,
        val endViewItems: List<EndViewItem>,
        val brazeEventList: List<MoshiBrazeEventEntity>? = null,
) {
      companion object {
            /**
             * The title comes from the contents metadata, but the subtitle comes from the setup
             * model. A null viewerPromotions only leaves dailyFree null.
             */
            fun from(
                  viewerContentsData: ViewerContentsVO,
                  viewerSetup: ViewerSetupModel,
                  viewerPromotions: ViewerPromotions?,
                  lastUpdateTime: Long?,
            ): ViewerData {
                  // The first arguments are positional and must follow the constructor order
                  // exactly. Swapping same-typed parameters, such as contentsNo and volumeNo or
                  // title and subtitle, would still compile but would fill the wrong fields. For
                  // hasNewScrapUpdate, a missing timestamp counts as 0: 1500 against null gives
                  // true, null against null gives false, and equal times give false.
                  return ViewerData(
                        viewerSetup.contentsNo,
                        viewerSetup.volumeNo,
                        viewerContentsData.meta.contents.title,
                        viewerSetup.subtitle,
                        viewerSetup.displayVolumeName,
                        viewerSetup.scrollViewYn,
                        viewerSetup.thumbnailUrl,
                        viewerSetup.viewTypeFixedYn,
                        viewerSetup.viewerType,
                        viewerSetup.mobileFileSize,
                        viewerContentsData.meta.contents.pictureAuthorName,
                        viewerContentsData.meta.contents.writeAuthorName,
                        viewerContentsData.meta.contents.genreName,
                        viewerContentsData.meta.contents.genreNo,
                        viewerSetup.volumeUnitName,
                        viewerContentsData.meta.contents.ageRestrictionTypeV2,
                        viewerContentsData.meta.contents.squareThumbnailUrl,
                        viewerContentsData.meta.contents.serviceType,
                        viewerContentsData.meta.contents.exclusive,
                        viewerContentsData.meta.contents.contentsType,
                        viewerContentsData.meta.volumes,
                        concernSuggestion = viewerContentsData.meta.concernSuggestion,
                        promotionBanner = viewerContentsData.meta.promotionBanner,
                        recommendBanner = viewerContentsData.meta.recommendBanner,
                        dailyFree = viewerPromotions?.dailyFree,
                        hasNewScrapUpdate = (viewerContentsData.meta.scrapLastUpdateTime
                              ?: 0L) > (lastUpdateTime ?: 0L),
                        endViewItems = viewerContentsData.list,
                        brazeEventList = viewerContentsData.brazeEventList,
                  )
            }
      }
}
