/*
 * Mutable holder for one recommended title's display data: counts, end dates, flags and text, plus
 * badge lists and an age restriction. Only propertyBadgeList may be null; the other three badge
 * lists always exist but may be empty.
 */
package com.naver.series.domain.model.viewer.end

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Every property is a var and takes part in the generated equals and hashCode, so changing an
 * instance kept in a hash set or map key breaks its lookups.
 */
data class ViewerRecommendContents(
        var contentsNo: Int,
        var dailyFreeEndDate: Long,
        var displayAuthorName: String,
        var exclusive: Boolean,
        var freeVolumeCount: Int,
        var propertyBadgeList: List<PropertyBadge>?,
        var serviceType: String,
        var stateBadge: String?,
        var synopsis: String?,
        var termination: Boolean,
        var thumbnail: String,
        var timeDealEndDate: Long,
        var title: String,
        var webtoon: Boolean,
        var saleVolumeCountDescription: String?,
        var volumeUnitName: String?,
        var displayPublishCompanyName: String?,
        var webNovel: Boolean,
        var genreName: String?,
        var promotionBadgeList: List<PromotionBadge>,
        var extraBadgeList: List<ExtraBadge>,
        var rightBottomBadgeList: List<RightBottomBadge>,
        var ageRestriction: AgeRestriction
)
