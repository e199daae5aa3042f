/*
 * Locker display filters, each with an optional label string; HIDDEN has no label.
 */
package com.naver.series.feature.locker.common

import com.naver.series.data.model.R

enum class ContentsDisplayFilter(
    val labelResId: Int?,
) {
    NONSERIAL(R.string.locker_filter_non_serial),
    BUY_ONLY(R.string.locker_filter_buy_only),
    HIDDEN(null)
}
