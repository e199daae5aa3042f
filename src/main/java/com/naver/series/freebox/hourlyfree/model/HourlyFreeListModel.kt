/*
 * Holds one page of the hourly-free response. hasMore follows the contents list's own flag unless
 * given, and is false when there is no list.
 */
package com.naver.series.freebox.hourlyfree.model

import androidx.annotation.Keep

import com.naver.series.common.paging.PageAware
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HourlyFreeListModel(
    val recommendlist: HourlyFreeRecommendList?,
    val contentsList: HourlyFreeContentsList?,
    val serviceType: ServiceType,
    override val hasMore: Boolean = contentsList?.hasMore ?: false
) : PageAware
