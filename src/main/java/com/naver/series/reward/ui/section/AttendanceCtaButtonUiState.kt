package com.naver.series.reward.ui.section

import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList

/**
 * ImmutableList lets Compose treat messages as stable across recompositions.
 */
internal data class AttendanceCtaButtonUiState(
    val enabled: Boolean,
    val messages: ImmutableList<AnnotatedString>,
)
