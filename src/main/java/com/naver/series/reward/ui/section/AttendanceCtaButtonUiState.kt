/*
 * Holds what the attendance button shows: its styled text spans and whether it accepts clicks.
 */
package com.naver.series.reward.ui.section

import com.naver.series.domain.model.common.StyledTextSpan
import kotlinx.collections.immutable.ImmutableList

internal data class AttendanceCtaButtonUiState(
    val enabled: Boolean,
    val messages: ImmutableList<StyledTextSpan>,
)
