/*
 * Models, as one sealed hierarchy, each kind of section the end view can hold: contents metadata
 * with a comment preview, a reminder list, related and author lists, two recommendation carousels
 * and an ad. The two Airs sections implement ContentsRecommendVerticalFeature. Each builds a
 * SeedSlicedList from its data with a page size of 3 and exposes the current page as
 * ContentsRecommendItemFeature rows through items. moveToNextSeed changes currentSeedIndex in
 * place, so the next read of items, position or visibleCount reflects the new page without a copy.
 */
package com.naver.series.feature.viewer.common.end.model

import com.naver.series.common.ui.recommend.model.ContentsRecommendFeature
import com.naver.series.common.ui.recommend.model.ContentsRecommendItemFeature
import com.naver.series.common.ui.recommend.model.ContentsRecommendVerticalFeature
import com.naver.series.core.architecture.structure.SeedSlicedList
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.recommend.AirsItemToItemContents
import com.naver.series.domain.model.recommend.AirsUserToItemContents
import com.naver.series.domain.model.viewer.ViewerVolume

/**
 * Because the class is sealed, a when over these sections can cover every subclass without an else
 * branch.
 */
sealed class EndViewSectionUiState {

    /**
     * The previous, current and next volume may each be null. showCommentPreview is kept apart
     * from previewCommentUiState, so a preview can be held while hidden.
     */
    data class MetaSection(
        val contentsNo: Int,
        val genreName: String?,
        val genreNo: Int?,
        val joinStarScore: Boolean,
        val pictureAuthorName: String?,
        val starScoreAverage: Float,
        val title: String,
        val titleThumbnailUrl: String?,
        val writeAuthorName: String?,
        val squareThumbnailUrl: String?,
        val serviceType: ServiceType,
        val exclusive: Boolean,
        val contentsType: String,
        val termination: Boolean?,
        val displayAuthorName: String?,
        val isConcern: Boolean,
        val isOnline: Boolean,
        val nextVolume: ViewerVolume?,
        val preVolume: ViewerVolume?,
        val curVolume: ViewerVolume?,
        val relatedInfo: RelatedInfo?,
        val commentCount: Long,
        val previewCommentUiState: PreviewCommentUiState?,
        val showCommentPreview: Boolean,
        val integrationLogList: List<IntegrationLog>?,
        val isLastVolume: Boolean
    ) : EndViewSectionUiState() {

        /**
         * None means there is no preview text. The two text cases carry the same field, so a
         * renderer tells a best comment from a general one only by matching the subclass.
         */
        sealed class PreviewCommentUiState {
            data object None : PreviewCommentUiState()
            data class GeneralComment(val contents: String) : PreviewCommentUiState()
            data class BestComment(val contents: String) : PreviewCommentUiState()
        }

    }

    /**
     * In each item, the author name and thumbnail are required, while the unread count, badge
     * lists and log list may be null.
     */
    data class RemindSection(
        val itemList: List<Item>,
        val title: String,
    ) : EndViewSectionUiState() {
        data class Item(
            val contentsNo: Int,
            val serviceType: ServiceType,
            val title: String,
            val thumbnail: String,
            val unreadVolumeCount: Int?,
            val propertyBadgeList: List<PropertyBadge>?,
            val stateBadge: String?,
            val displayAuthorName: String,
            val ageRestriction: AgeRestriction,
            val rightBottomBadgeList: List<RightBottomBadge>?,
            val integrationLogList: List<IntegrationLog>?
        )
    }

    /**
     * Rows are typed as Any?, so readers must cast each element to what they expect.
     */
    data class RelatedContentsSection(
        val data: List<Any?>
    ) : EndViewSectionUiState()

    /**
     * A recommendation carousel whose mutable page index and info-popup flag live in the data
     * class itself.
     */
    data class AirsUserToContentsSection(
        val data: List<AirsUserToItemContents>,
        override val title: String,
        override val description: String,
        val information: String,
        override var currentSeedIndex: Int = 0,
        var infoPopupVisibility: Boolean = false
    ) : EndViewSectionUiState(), ContentsRecommendVerticalFeature {
        override val pageSize: Int = 3
        /**
         * seedList is declared in the body, so it is left out of equals, hashCode and copy. A copy
         * rebuilds it from data.
         */
        private val seedList = SeedSlicedList(data, pageSize)
        override val seedCount: Int = seedList.lastIndex
        override val bottomTextType: ContentsRecommendFeature.BottomTextType.More = ContentsRecommendFeature.BottomTextType.More
        override val topTextStyle: ContentsRecommendFeature.TopTextStyle = ContentsRecommendFeature.TopTextStyle(titleBold = false, descriptionBold = false)
        // The list roles of a recommend feature, read from the seed pages: no badges of its own,
        // pageSize slots, seedCount further pages, and the page shown with its first item.
        override val badges: List<PropertyBadge>? = null
        override val count: Int get() = pageSize
        override val rank: Int get() = seedCount
        /**
         * Offset in data of the first shown item; at index 2 with pageSize 3 it is 6.
         */
        override val position: Int get() = currentSeedIndex * pageSize
        override val visibleCount: Int get() = currentSeedIndex
        /**
         * Typed Nothing?, so it can only be null; every item therefore gets no
         * integrationLogAreaName.
         */
        val placeholder: Nothing? = null

        /**
         * Recomputed on every read from the current page. Badge entries equal to NONE are dropped,
         * a null log list becomes empty, and each row records in seedIndex the page it came from.
         */
        override val items: List<ContentsRecommendItemFeature?>
            get() = seedList.sliceSeed(currentSeedIndex).map { item ->
                ContentsRecommendItemFeature(
                    contentsNo = item.contentsNo,
                    title = item.title,
                    displayAuthorName = item.displayAuthorName,
                    serviceType = item.serviceType,
                    topStyle = item.expectedPreferences?.let {
                        // Set only when expectedPreferences is present; otherwise topStyle is
                        // null.
                        ContentsRecommendItemFeature.TopStyle.ExpectedPreferences(it)
                    },
                    thumbnailUrl = item.thumbnail,
                    appointedRestriction = item.ageRestriction.isAppointedRestriction,
                    ageRestriction = item.ageRestriction,
                    stateBadge = item.stateBadge,
                    propertyBadgeList = item.propertyBadgeList.filterNot { it == PropertyBadge.NONE },
                    extraBadgeList = emptyList(),
                    rightBottomBadgeList = item.rightBottomBadgeList.filterNot { it == RightBottomBadge.NONE },
                    promotionBadgeList = emptyList(),
                    integrationLogAreaName = placeholder,
                    integrationLogList = item.integrationLogList ?: emptyList(),
                    seedIndex = currentSeedIndex,
                )
            }

        // Advances to the next seed page, wrapping back to the first one past the last.
        override fun moveToNextSeed(): Int {
            // With lastIndex 2 the index goes 0 to 1 to 2, then 3 fails the check and becomes 0.
            // The returned value is the one just stored.
            currentSeedIndex = (currentSeedIndex + 1).takeIf { it <= seedList.lastIndex } ?: 0
            return currentSeedIndex
        }
    }

    /**
     * Pages the same way as the user section but also carries a contentsNo, and its title is drawn
     * bold.
     */
    data class AirsItemToContentsSection(
        val data: List<AirsItemToItemContents>,
        override val title: String,
        override val description: String,
        val contentsNo: Int,
        val information: String,
        override var currentSeedIndex: Int = 0,
        var infoPopupVisibility: Boolean = false
    ) : EndViewSectionUiState(), ContentsRecommendVerticalFeature {
        override val pageSize: Int = 3
        private val seedList = SeedSlicedList(data, pageSize)
        override val seedCount = seedList.lastIndex
        override val bottomTextType: ContentsRecommendFeature.BottomTextType.More = ContentsRecommendFeature.BottomTextType.More
        override val topTextStyle: ContentsRecommendFeature.TopTextStyle = ContentsRecommendFeature.TopTextStyle(titleBold = true, descriptionBold = false)
        // The list roles of a recommend feature, read from the seed pages: no badges of its own,
        // pageSize slots, seedCount further pages, and the page shown with its first item.
        override val badges: List<PropertyBadge>? = null
        override val count: Int get() = pageSize
        override val rank: Int get() = seedCount
        override val position: Int get() = currentSeedIndex * pageSize
        override val visibleCount: Int get() = currentSeedIndex
        val placeholder: Nothing? = null

        /**
         * Unlike the user section, the badge lists pass through unfiltered. appointedRestriction
         * comes from a type check on ageRestriction.
         */
        override val items: List<ContentsRecommendItemFeature?>
            get() = seedList.sliceSeed(currentSeedIndex).map { item ->
                ContentsRecommendItemFeature(
                    contentsNo = item.contentsNo,
                    title = item.title,
                    displayAuthorName = item.displayAuthorName,
                    serviceType = item.serviceType,
                    topStyle = item.saleVolumeCountString?.let {
                        // A sales-count string takes precedence; the star score is looked at only
                        // when that string is null.
                        ContentsRecommendItemFeature.TopStyle.Text(
                            value = it
                        )
                    } ?: item.starScoreAverage?.toDouble()?.takeIf { score -> score >= 8 }?.let {
                        // The score is shown only from 8 upward: 8.3 gives StarScore(8.3), while
                        // 7.9 leaves topStyle null.
                        ContentsRecommendItemFeature.TopStyle.StarScore(it)
                    },
                    thumbnailUrl = item.thumbnail,
                    appointedRestriction = item.ageRestriction is AgeRestriction.AppointedRestriction,
                    ageRestriction = item.ageRestriction,
                    stateBadge = item.stateBadge,
                    propertyBadgeList = item.propertyBadgeList,
                    extraBadgeList = item.extraBadgeList,
                    rightBottomBadgeList = item.rightBottomBadgeList,
                    promotionBadgeList = emptyList(),
                    integrationLogAreaName = placeholder,
                    integrationLogList = item.integrationLogList?.map {
                        // Each log is rebuilt from its actionType, elementName and properties, and
                        // a null list becomes empty.
                        IntegrationLog(actionType = it.actionType, elementName = it.elementName, properties = it.properties)
                    } ?: emptyList(),
                    seedIndex = currentSeedIndex
                )
            }

        // Advances to the next seed page, wrapping back to the first one past the last.
        override fun moveToNextSeed(): Int {
            currentSeedIndex = (currentSeedIndex + 1).takeIf { it <= seedList.lastIndex } ?: 0
            return currentSeedIndex
        }
    }

    /**
     * Like RelatedContentsSection, its rows are untyped, but it carries its own title.
     */
    data class AuthorsOtherContentsSection(
        val data: List<Any?>,
        val title: String,
    ) : EndViewSectionUiState()

    /**
     * The ad payload is an untyped map, passed along with platformType and versionName strings
     * that nothing here reads.
     */
    data class AdSection(
        val data: Map<*, *>,
        val platformType: String,
        val versionName: String
    ) : EndViewSectionUiState()
}
