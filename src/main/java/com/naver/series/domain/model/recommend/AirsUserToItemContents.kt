package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * One recommended item. Badge lists are never null, so absence is an empty list, while preference,
 * score and sale count may be null.
 */
data class AirsUserToItemContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<Any>,
    val stateBadge: StateBadge?,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val expectedPreferences: Int?,
    val rightBottomBadgeList: List<Any>,
    val integrationLogList: List<Any>?,
    val saleVolumeCountDescription: String?,
    val extraBadgeList: List<Any>,
    val promotionalText: String?,
    val starScoreAverage: Float?,
    val saleVolumeCount: Long?,
)
