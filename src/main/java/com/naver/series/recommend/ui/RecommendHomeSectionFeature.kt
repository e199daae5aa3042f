package com.naver.series.recommend.ui

import android.content.Context
import com.naver.series.recommend.model.RecommendHomeItem

/**
 * Maps each home item to exactly one feature, keeping order and size. The when has no else branch,
 * so a new RecommendHomeItem subtype needs its own branch here before this compiles.
 */
fun List<RecommendHomeItem>.mapFeatureList(context: Context): List<RecommendHomeSectionFeature> =
    map { item ->
        when (item) {
            is RecommendHomeItem.AirsItemToItemListV2 -> {
                // Only this feature and the ranking feature receive the Context.
                RecommendHomeSectionFeature.AirsItemToItemListV2Feature(context, item)
            }
            is RecommendHomeItem.FreeSerialContentsList -> {
                RecommendHomeSectionFeature.FreeSerialContentsListFeature(item)
            }
            is RecommendHomeItem.SeriesOnlyWebtoonContentsList -> {
                RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature(item)
            }
            is RecommendHomeItem.RankingContentsList -> {
                RecommendHomeSectionFeature.RankingContentsListFeature(context, item)
            }
            is RecommendHomeItem.RecentReadContentsList -> {
                RecommendHomeSectionFeature.RecentReadContentsListFeature(item)
            }
            is RecommendHomeItem.FirstUserRecommend -> {
                RecommendHomeSectionFeature.FirstUserRecommendFeature(item)
            }
            is RecommendHomeItem.AirsNewToItemList -> {
                RecommendHomeSectionFeature.NewToItemListFeature(item)
            }
            is RecommendHomeItem.AirsUserToItemList -> {
                RecommendHomeSectionFeature.UserToItemListFeature(item)
            }
            is RecommendHomeItem.AirsItemToContentsListGroup -> {
                RecommendHomeSectionFeature.AirsItemToContentsListGroupFeature(item)
            }
            is RecommendHomeItem.AirsItemToContentsList -> {
                // The plain list maps to the Old feature, while the Group variant above has its
                // own feature.
                RecommendHomeSectionFeature.OldAirsItemToContentsListFeature(item)
            }
            is RecommendHomeItem.Undefined -> {
                // Undefined items still yield a feature, so the output never drops an entry.
                RecommendHomeSectionFeature.UndefinedSectionFeature()
            }
            is RecommendHomeItem.Footer -> {
                RecommendHomeSectionFeature.FooterFeature(item)
            }
            is RecommendHomeItem.HourlyFreeContentsList -> {
                RecommendHomeSectionFeature.HourlyFreeContentsListFeature(item)
            }
            is RecommendHomeItem.MiniNovelContentsList -> {
                RecommendHomeSectionFeature.MiniNovelListFeature(item)
            }
            is RecommendHomeItem.NonSerialContentList -> {
                RecommendHomeSectionFeature.NonSerialListFeature(item)
            }
            is RecommendHomeItem.DailyFreeContentsList -> {
                RecommendHomeSectionFeature.DailyFreeContentsListFeature(item)
            }
            is RecommendHomeItem.PromotionBanner -> {
                RecommendHomeSectionFeature.HomePromotionBannerFeature(item)
            }
            is RecommendHomeItem.ShortCutBanner -> {
                RecommendHomeSectionFeature.ShortCutBannerFeature(item)
            }
            is RecommendHomeItem.BenefitPanelResult -> {
                RecommendHomeSectionFeature.BenefitPanelFeature(item)
            }
        }
    }
