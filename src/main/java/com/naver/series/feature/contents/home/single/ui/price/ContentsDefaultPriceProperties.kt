/*
 * Bundles the sale type, remote price tag, details-expanded flag and click callback that
 * ContentsPrice passes to ContentsDefaultPrice.
 */
package com.naver.series.feature.contents.home.single.ui.price

import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.SaleType

data class ContentsDefaultPriceProperties(
    val contentsSaleType: SaleType,
    val contentsPriceTag: ContentsPriceTag.Remote,
    val showPriceDetails: Boolean,
    val onClickPrice: () -> Unit
)
