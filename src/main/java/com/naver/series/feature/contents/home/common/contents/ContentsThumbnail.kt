/*
 * Shows a fixed-size content thumbnail that, when tapped, logs a click and opens the preview
 * screen for that content. The composable reads the context, theme colors and client logger from
 * composition locals and passes them to the click handler. The handler logs first, then starts the
 * preview activity with the content number and original thumbnail URL as extras.
 */
package com.naver.series.feature.contents.home.common.contents

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.preview.ContentsHomePreviewsActivity

@Composable
fun ContentsThumbnail(
    properties: ContentsThumbnailProperties,
    seriesThumbnailProperties: SeriesThumbnailProperties,
) {
    val context = LocalContext.current
    val color = LocalSeriesColor.current
    val logger = clientLoggerLocal.current

    // Order matters here: the top padding sits outside the border and the tap area, and clipping
    // comes before clickable so the ripple stays inside thumbnailShape; the thumbnail itself is 94
    // by 136 dp.
    val modifier = Modifier
        .padding(top = 16.dp)
        .border(0.5.dp, color.l03, thumbnailShape)
        .clip(thumbnailShape)
        .clickable { onThumbnailClick(logger, context, properties) }
        .width(94.dp)
        .height(136.dp)

    SeriesThumbnail(
        properties = seriesThumbnailProperties,
        modifier = modifier,
    )
}

private fun onThumbnailClick(
    logger: ClientLogger,
    context: Context,
    properties: ContentsThumbnailProperties,
) {
    logger.onClick(areaName = "CONTENTS_INFO", elementName = "THUMBNAIL")
    openPreviewActivity(context, properties)
}

private fun openPreviewActivity(context: Context, properties: ContentsThumbnailProperties) {
    // The preview activity receives these extras under the keys contentsNo and previewUrl;
    // previewUrl may be null because originalThumbnailUrl is nullable.
    val intent = Intent(context, ContentsHomePreviewsActivity::class.java)
        .putExtras(
            bundleOf(
                "contentsNo" to properties.contentsNo,
                "previewUrl" to properties.originalThumbnailUrl,
            )
        )
    context.startActivity(intent)
}
