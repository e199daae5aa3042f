/*
 * Holds one page of promotion items and whether more pages follow.
 */
package com.naver.series.home.common.promotion.model

import androidx.annotation.Keep

@Keep
data class DailyFreeHomeResult(val contentsList: List<PromotionHomeItem>, var hasMore: Boolean = false)
