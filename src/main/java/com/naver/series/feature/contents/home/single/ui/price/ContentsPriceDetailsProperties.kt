/*
 * Carries the sale type and remote price tag that ContentsPriceDetails reads to build its
 * breakdown text.
 */
package com.naver.series.feature.contents.home.single.ui.price

import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.SaleType

data class ContentsPriceDetailsProperties(
    val contentsSaleType: SaleType,
    val contentsPriceTag: ContentsPriceTag.Remote
)
