package com.naver.series.reward.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The same width cap for every section of the reward screens.
 */
val maxContentWidth: Dp = 540.dp
