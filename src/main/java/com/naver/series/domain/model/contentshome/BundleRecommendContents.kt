package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Badge lists are non-null, so an item without badges must carry empty lists rather than null.
 */
data class BundleRecommendContents(
    val contentsNo: Int,
    val title: String,
    val thumbnail: String,
    val serviceType: ServiceType,
    val propertyBadgeList: List<String>,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val stateBadge: StateBadge,
    val extraBadgeList: List<String>,
    val isAdultCertified: Boolean
)
