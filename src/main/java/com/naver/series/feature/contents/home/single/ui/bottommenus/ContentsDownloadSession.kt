/*
 * Shows a download session as a tappable strip: a thin progress bar, a divider, and a row with a
 * status icon and message plus retry and cancel-all actions. All input comes from
 * ContentsDownloadSessionProperties. Its state decides what is drawn, and its callbacks receive
 * each tap. Nothing is drawn unless the state is DownloadSessionUiState.Download. Click handlers
 * are remembered and keyed on the values they read, so new lambdas are built only when those
 * values change.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

@Composable
fun ContentsDownloadSession(properties: ContentsDownloadSessionProperties) {
    val color = LocalSeriesColor.current
    // The early return leaves the composable empty for any other state subtype, so callers need no
    // check of their own before calling it.
    val downloadState =
        properties.downloadSessionUiState as? DownloadSessionUiState.Download ?: return
    Column(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(downloadState, properties) {
                    {
                        // A tap on the strip opens the download list only when totalCount is above
                        // zero. With indication set to null, no ripple shows on the whole strip.
                        if (downloadState.totalCount > 0) {
                            properties.openDownloadList.invoke()
                        }
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The progress lambda is read when the bar is drawn. The transparent track and the
            // empty drawStopIndicator leave a bare 1dp bar with no end dot.
            LinearProgressIndicator(
                progress = { downloadState.progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = color.p03,
                trackColor = color.transparent,
                strokeCap = (StrokeCap.Square),
                drawStopIndicator = { }
            )
        }
        HorizontalDivider(thickness = 0.5.dp, color = color.l02)
        // Branch order sets priority: any failure shows the failure message with the error icon,
        // even while preparing. Preparing is checked next, and the progress count comes last.
        val (message, iconId) = when {
            downloadState.failureCount > 0 -> {
                stringResource(
                    R.string.downloading_failed,
                    downloadState.failureCount
                ) to R.drawable.ic_download_error_14
            }

            downloadState.isPreparing -> {
                stringResource(R.string.downloading_prepare) to R.drawable.ic_download_down_14
            }

            else -> {
                // Shows the item now in progress as a 1-based position. For example, succeedCount
                // 2 and failureCount 0 give 3, shown against totalCount 5.
                stringResource(
                    R.string.downloading_progress,
                    downloadState.succeedCount + downloadState.failureCount + 1,
                    downloadState.totalCount
                ) to R.drawable.ic_download_down_14
            }
        }
        Row(
            modifier = Modifier
                .background(color.b11)
                .defaultMinSize(minHeight = 36.dp)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SeriesImage(
                    painter = painterResource(iconId),
                    colorFilter = ColorFilter.tint(color.t01),
                )
                SeriesText(
                    text = message,
                    modifier = Modifier
                        .padding(start = 6.dp),
                    appearance = SeriesTextAppearance.BODY4
                )
            }
            // The weighted spacer takes the free width, which pushes the retry and cancel actions
            // to the row's end.
            Spacer(Modifier.weight(1f))
            // Retry appears only when isAllFailed is set. It hands the session's startReqId and
            // endReqId to retryDownloadSession.
            if (downloadState.isAllFailed) {
                Row(
                    modifier = Modifier
                        .clickable(onClick = remember(downloadState, properties) {
                            {
                                properties.retryDownloadSession(
                                    downloadState.startReqId,
                                    downloadState.endReqId
                                )
                            }
                        }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SeriesImage(
                        painter = painterResource(R.drawable.ic_download_retry_14),
                        modifier = Modifier.padding(end = 4.dp),
                    )
                    SeriesText(
                        text = stringResource(R.string.download_retry),
                        color = color.p04,
                        appearance = SeriesTextAppearance.CAPTION1
                    )
                }
            }
            SeriesText(
                text = stringResource(R.string.download_cancel_all),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(onClick = remember(properties) {
                        {
                            // Cancel-all is always shown. Its lambda is keyed on properties alone
                            // because it reads no download state.
                            properties.cancelDownloadSession()
                        }
                    }),
                appearance = SeriesTextAppearance.CAPTION1
            )
        }
    }
}
