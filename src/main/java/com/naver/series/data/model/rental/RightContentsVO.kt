/*
 * Holds one content entry's identity, display text, badges and last payment time, as read from and
 * written to JSON.
 */
package com.naver.series.data.model.rental

import androidx.annotation.Keep
import com.naver.series.domain.model.ServiceType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * RightContentsVOJsonAdapter relies on this constructor's parameter order and default values.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RightContentsVO(
    val contentsNo: Int,
    val serviceType: ServiceType,
    var title: String,
    var thumbnail: String,
    var displayAuthorName: String,
    var propertyBadgeList: List<PropertyBadge>? = null,
    var stateBadge: StateBadge? = StateBadge.NONE,
    val lastPaymentDate: Long,
    var userId: String = ""
)
