/*
 * Carries one locker entry with its badges, payment time, owner, volume counts and the buy and
 * hide flags.
 */
package com.naver.series.domain.model.locker

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * propertyBadgeList, stateBadge and ageRestriction may be null, while every other field must be
 * given at construction.
 */
data class RightContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val genreNo: Int,
    val thumbnail: String,
    val displayAuthorName: String,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge?,
    val lastPaymentDate: Long,
    val userId: String,
    val serial: Boolean,
    val totalVolumeCount: Int,
    val buyVolumeCount: Int,
    val buy: Boolean,
    val hide: Boolean,
    val volumeUnitName: String,
    val ageRestriction: AgeRestriction?,
)
