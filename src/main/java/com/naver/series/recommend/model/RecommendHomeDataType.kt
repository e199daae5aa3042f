/*
 * Ties each home-feed dataType tag to the RecommendHomeItem subclass it decodes into. The
 * companion builds a Moshi polymorphic factory that reads the "dataType" field and matches it
 * against constant names. An unrecognised tag becomes an Undefined item instead of failing.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The constant's name is the JSON label, so renaming a constant changes which dataType string it
 * accepts.
 */
enum class RecommendHomeDataType(val classType: Class<out RecommendHomeItem>) {
    BENEFIT_PANEL_LIST(RecommendHomeItem.BenefitPanelResult::class.java),
    AIRS_USER_TO_ITEM_V2(RecommendHomeItem.AirsUserToItemList::class.java),
    AIRS_GEN_TO_CONTENTS_LIST_GROUP(RecommendHomeItem.AirsItemToContentsListGroup::class.java),
    AIRS_ITEM_TO_CONTENTS_LIST(RecommendHomeItem.AirsItemToContentsList::class.java),
    AIRS_ITEM_TO_ITEM_V2(RecommendHomeItem.AirsItemToItemListV2::class.java),
    RECENT_PAGE(RecommendHomeItem.RecentReadContentsList::class.java),
    FREE_SERIAL_CONTENTS_LIST(RecommendHomeItem.FreeSerialContentsList::class.java),
    RANKING_CONTENTS_LIST(RecommendHomeItem.RankingContentsList::class.java),
    DAILY_FREE_CONTENTS_LIST(RecommendHomeItem.DailyFreeContentsList::class.java),
    SERIES_WEBTOON_CONTENTS_LIST(RecommendHomeItem.SeriesOnlyWebtoonContentsList::class.java),
    SERIES_FIRST_USER_RECOMMEND(RecommendHomeItem.FirstUserRecommend::class.java),
    PROMOTION_BANNER(RecommendHomeItem.PromotionBanner::class.java),
    HOURLY_FREE_CONTENTS_LIST(RecommendHomeItem.HourlyFreeContentsList::class.java),
    NONSERIAL_CONTENTS_LIST(RecommendHomeItem.NonSerialContentList::class.java),
    SHORT_CUT(RecommendHomeItem.ShortCutBanner::class.java),
    MINI_NOVEL_CONTENTS_LIST(RecommendHomeItem.MiniNovelContentsList::class.java),
    AIRS_NEW_TO_ITEM(RecommendHomeItem.AirsNewToItemList::class.java);

    companion object {
        /**
         * Each read of this property builds a new factory rather than returning a cached one.
         */
        val polymorphicJsonAdapterFactory: PolymorphicJsonAdapterFactory<RecommendHomeItem>
            get() {
                var factory =
                    PolymorphicJsonAdapterFactory
                        .of(RecommendHomeItem::class.java, "dataType")

                // Every constant is registered, so adding a constant with its class is enough to
                // support a new tag.
                values().forEach { type ->
                    factory = factory.withSubtype(type.classType, type.name)
                }
                // For example, a dataType of "FOO" decodes to a fresh Undefined() rather than
                // throwing.
                return factory.withDefaultValue(RecommendHomeItem.Undefined())
            }
    }
}
