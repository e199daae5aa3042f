/*
 * Groups the inputs needed to show a content's price: sale type (possibly absent), price tag and
 * service status.
 */
package com.naver.series.feature.contents.home.single.ui.price

import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.SaleType

data class ContentsPriceProperties(
    val contentsSaleType: SaleType?,
    val contentsPriceTag: ContentsPriceTag,
    val isInService: Boolean,
)
