/*
 * Value record of a ticket sequence, its UseType, an issue count and whether issued.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

data class GiftBoxPromotionModel (
        val ticketSequence: Long,
        val useType: UseType,
        val issueCount: Int,
        val issued: Boolean
)
