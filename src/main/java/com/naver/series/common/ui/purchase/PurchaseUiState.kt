/*
 * Purchase screen state; paymentUrl is optional and defaults to null.
 */
package com.naver.series.common.ui.purchase

data class PurchaseUiState(
    val paymentUrl: String? = null,
    val platformType: String,
    val versionName: String,
)
