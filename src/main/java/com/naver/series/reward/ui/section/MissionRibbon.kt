/*
 * Pairs the ribbon's displayed text with the variant that chooses its color.
 */
package com.naver.series.reward.ui.section

data class MissionRibbon(val label: String, val variant: MissionRibbonVariant)
