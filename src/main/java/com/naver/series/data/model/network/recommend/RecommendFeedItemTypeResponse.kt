/*
 * Links each "dataType" label of a recommend feed item to the RecommendFeedItemResponse subtype
 * that decodes it. The label is the constant's name. The companion builds a Moshi
 * PolymorphicJsonAdapterFactory from every constant in declaration order. Several labels can share
 * one class. Labels not listed here decode to UndefinedResponse. Renaming or reordering constants
 * changes which JSON labels are accepted and which label is written.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

// PolymorphicJsonAdapterFactory에서 RecommendFeedItemResponse 생성 시 필요함
enum class RecommendFeedItemTypeResponse(
    val classType: Class<out RecommendFeedItemResponse>
) {
    BENEFIT_PANEL_LIST(RecommendFeedItemResponse.BenefitPanelResultResponse::class.java), // 혜택 패널
    AIRS_USER_TO_ITEM_V3(RecommendFeedItemResponse.AirsUserToItemListResponse::class.java),

    AIRS_GEN_TO_CONTENTS_LIST_GROUP_V2(RecommendFeedItemResponse.AgeGroupListResponse::class.java), // 연령별 추천

    AIRS_ITEM_TO_CONTENTS_LIST(RecommendFeedItemResponse.AirsItemToContentsListResponse::class.java),
    AIRS_ITEM_TO_ITEM_V3(RecommendFeedItemResponse.AirsItemToItemListResponse::class.java),

    /**
     * These five labels all decode to the same class. When Moshi writes one of these objects, it
     * uses the first matching subtype in registration order, so this class is labelled
     * RECENT_PAGE_V2.
     */
    RECENT_PAGE_V2(RecommendFeedItemResponse.RecentReadContentsListResponse::class.java),
    RECENT_PAGE_TYPE_DEFAULT(RecommendFeedItemResponse.RecentReadContentsListResponse::class.java),
    RECENT_PAGE_TYPE_1(RecommendFeedItemResponse.RecentReadContentsListResponse::class.java),
    RECENT_PAGE_TYPE_2(RecommendFeedItemResponse.RecentReadContentsListResponse::class.java),
    RECENT_PAGE_TYPE_3(RecommendFeedItemResponse.RecentReadContentsListResponse::class.java),

    DEEP_EXPLORATION_REMIND(RecommendFeedItemResponse.DeepExplorationRemindResponse::class.java),

    FREE_SERIAL_CONTENTS_LIST(RecommendFeedItemResponse.FreeSerialContentsListResponse::class.java),

    /**
     * Both ranking labels share one class, so on writing the label comes from RANKING_RISING_V2,
     * the earlier constant.
     */
    RANKING_RISING_V2(RecommendFeedItemResponse.RankingContentsListResponse::class.java),
    RANKING_BEST_V2(RecommendFeedItemResponse.RankingContentsListResponse::class.java),

    DAILY_FREE_CONTENTS_LIST(RecommendFeedItemResponse.DailyFreeContentsListResponse::class.java),
    SERIES_WEBTOON_CONTENTS_LIST(RecommendFeedItemResponse.SeriesOnlyWebtoonContentsListResponse::class.java), // 웹툰 (시리즈온리)
    PROMOTION_BANNER(RecommendFeedItemResponse.PromotionBannerResponse::class.java),
    HOURLY_FREE_CONTENTS_LIST(RecommendFeedItemResponse.HourlyFreeContentsListResponse::class.java),
    NONSERIAL_CONTENTS_LIST(RecommendFeedItemResponse.NonSerialContentListResponse::class.java),
    PREFERENCE_GENRE_SHORTCUT(RecommendFeedItemResponse.ShortCutBannerListResponse::class.java),
    AIRS_NEW_TO_ITEM_V2(RecommendFeedItemResponse.AirsNewToItemListResponse::class.java),
    AIRS_LEGEND_TO_ITEM(RecommendFeedItemResponse.AirsLegendToItemListResponse::class.java),
    CUSTOM_CURATION_CONTENTS_LIST(RecommendFeedItemResponse.CurationContentsListResponse::class.java),
    CUSTOM_CURATION_CONTENTS_BANNER(RecommendFeedItemResponse.CurationBannerListResponse::class.java),
    EVENT_BANNER_LIST(RecommendFeedItemResponse.EventBannerListResponse::class.java),
    AIRS_RESPONSIVE_CONTENTS_LIST_V3(RecommendFeedItemResponse.AirsCrmListResponse::class.java),
    AIRS_USER_TO_ITEM_V4(RecommendFeedItemResponse.AirsUserToItemListV4Response::class.java),
    RANKING_TRENDING(RecommendFeedItemResponse.HotTrendRankingResponse::class.java),
    DEEP_EXPLORATION_NEW(RecommendFeedItemResponse.DeepExplorationNewResponse::class.java);

    companion object {
        private const val FIELD_DATA_TYPE = "dataType"

        /**
         * The custom getter builds a new factory on every access instead of caching one.
         */
        val polymorphicJsonAdapterFactory: PolymorphicJsonAdapterFactory<RecommendFeedItemResponse>
            get() {
                // Moshi reads the "dataType" value to choose a subtype and then gives the whole
                // object, label included, to that subtype's adapter.
                var factory = PolymorphicJsonAdapterFactory.of(RecommendFeedItemResponse::class.java, FIELD_DATA_TYPE)

                // withSubtype returns a new factory instead of changing this one, hence the
                // reassignment. It rejects a repeated label but accepts a repeated class, which
                // the shared RECENT_PAGE and RANKING entries rely on.
                RecommendFeedItemTypeResponse.values().forEach { response ->
                    factory = factory.withSubtype(response.classType, response.name)
                }
                // An unrecognised label decodes to UndefinedResponse instead of failing. An object
                // with no "dataType" key at all still throws.
                factory = factory.withDefaultValue(RecommendFeedItemResponse.UndefinedResponse)
                return factory
            }
    }
}
