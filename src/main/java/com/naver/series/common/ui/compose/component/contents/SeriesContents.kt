/*
 * Renders a series item as a clickable column with a thumbnail above a text area, inside an
 * impression tracker. SeriesContentsProperties supplies the data and the optional callbacks:
 * onClick runs on tap and onImpression runs on impression. The whole column carries one
 * accessibility label. buildAccessibilityLabel builds that label from the title, its badges, the
 * thumbnail badges and the descriptions.
 */
package com.naver.series.common.ui.compose.component.contents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item.Description
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item.Title
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextArea
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.badgeContentDescriptions

@Composable
fun SeriesContents(
    modifier: Modifier = Modifier,
    item: SeriesContentsProperties,
    textAreaModifier: Modifier = Modifier,
) {
    // The impression callback is null-safe, so items without onImpression still render inside the
    // tracker.
    SeriesGlobalImpressionTrack(
        item,
        onImpression = { item.onImpression?.invoke() },
    ) {
        // The label is built inside the composable content because reading string resources needs
        // a composable scope.
        val accessibilityLabel = buildAccessibilityLabel(item)
        // The caller's modifier is applied first, so its size and padding also bound the clickable
        // area.
        Column(
            modifier = Modifier
                .then(modifier)
                .clickable { item.onClick?.invoke() }
                .withA11ySemantics(accessibilityLabel),
        ) {
            // aspectRatio takes width over height, so a thumbnail 100dp wide is about 145dp tall.
            SeriesThumbnail(
                properties = item.thumbnail,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ThumbnailRatio),
            )
            Spacer(modifier = Modifier.height(5.dp))
            SeriesContentsTextArea(
                properties = item.textArea,
                modifier = textAreaModifier,
            )
        }
    }
}

/**
 * Joins the title (with its badge descriptions), the thumbnail badge descriptions and
 * the description texts into one comma-separated label, skipping blank parts.
 */
@Composable
private fun buildAccessibilityLabel(properties: SeriesContentsProperties): String =
    with(properties) {
        // Only the first Title item is read. If there is none, titlePart is null and is dropped
        // when the parts are combined.
        val title = textArea.itemList.filterIsInstance<Title>().firstOrNull()
        val titlePart = title?.let { t ->
            val badgePart = listOfNotNull<String>(
                t.adultBadge?.let { badge -> stringResource(badge.contentDescriptionRes) },
                t.extraBadge?.let { badge -> stringResource(badge.contentDescriptionRes) },
            )
            // The title text comes before its badge descriptions. For example, title "A" with an
            // adult badge gives "A, " followed by that badge's description.
            listOf(t.annotatedString.text) + badgePart
        }?.joinToString(separator = ", ")

        val thumbnailBadgePart = thumbnail.badgeContentDescriptions()

        // A description's contentDescription is used instead of its visible text, and items with
        // neither are skipped.
        val descriptionPart = textArea.itemList
            .filterIsInstance<Description>()
            .mapNotNull { it.contentDescription ?: it.annotatedString?.text }

        // Blank parts, such as an empty title, are filtered next so the label has no empty
        // segments between commas.
        listOfNotNull<String>(titlePart) + thumbnailBadgePart + descriptionPart
    }
        .filter { it.isNotBlank() }
        .joinToString(separator = ", ")

private const val ThumbnailRatio = 0.6896551f
