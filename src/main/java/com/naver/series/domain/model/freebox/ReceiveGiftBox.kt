/*
 * Groups an optional end date, an issue count and a UseType as one value.
 */
package com.naver.series.domain.model.freebox

data class ReceiveGiftBox(
    val endDate: Long?,
    val issueCount: Int,
    val useType: UseType
)
