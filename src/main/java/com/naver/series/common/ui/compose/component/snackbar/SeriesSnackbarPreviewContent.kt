/*
 * Shows a preview screen: a Scaffold whose snackbar slot is SeriesSnackbarHost, plus one clickable
 * text that posts a fixed sample message. The host displays hostState.snackbarHostState, while a
 * click posts through hostState.showSnackbar inside a coroutine started from the supplied scope.
 * The color set supplies the Scaffold content color and the button background.
 */
package com.naver.series.common.ui.compose.component.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeriesSnackbarPreviewContent(
    private val color: SeriesColor,
    private val hostState: SeriesSnackbarHostStateWrapper,
    private val scope: CoroutineScope,
) {

    @Composable
    fun Content() {
        val sampleMessage = "This is a sample snackbar message."

        // Each click starts a new coroutine in scope, because the click handler itself cannot
        // suspend.
        fun launchSampleSnackbar() {
            scope.launch {
                hostState.showSnackbar(sampleMessage)
            }
        }
        // contentWindowInsets = WindowInsets.systemBars makes innerPadding keep the column out
        // from under the system bars.
        Scaffold(
            snackbarHost = { SeriesSnackbarHost(hostState.snackbarHostState) },
            contentColor = color.b11,
            contentWindowInsets = WindowInsets.systemBars,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // background comes before padding, so the p03 color and the click area both cover
                // the text plus its 16.dp padding.
                SeriesText(
                    text = "Show Snackbar",
                    modifier = Modifier
                        .background(color = color.p03)
                        .clickable { launchSampleSnackbar() }
                        .padding(16.dp),
                )
            }
        }
    }
}
