/*
 * Shows a full-screen, non-dismissable download dialog with a progress icon, a percentage, a size
 * message and a Cancel button. The caller passes in progress as a percentage and totalSize in
 * bytes, and recomposes the screen with new values as the download advances. The private icon
 * composable receives the same progress and fills its foreground image from the bottom up.
 * Impressions and Cancel clicks are logged through the logger from clientLoggerLocal, and the
 * dialog does not close itself.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.viewer.novel.R
import kotlin.math.ceil
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression

/**
 * The caller controls whether this dialog is shown and must stop composing it, for example after
 * onCancel, to remove it.
 */
@Composable
fun WebtoonTTSDownloadProgressScreen(
    progress: Int,
    totalSize: Long,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    val logger = clientLoggerLocal.current
    // Size in megabytes, rounded up, at least 1
    val pages = remember(totalSize) {
        // The value is recomputed only when totalSize changes. For example, 2621440 bytes is 2.5
        // MB, which rounds up to 3, and a totalSize of 0 gives 0, which is raised to 1.
        ceil(totalSize.toFloat() / (1024 * 1024)).toInt().coerceAtLeast(1)
    }
    
    // Back presses, outside taps and onDismissRequest all do nothing, so the only exit offered
    // here is the Cancel button. usePlatformDefaultWidth = false lets the content take the full
    // window width instead of the platform's dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The impression is logged under the same page and area names as the Cancel click, with
        // the element name ITEM instead of CANCEL.
        SeriesGlobalImpressionTrack(
            Unit,
            onImpression = { logger.onImpression(pageName = "VIEWER", areaName = "POPUP_SPEECH_VOICE_DOWNLOAD", elementName = "ITEM", integrationLogList = null) }
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                
                // This weight and the two 0.5f weights below split the free vertical space 2:1:1,
                // which places the progress block above centre and the button between it and the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))

                Column(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    WebtoonTTSDownloadProgressIcon(progress = progress)

                    Spacer(modifier = Modifier.height(8.dp))

                    // Out-of-range input is clamped for display, so -5 shows as 0% and 120 shows
                    // as 100%. This matches the clamp the icon applies, so the text and the fill
                    // always agree.
                    SeriesText(
                        text = "${progress.coerceIn(0, 100)}%",
                        color = LocalSeriesColor.current.t07,
                        appearance = SeriesTextAppearance.H2,
                        weight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The rounded-up megabyte count from pages is passed as the format argument of
                    // the string resource.
                    SeriesText(
                        text = stringResource(R.string.novel_viewer_webtoon_tts_download_progress_message, pages),
                        color = LocalSeriesColor.current.t07,
                        appearance = SeriesTextAppearance.BODY3,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        weight = FontWeight.Bold,
                    )
                }

                Spacer(modifier = Modifier.weight(0.5f))

                Button(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(
                            width = 104.dp,
                            height = 37.dp
                        ),
                    onClick = {
                        logger.onClick(pageName = "VIEWER", areaName = "POPUP_SPEECH_VOICE_DOWNLOAD", elementName = "CANCEL", integrationLogList = null)
                        onCancel()
                    },
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LocalSeriesColor.current.b20,
                    ),
                    content = {
                        SeriesText(
                            text = stringResource(R.string.novel_viewer_common_cancel),
                            appearance = SeriesTextAppearance.BODY1,
                            weight = FontWeight.Normal,
                        )
                    }
                )

                Spacer(modifier = Modifier.weight(0.5f))
            }
        }
    }
}

@Composable
private fun WebtoonTTSDownloadProgressIcon(progress: Int, modifier: Modifier = Modifier) {
    // The value is a fill fraction from 0 to 1. For example, progress 40 gives 0.4, and progress
    // 150 is clamped to 100, which gives 1.0.
    val clipped = progress.coerceIn(0, 100) / 100f
    Box(
        modifier = modifier.size(53.dp)
    ) {
        // Children of a Box draw in order, so the 53dp background is drawn first, with the 23dp
        // "none" image and the progress image layered on top of it.
        Image(
            painter = painterResource(R.drawable.ic_viewer_download_progress_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(23.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_viewer_download_progress_none),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(R.drawable.ic_viewer_download_progress),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .drawWithContent {
                        // Reveal only the bottom part of the icon, proportional to the progress
                        val w = size.width
                        val h = size.height
                        // yStart is the top edge of the visible band. For example, with clipped =
                        // 0.4 and h = 100 px, yStart = 60, so only the rows from 60 to 100 are
                        // drawn. clipped = 0 gives an empty band, and clipped = 1 shows the whole
                        // image.
                        val yStart = (1f - clipped) * h

                        clipRect(
                            left = 0f,
                            top = yStart,
                            right = w,
                            bottom = h,
                            clipOp = ClipOp.Intersect
                        ) {
                            // drawContent exists only on the outer ContentDrawScope, not on the
                            // DrawScope receiver that clipRect gives its lambda, so it has to be
                            // qualified. Because it is called inside clipRect, the image is
                            // painted only within the band.
                            this@drawWithContent.drawContent()
                        }
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}
