/*
 * Map sale type strings to whether buying or rental is offered.
 */
package com.naver.series.repository.model

fun isBuyingAvailable(saleType: String?) = (saleType == "LEND_BUY" || saleType == "BUY_ONLY")

fun isRentalAvailable(saleType: String?) = when (saleType) {
    "ALL_LEND_FREE", "LEND_BUY", "LEND_ONLY" -> true
    else -> false
}
