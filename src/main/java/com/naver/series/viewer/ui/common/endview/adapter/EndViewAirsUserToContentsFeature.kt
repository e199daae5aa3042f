/*
 * Wraps one recommended content for data binding in a recommendation row. Read-only getters expose
 * the content's fields, so the layout reads them straight from the wrapped AirsUserToItemContents.
 * Besides the content, it keeps the seed position it was built for, which becomes a one-based page
 * number.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import androidx.databinding.BaseObservable
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.home.model.AirsItemToItemContents
import com.naver.series.home.model.AirsUserToItemContents
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature

/**
 * seedPos is the zero-based seed index that the owning list feature was showing when it created
 * this wrapper. It is a constructor value and does not follow later changes to that index.
 */
class EndViewAirsUserToContentsFeature(
    private val contents: AirsUserToItemContents,
    private val seedPos: Int
): BaseObservable() {

    val contentsNo: Int
        get() = contents.contentsNo

    val expectedPreferences: Int?
        get() = contents.expectedPreferences

    val thumbnailUrl: String
        get() = contents.thumbnail

    val title: String
        get() = contents.title

    val ageRestrictionType: AgeRestrictionTypeEntity
        get() = contents.ageRestrictionTypeV2

    val serviceType: ServiceType
        get() = contents.serviceType

    val displayAuthorName: String
        get() = contents.displayAuthorName

    val propertyBadgeList: List<PropertyBadge>?
        get() = contents.propertyBadgeList

    val rightBottomBadgeList: List<RightBottomBadge>?
        get() = contents.rightBottomBadgeList

    val stateBadge: StateBadge?
        get() = contents.stateBadge

    val recommendInfo: RecommendInfoVO?
        get() = contents.recommendInfo

    /**
     * Turns the zero-based seed index into a one-based number, so seedPos 0 gives page 1 and
     * seedPos 2 gives page 3.
     */
    val pageNo: Int
        get() = seedPos + 1

    companion object {
        fun map(list: List<AirsItemToItemContents>, seedPos: Int): List<AirsItemToItemContentsFeature> {
            return list.map { AirsItemToItemContentsFeature(it, seedPos)}
        }
    }
}
