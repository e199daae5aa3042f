/*
 * Wraps the shared snackbar state holder so the screen can place a host that renders the messages
 * shown through that same wrapper.
 */
package com.naver.series.reward

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHost
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper

class SnackbarHostContent(
    private val wrapper: SeriesSnackbarHostStateWrapper,
) {
    @Composable
    fun Content() {
        SeriesSnackbarHost(hostState = wrapper.snackbarHostState)
    }
}
