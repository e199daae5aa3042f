/*
 * Declares the properties shared by contents VO types and derives two badge flags from them.
 * Subclasses supply every abstract value; hasExtraBadge and hasRightBottomBadge are recomputed on
 * each access from the current lists, treating a null list the same as an empty one.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.badge.ExtraBadgeEntity

abstract class AbstractContentsVO {

    abstract val serviceType: String

    abstract val contentsNo: Int

    abstract val title: String

    abstract val thumbnail: String

    abstract val displayAuthorName: String

    /**
     * Nullable, unlike displayAuthorName, so callers must handle a missing publish company name.
     */
    abstract val displayPublishCompanyName: String?

    abstract val genreName: String?

    abstract val freeVolumeCount: Int

    abstract val synopsis: String?

    abstract val stateBadge: String?

    abstract val promotionBadgeList: List<String>?

    abstract val rightBottomBadgeList: List<String>?

    abstract val extraBadgeList: List<ExtraBadgeEntity>?

    abstract val propertyBadgeList: List<String>?

    abstract val dailyFreeEndDate: Long

    abstract val exclusive: Boolean

    abstract val timeDealEndDate: Long

    abstract val webtoon: Boolean

    abstract val webNovel: Boolean

    abstract val termination: Boolean

    abstract val isAppointedRestriction: Boolean

    abstract val isSelfRestriction: Boolean

    abstract val volumeUnitName: String?

    abstract val saleVolumeCountDescription: String?

    val hasExtraBadge: Boolean
        get() = extraBadgeList.orEmpty().isNotEmpty()

    /**
     * Example: a rightBottomBadgeList of null or emptyList() gives false, while listOf("x") gives
     * true; hasExtraBadge follows the same rule for extraBadgeList.
     */
    val hasRightBottomBadge: Boolean
        get() = rightBottomBadgeList.orEmpty().isNotEmpty()
}
