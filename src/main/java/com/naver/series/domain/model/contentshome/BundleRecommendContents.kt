/*
 * Immutable card data for one recommended contents entry in a bundle: title, thumbnail, author,
 * service type, age restriction, badges and an adult-certified flag.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.badge.PropertyBadge

/**
 * Both badge lists are non-null, so an entry with no badges must carry empty lists.
 */
data class BundleRecommendContents(
    val contentsNo: Int,
    val title: String,
    val thumbnail: String,
    val serviceType: ServiceType,
    val propertyBadgeList: List<PropertyBadge>,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val stateBadge: StateBadge,
    val extraBadgeList: List<ExtraBadge>,
    val isAdultCertified: Boolean
)
