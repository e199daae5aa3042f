package com.naver.series.domain.model.contentshome

/**
 * A non-serial volume already bought within a bundle; description is the text shown for it.
 */
data class NonSerialPurchaseRight(
    val description: String
)
