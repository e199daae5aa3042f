/*
 * Carries one purchase token with its order id and consume and settlement flags.
 */
package com.naver.series.common.billing

data class GoogleConsumeParam(
    val purchaseToken: String,
    val orderId: String?,
    val consumable: Boolean,
    val alreadySettled: Boolean,
)
