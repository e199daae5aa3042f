package com.naver.series.domain.model.contentshome

/**
 * Reads a contentsSaleType string as a SaleType; null and unknown names allow neither lending nor
 * buying.
 */
object SaleTypeChecker {
    private fun parse(saleType: String?): SaleType? = SaleType.entries.firstOrNull { it.name == saleType }

    fun isBuyable(saleType: String?): Boolean = parse(saleType)?.buyable ?: false

    fun isRentable(saleType: String?): Boolean = parse(saleType)?.lendable ?: false
}
