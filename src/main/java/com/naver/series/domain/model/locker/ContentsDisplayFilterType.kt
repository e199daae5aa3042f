/*
 * Enumerates three locker display filters in fixed declaration order.
 */
package com.naver.series.domain.model.locker

enum class ContentsDisplayFilterType {
    NONSERIAL,
    BUY_ONLY,
    HIDDEN
}
