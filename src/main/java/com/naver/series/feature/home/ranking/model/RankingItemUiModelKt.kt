/*
 * Converts a domain RankingItem into the RankingItemUiModel used by the ranking list. The single
 * extension maps each part of the item to a UI property: a thumbnail with badges and adult
 * blocking, the rank with its change direction, a title-only text area, promotion text and color,
 * and integration logs. The caller passes whether the user agreed to appointed adult content, and
 * that flag only affects thumbnail blocking.
 */
package com.naver.series.feature.home.ranking.model

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.RankingItem
import com.naver.series.extension.android.toAnnotatedString
import kotlinx.collections.immutable.toImmutableList

/**
 * The thumbnail is blocked only when the item has an AppointedRestriction and agreeAdultAppointed
 * is false, so a restriction plus agreement true gives isAdultBlock false; a null thumbnailUrl
 * becomes an empty string.
 */
internal fun RankingItem.toRankingItemUiModel(agreeAdultAppointed: Boolean): RankingItemUiModel {
    // FreeVolume, FreeAll and AdvertisementReward map to PRIMARY, and Basic and Download map to
    // SECONDARY; a null promotionInfo leaves both text and token null, while any other subtype
    // keeps its text with a null token.
    return RankingItemUiModel(
        contentsNo = this.contentsNo,
        thumbnail = SeriesThumbnailProperties(
            url = this.thumbnailUrl ?: "",
            isAdultBlock = ageRestriction is AgeRestriction.AppointedRestriction && !agreeAdultAppointed,
            topLeftBadge = propertyBadgeList.toThumbnailTopLeftBadge(),
            bottomRightBadge = rightBottomBadgeList.toThumbnailBottomRightBadge()
        ),
        ranking = SeriesRankingContentsItemProperties.Ranking(
            rank = ranking,
            diff = when (val change = rankingChange) {
                is RankingItem.RankingChange.New -> SeriesRankingContentsItemProperties.Ranking.Diff.New
                is RankingItem.RankingChange.IncreaseRanking -> SeriesRankingContentsItemProperties.Ranking.Diff.Increase(value = change.difference)
                is RankingItem.RankingChange.DecreaseRanking -> SeriesRankingContentsItemProperties.Ranking.Diff.Decrease(value = change.difference)
                is RankingItem.RankingChange.Nothing -> SeriesRankingContentsItemProperties.Ranking.Diff.None
            }
        ),
        textArea = SeriesContentsTextAreaProperties(
            listOfNotNull(
                SeriesContentsTextAreaProperties.Item.Title(
                    annotatedString = title.toAnnotatedString(),
                    adultBadge = ageRestriction.toContentsTextAreaTitleAdultBadge(),
                    extraBadge = stateBadge.toContentsTextAreaTitleExtraBadge()
                )
            )
        ),
        promotionText = promotionInfo?.text,
        promotionColorToken = when (promotionInfo) {
            is RankingItem.PromotionInfo.FreeVolume,
            is RankingItem.PromotionInfo.FreeAll,
            is RankingItem.PromotionInfo.AdvertisementReward -> PromotionColorToken.PRIMARY
            is RankingItem.PromotionInfo.Basic,
            is RankingItem.PromotionInfo.Download -> PromotionColorToken.SECONDARY
            else -> null
        },
        integrationLogList = integrationLog?.let {
            // Converted into an ImmutableList; a null integrationLog yields a null list.
            it.toImmutableList()
        }
    )
}
