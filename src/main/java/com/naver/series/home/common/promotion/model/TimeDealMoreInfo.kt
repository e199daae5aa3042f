/*
 * Wraps the sort option a TimeDealList offers through moreInfo; the sort itself may be null.
 */
package com.naver.series.home.common.promotion.model

import androidx.annotation.Keep

import com.naver.series.home.common.ListOptions

@Keep
data class TimeDealMoreInfo(
    val sortType: ListOptions.SortTypeUiState?
)
