/*
 * Describes one dialog button: its label, its click action (a no-op by default), optional font
 * weight and text colour values, and BODY3 as the default text appearance.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

@Immutable
data class SeriesDialogButtonProperties(
    val text: String,
    val action: () -> Unit = {},
    val fontWeight: FontWeight? = null,
    val textColor: Color? = null,
    val textAppearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
)
