/*
 * One row of milestone items, which may contain null slots, plus a reversed flag.
 */
package com.naver.series.reward.ui.section

import kotlinx.collections.immutable.ImmutableList

internal data class MilestoneRow(
    val items: ImmutableList<MilestoneItem?>,
    val reversed: Boolean,
)
