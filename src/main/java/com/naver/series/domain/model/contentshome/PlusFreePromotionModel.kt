/*
 * Has the same four fields as GiftBoxPromotionModel: ticket sequence, UseType, issue count and
 * issued flag.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

data class PlusFreePromotionModel(
        val ticketSequence: Long,
        val useType:UseType,
        val issueCount: Int,
        val issued:Boolean
)
