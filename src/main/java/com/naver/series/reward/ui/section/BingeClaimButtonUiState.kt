/*
 * Holds whether the binge claim button is enabled and which text it shows.
 */
package com.naver.series.reward.ui.section

internal data class BingeClaimButtonUiState(
    val enabled: Boolean,
    val text: String,
)
