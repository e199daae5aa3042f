/*
 * Pairs a special-pass package item with whether its purchase button may be enabled.
 */
package com.naver.series.feature.cookie.charge.specialpass

import com.naver.series.domain.model.cookie.CookieShopPackage

data class SpecialPassPassItem(
    val passItem: CookieShopPackage.SpecialPassItemSection.PassItem,
    val isPurchaseEnabled: Boolean
)
