/*
 * Renders the trailing download control for a volume item from its nullable DRM file state, and
 * builds the matching accessibility text. The composable and
 * rememberVolumeDrmActionContentDescription branch on the same properties value: one picks an
 * icon, a label or a ring, and the other picks a string. A state added to one branch list
 * therefore needs a counterpart in the other. The in-progress and waiting states share the 20 dp
 * ring drawn by DownloadIndicator.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.contentshome.VolumeDrmFileState
import com.naver.series.feature.contents.home.R

@Composable
internal fun VolumeItemDrmFileState(
    properties: VolumeItemDrmFileStateProperties
) {
    val seriesColor = LocalSeriesColor.current
    // A null state selects the tinted download icon; every non-null case maps to one visual.
    when (val downloadState = properties.downloadState) {
        null -> {
            SeriesImage(
                painter = painterResource(id = R.drawable.ic_end_list_download),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(seriesColor.t01)
            )
        }

        VolumeDrmFileState.Complete -> {
            SeriesText(
                text = stringResource(id = R.string.view),
                modifier = Modifier.fillMaxWidth(),
                color = seriesColor.t16,
                appearance = SeriesTextAppearance.CAPTION1,
                textAlign = TextAlign.Center,
                weight = FontWeight.Bold,
            )
        }

        VolumeDrmFileState.Failure -> {
            SeriesImage(
                painter = painterResource(id = R.drawable.ic_download_retry_14),
                modifier = Modifier.size(20.dp),
            )
        }

        is VolumeDrmFileState.InProgress -> {
            // The float ratio of downloaded to total bytes feeds the ring directly. For example,
            // 300 of 1200 gives 0.25, so a quarter of the ring is drawn.
            DownloadIndicator(
                seriesColor = seriesColor,
                progress = downloadState.downloadLength.toFloat() / downloadState.contentsLength
            )
        }

        // Waiting relies on the default progress of 0f, so the ring shows only its track and the
        // centre square keeps the t01 colour.
        VolumeDrmFileState.Waiting -> {
            DownloadIndicator(
                seriesColor = seriesColor
            )
        }
    }
}

@Composable
private fun DownloadIndicator(seriesColor: SeriesColor, progress: Float = 0f) {
    CircularProgressIndicator(
        progress = { progress },
        modifier = Modifier
            .size(20.dp)
            .drawBehind {
                // Small square drawn behind the indicator, highlighted once progress has started
                val dotColor = if (progress > 0) {
                    seriesColor.p03
                } else {
                    seriesColor.t01
                }
                // Shifting the centre by half of 7 dp puts the 7 dp square exactly in the middle
                // of the ring.
                val topLeft = center - Offset(3.5.dp.toPx(), 3.5.dp.toPx())
                drawRect(
                    color = dotColor,
                    topLeft = topLeft,
                    size = size.copy(width = 7.dp.toPx(), height = 7.dp.toPx())
                )
            },
        color = seriesColor.p03,
        strokeWidth = 1.25.dp,
        trackColor = seriesColor.b25,
        gapSize = 0.dp
    )
}

/**
 * Produces the spoken description for the same state that VolumeItemDrmFileState draws, so the two
 * stay in step.
 */
@Composable
internal fun rememberVolumeDrmActionContentDescription(
    properties: VolumeItemDrmFileStateProperties
): String {
    return when (val downloadState = properties.downloadState) {
        null -> stringResource(
            R.string.contents_home_volume_action_download_content_description
        )

        VolumeDrmFileState.Complete -> stringResource(R.string.view)
        VolumeDrmFileState.Failure -> stringResource(R.string.download_retry)
        is VolumeDrmFileState.InProgress -> {
            // Multiplying by 100 before dividing keeps integer division from dropping to 0. For
            // example, 300 of 1200 becomes 30000 / 1200 = 25.
            val progress = if (downloadState.contentsLength > 0) {
                ((downloadState.downloadLength * 100) / downloadState.contentsLength).toInt()
            } else {
                // A zero or negative total length reports 0 percent instead of dividing by it.
                0
            }
            stringResource(
                R.string.contents_home_volume_download_progress_content_description,
                progress
            )
        }

        VolumeDrmFileState.Waiting -> stringResource(
            R.string.contents_home_volume_download_waiting_content_description
        )
    }
}
