/*
 * Holds a special offer's sale end value as a Long and whether it was issued.
 */
package com.naver.series.domain.model.contentshome

data class DailySpecial(
    val saleEndDate: Long,
    val issued: Boolean
)
