/*
 * Models the result of issuing a gift box as one of two variants that share an end date, issue
 * count and use type. The interface is sealed, so a `when` over it can be exhaustive.
 */
package com.naver.series.domain.model.freebox.giftbox

import com.naver.series.domain.model.common.UseType
import kotlinx.collections.immutable.ImmutableList

sealed interface GiftBoxIssueResult {
    /**
     * Plain result that carries only the shared fields.
     */
    data class Default(
        override val endDate: Long?,
        override val issueCount: Int,
        override val useType: UseType
    ) : GiftBoxIssueResult

    /**
     * Result that also carries a title list, an image and an optional aspect ratio.
     */
    data class ImagePopup(
        override val endDate: Long?,
        override val issueCount: Int,
        override val useType: UseType,
        val title: ImmutableList<*>,
        val image: String,
        val imageAspectRatio: Float?
    ) : GiftBoxIssueResult

    /**
     * Nullable, so a result may have no end date.
     */
    val endDate: Long?
    val issueCount: Int
    val useType: UseType
}
