package com.naver.series.reward.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kept private so every screen reads the same cap through the getter.
 */
private val maxContentWidth = 540.dp

fun getMaxContentWidth(): Dp = maxContentWidth
