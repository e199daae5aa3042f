package com.naver.series.common.ui.compose.component.snackbar

import androidx.compose.ui.unit.dp

/**
 * Snackbar를 위한 internal 값
 */
internal object SnackbarInternals {
    /**
     * [SeriesSnackbar] 최대 너비
     */
    val maxWidth = 600.dp
}
