/*
 * Holds one milestone's display data: its step, label, styled amount text, state and optional
 * bonus.
 */
package com.naver.series.reward.ui.section

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

internal data class MilestoneItem(
    val step: Int,
    val label: String,
    val amount: String,
    val amountTextAppearance: SeriesTextAppearance,
    val state: BingeMilestoneState,
    val bonus: Int?,
)
