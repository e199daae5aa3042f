/*
 * Holds one special-pass section, its item rows, and whether the usage guide is expanded.
 */
package com.naver.series.feature.cookie.charge.specialpass

import com.naver.series.domain.model.cookie.CookieShopPackage

data class SpecialPassSectionUiState(
    val section: CookieShopPackage.SpecialPassItemSection,
    val itemList: List<SpecialPassPassItem>,
    val isDescriptionOpen: Boolean
)
