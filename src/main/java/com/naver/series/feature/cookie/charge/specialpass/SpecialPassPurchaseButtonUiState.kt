/*
 * Purchase button state; the mapping sets a label only when the button is disabled.
 */
package com.naver.series.feature.cookie.charge.specialpass

import androidx.compose.runtime.Immutable

@Immutable
data class SpecialPassPurchaseButtonUiState(
    val isEnabled: Boolean,
    val labelResId: Int?
)
