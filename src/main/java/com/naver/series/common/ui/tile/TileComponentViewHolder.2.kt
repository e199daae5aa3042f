package com.naver.series.common.ui.tile

import android.content.Context
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.appendDotSeparator
import com.naver.series.common.ui.compose.component.text.appendTexts
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.tile.NormalDescriptionInfo.GenreWithSales
import com.naver.series.common.ui.tile.NormalDescriptionInfo.ServiceTypeWithSales
import com.naver.series.common.ui.tile.NormalDescriptionInfo.StarScoreWithSales
import com.naver.series.extension.kotlin.floatOrZero

@Composable
fun TileContents.getTextInfo(): AnnotatedString? {
    // Without description info, no text is built at all.
    val descriptionInfo = normalDescriptionInfo ?: return null
    val context = LocalContext.current
    val normalDescriptions = when (descriptionInfo) {
        is ServiceTypeWithSales -> listOf(descriptionInfo.serviceType, descriptionInfo.saleVolume)
        is GenreWithSales -> listOf(descriptionInfo.genre, descriptionInfo.saleVolume)
        is StarScoreWithSales -> listOf(descriptionInfo.saleVolume)
    }

    // Null or blank parts do not count as a description.
    val hasNormalDescription = normalDescriptions.any { !it.isNullOrBlank() }

    if (descriptionInfo is StarScoreWithSales && descriptionInfo.isStarScoreAboveEight) {
        return buildAnnotatedString {
            // These placeholders render only if the displaying Text supplies inline content under
            // these exact ids.
            appendInlineContent("IC_STAR_T03")
            appendInlineContent("SPACE_1")
            append(
                context.getString(
                    R.string.star_score_contents_item,
                    descriptionInfo.starScoreAverage.floatOrZero
                )
            )
            // The star score variant lists only the sale volume, so with blank sales the star
            // stands alone with no trailing separator.
            if (hasNormalDescription) {
                appendDotSeparator()
                appendTexts(normalDescriptions)
            }
            // Applied after every append so the colour covers the whole text, inline placeholders
            // included; moving it earlier would leave later parts uncoloured.
            addStyle(
                SpanStyle(color = LocalSeriesColor.current.t03),
                0, length
            )
        }
    } else if (hasNormalDescription) {
        return buildAnnotatedString {
            appendTexts(normalDescriptions)
            addStyle(
                SpanStyle(color = LocalSeriesColor.current.t03),
                0, length
            )
        }
    } else {
        // Nothing to show, for example a star score of 8 or less with blank sales.
        return null
    }
}

@Composable
fun TileContents.getTextInfoContentDescription(): String? {
    val descriptionInfo = normalDescriptionInfo ?: return null
    val context = LocalContext.current
    // Blank parts are dropped before joining; if none remain the result is null rather than an
    // empty string, otherwise the parts join with ", ".
    return when (descriptionInfo) {
        is ServiceTypeWithSales -> {
            descriptionInfo.run {
                listOfNotNull(
                    serviceType.takeIf { !it.isNullOrBlank() },
                    getSaleVolumeContentDescription(context, saleVolume)
                )
            }
        }
        is GenreWithSales -> {
            descriptionInfo.run {
                listOfNotNull(
                    genre.takeIf { !it.isNullOrBlank() }
                        ?.let {
                            context.getString(
                                R.string.tile_genre_content_description,
                                it
                            )
                        },
                    getSaleVolumeContentDescription(context, saleVolume)
                )
            }
        }
        is StarScoreWithSales -> {
            descriptionInfo.run {
                listOfNotNull(
                    if (isStarScoreAboveEight) {
                        context.getString(
                            R.string.star_score_content_description,
                            starScoreAverage.floatOrZero
                        )
                    } else {
                        null
                    },
                    getSaleVolumeContentDescription(context, saleVolume)
                )
            }
        }
    }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = ", ")
}

private fun getSaleVolumeContentDescription(
    context: Context,
    saleVolume: String?
): String? {
    // A blank volume gives no phrase rather than the template with an empty value.
    if (saleVolume.isNullOrBlank()) {
        return null
    }
    return context.getString(R.string.tile_sale_volume_content_description, saleVolume)
}

/**
 * Strictly greater than 8, so a score of exactly 8.0 gets no star, and the star score is then
 * neither shown nor spoken.
 */
private val StarScoreWithSales.isStarScoreAboveEight get() = starScoreAverage.floatOrZero > 8f
