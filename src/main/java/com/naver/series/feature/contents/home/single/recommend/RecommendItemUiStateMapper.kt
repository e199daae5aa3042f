/*
 * Turns one domain recommendation item into its matching UI state, with one branch per
 * recommendation subtype, and converts each entry of its data list into a RecommendItemUiState in
 * the same order. The branches differ in which optional fields they carry, which badge lists they
 * keep or blank out, and the fixed log area name stamped on every entry. Callers wrap the model in
 * Source and call map. The injected application context is used only to supply the author-other
 * header text.
 */
package com.naver.series.feature.contents.home.single.recommend

import android.content.Context
import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contentshome.ContentsHomeRecommendItem
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendItemUiState
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendUiState
import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Holds no mutable state. The application context is its only field and is used for a single
 * string lookup.
 */
@Singleton
class RecommendItemUiStateMapper @Inject constructor(
    @ApplicationContext private val context: Context,
) : Mapper<RecommendItemUiStateMapper.Source, RecommendUiState> {
    /**
     * Wraps the domain model to match the generic Mapper source type. It carries nothing else.
     */
    data class Source(
        val model: ContentsHomeRecommendItem,
    )

    /**
     * The when is the function's value, so Kotlin requires it to cover every subtype of the model
     * type. A new subtype won't compile until it gets a branch here. An empty data list yields an
     * empty itemList.
     */
    override fun map(from: Source): RecommendUiState {
        return with(from.model) {
            when (this) {
                is ContentsHomeRecommendItem.ItemToItem -> {
                    // This is the only branch that keeps the model's extra badges. Promotion
                    // badges are blanked, and every entry is tagged with the item-to-item area
                    // name.
                    RecommendUiState.ItemToItemUiState(
                        headerTitle = title,
                        headerDescription = description,
                        itemList = data.map { item ->
                            RecommendItemUiState(
                                contentsNo = item.contentsNo,
                                title = item.title,
                                serviceType = item.serviceType,
                                thumbnailUrl = item.thumbnail,
                                ageRestriction = item.ageRestriction,
                                stateBadge = item.stateBadge,
                                propertyBadgeList = item.propertyBadgeList,
                                extraBadgeList = item.extraBadgeList,
                                rightBottomBadgeList = item.rightBottomBadgeList,
                                promotionBadgeList = emptyList(),
                                integrationLogAreaName = "ITEM_TO_ITEM",
                                integrationLogList = item.integrationLogList,
                                saleVolumeCountDescription = item.saleVolumeCountDescription,
                            )
                        },
                    )
                }

                is ContentsHomeRecommendItem.UserToItem -> {
                    // Extra and promotion badges are dropped here. Promotional text and genre
                    // name, which no other branch sets, are passed through.
                    RecommendUiState.UserToItemUiState(
                        headerTitle = title,
                        headerDescription = description,
                        itemList = data.map { item ->
                            RecommendItemUiState(
                                contentsNo = item.contentsNo,
                                title = item.title,
                                serviceType = item.serviceType,
                                thumbnailUrl = item.thumbnail,
                                ageRestriction = item.ageRestriction,
                                stateBadge = item.stateBadge,
                                propertyBadgeList = item.propertyBadgeList,
                                extraBadgeList = emptyList(),
                                rightBottomBadgeList = item.rightBottomBadgeList,
                                promotionBadgeList = emptyList(),
                                integrationLogAreaName = "USER_TO_ITEM",
                                integrationLogList = item.integrationLogList,
                                saleVolumeCountDescription = item.saleVolumeCountDescription,
                                promotionalText = item.promotionalText,
                                genreName = item.genreName,
                            )
                        },
                    )
                }

                is ContentsHomeRecommendItem.ReadingToItem -> {
                    // No header description is passed. Each entry carries its unread volume count,
                    // which only this branch fills in.
                    RecommendUiState.ReadingToItemUiState(
                        headerTitle = title,
                        itemList = data.map { item ->
                            RecommendItemUiState(
                                contentsNo = item.contentsNo,
                                title = item.title,
                                serviceType = item.serviceType,
                                thumbnailUrl = item.thumbnail,
                                ageRestriction = item.ageRestriction,
                                stateBadge = item.stateBadge,
                                propertyBadgeList = item.propertyBadgeList,
                                extraBadgeList = emptyList(),
                                rightBottomBadgeList = item.rightBottomBadgeList,
                                promotionBadgeList = emptyList(),
                                integrationLogAreaName = "REMIND",
                                integrationLogList = item.integrationLogList,
                                saleVolumeCountDescription = item.saleVolumeCountDescription,
                                unreadVolumeCount = item.unreadVolumeCount,
                            )
                        },
                    )
                }

                is ContentsHomeRecommendItem.AuthorOther -> {
                    // The header title comes from a string resource rather than from the model.
                    // The badge and log lists on these entries are nullable, so each falls back to
                    // an empty list. This is also the one branch that keeps promotion badges.
                    RecommendUiState.AuthorOtherItemUiState(
                        headerTitle = context.getString(R.string.contents_home_detail_author_other),
                        itemList = data.map { item ->
                            RecommendItemUiState(
                                contentsNo = item.totalCount,
                                title = item.title,
                                serviceType = item.serviceType,
                                thumbnailUrl = item.thumbnailUrl,
                                ageRestriction = item.ageRestriction,
                                stateBadge = item.stateBadge,
                                propertyBadgeList = item.propertyBadgeList ?: emptyList(),
                                extraBadgeList = item.extraBadgeList ?: emptyList(),
                                rightBottomBadgeList = item.rightBottomBadgeList ?: emptyList(),
                                promotionBadgeList = item.promotionBadgeList ?: emptyList(),
                                integrationLogAreaName = "AUTHOR",
                                integrationLogList = item.integrationLogList ?: emptyList(),
                                saleVolumeCountDescription = item.authorName,
                            )
                        },
                    )
                }
            }
        }
    }
}
