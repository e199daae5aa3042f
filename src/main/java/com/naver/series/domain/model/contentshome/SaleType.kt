/*
 * Enumerates sale types, each telling whether lending and buying apply.
 */
package com.naver.series.domain.model.contentshome

enum class SaleType {
    ALL_LEND_FREE,
    LEND_BUY,
    BUY_ONLY,
    LEND_ONLY;

    /**
     * True for every type except BUY_ONLY.
     */
    val lendable by lazy {
        when (this) {
            LEND_BUY,
            ALL_LEND_FREE,
            LEND_ONLY -> true
            else -> false
        }
    }

    /**
     * True only for LEND_BUY and BUY_ONLY, so LEND_BUY alone is both lendable and buyable.
     */
    val buyable by lazy {
        when (this) {
            LEND_BUY,
            BUY_ONLY -> true
            else -> false
        }
    }
}
