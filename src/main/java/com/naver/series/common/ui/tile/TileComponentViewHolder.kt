/*
 * Shows a list of tile contents inside one RecyclerView row as a Compose grid with a fixed number
 * of columns, and builds each tile's one-line description text and its spoken description.
 * submitTileContents sets the row's ComposeView content. Each item turns TileContents fields into
 * thumbnail badges, a title with adult and state badges, and up to two description lines.
 * getTextInfo and getTextInfoContentDescription branch on the same NormalDescriptionInfo kinds, so
 * the visible text and the spoken text list the same facts. Both read composition locals, so they
 * must run inside a composable.
 */
package com.naver.series.common.ui.tile

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.extension.legacyGetByScreenWidth
import com.naver.series.common.ui.compose.extension.legacyGetCommonSpanCount
import com.naver.series.common.ui.compose.extension.legacyGetScreenHeight
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.extension.android.toAnnotatedString
import com.naver.series.extension.kotlin.ceilToInt
import com.naver.series.extension.kotlin.trueOrNull
import android.content.Context
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.appendDotSeparator
import com.naver.series.common.ui.compose.component.text.appendTexts
import com.naver.series.common.ui.tile.NormalDescriptionInfo.GenreWithSales
import com.naver.series.common.ui.tile.NormalDescriptionInfo.ServiceTypeWithSales
import com.naver.series.common.ui.tile.NormalDescriptionInfo.StarScoreWithSales
import com.naver.series.extension.kotlin.floatOrZero

/**
 * Base holder for a row that hosts one ComposeView grid. onClickContents and onImpressionContents
 * receive the exact tile that was tapped or shown. When onImpressionContents is null, impressions
 * are ignored.
 */
abstract class TileComponentViewHolder<T : TileContents>(
    itemView: View,
    private val composeView: ComposeView,
    private val onClickContents: (T) -> Unit,
    private val onImpressionContents: ((T) -> Unit)? = null,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each call replaces the whole composition with a grid for the given list, so the row never
     * keeps items from an earlier bind. An empty list gives rowCount 0 and a maximum height of
     * 0.dp.
     */
    fun submitTileContents (
        list: List<T>
    ) {
        composeView.setContent {
            SeriesTheme {
                // The column count comes from the shared legacy helper, so tiles line up with
                // other grids that use it.
                val spanCount = legacyGetCommonSpanCount()
                // Rounds the row count up, so a partly filled last row still counts. Example: 7
                // items with 3 columns gives 7/3 = 2.33, so 3 rows. This bounds the height of the
                // lazy grid.
                val rowCount = (list.size.toFloat() / spanCount).ceilToInt()

                // Rows are 8.dp apart, plus the bottom padding each item adds.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanCount),
                    // Grid height is capped at one screen height per row
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = legacyGetByScreenWidth(16.dp, 20.dp)
                        )
                        .heightIn(
                            min = 0.dp,
                            max = legacyGetScreenHeight() * rowCount
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Bottom padding is 16.dp or 0.dp, chosen by trueOrNull on a comparison of the
                    // item's row (index / spanCount) with the last row index. Example: with 7
                    // items and 3 columns the last row is 2, index 6 sits in row 2, and index 4
                    // sits in row 1.
                    itemsIndexed(list) { index, tileContents ->

                        SeriesContents(
                            modifier = Modifier
                                .padding(
                                    bottom = (
                                        if ((
                                                (list.size.toFloat() / spanCount).ceilToInt() - 1 != index / spanCount
                                            ).trueOrNull() != null
                                        ) 16 else 0
                                    ).dp
                                ),
                            item = SeriesContentsProperties(
                                thumbnail = SeriesThumbnailProperties(
                                    url = tileContents.thumbnail,
                                    isAdultBlock = !tileContents.isAdultCertified && tileContents.isAppointedRestriction,
                                    topLeftBadge = tileContents.propertyBadgeList.toThumbnailTopLeftBadge(),
                                    bottomLeftBadge = tileContents.extraBadgeList.toThumbnailBottomLeftBadge(),
                                    bottomRightBadge = tileContents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                                ),
                                textArea = SeriesContentsTextAreaProperties(
                                    itemList = listOfNotNull(
                                        SeriesContentsTextAreaProperties.Item.Title(
                                            annotatedString = tileContents.title.toAnnotatedString(),
                                            adultBadge = when {
                                                // Self restriction is checked first, so a tile with
                                                // both restriction flags shows the SELF_RESTRICTION
                                                // badge. Only the appointed flag, without adult
                                                // certification, blurs the thumbnail.
                                                tileContents.isSelfRestriction -> {
                                                    SeriesContentsTextAreaProperties.Item.Title.AdultBadge.SELF_RESTRICTION
                                                }

                                                // Reached only when self restriction is false.
                                                tileContents.isAppointedRestriction -> {
                                                    SeriesContentsTextAreaProperties.Item.Title.AdultBadge.APPOINTED_RESTRICTION
                                                }

                                                else -> {
                                                    // No adult badge on the title for tiles with neither
                                                    // restriction.
                                                    null
                                                }
                                            },
                                            extraBadge = tileContents.stateBadge.toContentsTextAreaTitleExtraBadge()
                                        ),
                                        tileContents.normalDescriptionInfo?.let {
                                            // This item is added whenever normalDescriptionInfo is
                                            // non-null, even when getTextInfo returns null. An
                                            // example is a StarScoreWithSales score of 8 or less
                                            // with a blank sale volume.
                                            SeriesContentsTextAreaProperties.Item.Description(
                                                annotatedString = tileContents.getTextInfo(),
                                                maxLine = 1,
                                                contentDescription = tileContents.getTextInfoContentDescription()
                                            )
                                        },
                                        tileContents.highlightDescription?.let {
                                            // Added only when highlightDescription is non-null.
                                            // listOfNotNull drops it otherwise, leaving the title
                                            // and at most one normal description.
                                            SeriesContentsTextAreaProperties.Item.Description(
                                                annotatedString = buildAnnotatedString {
                                                    // The appended text is the whole string, so the
                                                    // style range from 0 to it.length colours all of it
                                                    // with t16.
                                                    append(it)
                                                    addStyle(
                                                        style = SpanStyle(
                                                            color = LocalSeriesColor.current.t16
                                                        ),
                                                        start = 0,
                                                        end = it.length
                                                    )
                                                },
                                                maxLine = 1
                                            )
                                        }
                                    )
                                ),
                                onClick = {
                                    onClickContents.invoke(tileContents)
                                },
                                onImpression = {
                                    onImpressionContents?.invoke(tileContents)
                                }
                            ),
                            textAreaModifier = Modifier.offset(y = (-2).dp)
                        )

                    }
                }
            }
        }
    }

}

/**
 * Returns null when there is no description info or nothing to show. It is composable because it
 * reads LocalContext and LocalSeriesColor.
 */
@Composable
fun TileContents.getTextInfo(): AnnotatedString? {
    val descriptionInfo = normalDescriptionInfo ?: return null
    val context = LocalContext.current
    // Entries may be null or blank here. They are passed to appendTexts unchanged; the blank check
    // is used only to decide whether anything follows.
    val normalDescriptions = when (descriptionInfo) {
        is ServiceTypeWithSales -> listOf(descriptionInfo.serviceType, descriptionInfo.saleVolume)
        is GenreWithSales -> listOf(descriptionInfo.genre, descriptionInfo.saleVolume)
        is StarScoreWithSales -> listOf(descriptionInfo.saleVolume)
        // NormalDescriptionInfo is an open interface; only the three kinds above exist.
        else -> emptyList()
    }

    // True when at least one entry has visible text. This decides the separator and the null
    // result.
    val hasNormalDescription = normalDescriptions.any { !it.isNullOrBlank() }

    // A score above 8 puts the star first. Example: 8.5 qualifies, but exactly 8.0 does not,
    // because the comparison is strict.
    if (descriptionInfo is StarScoreWithSales && descriptionInfo.isStarScoreAboveEight) {
        return buildAnnotatedString {
            // These are inline content placeholders. They render only if the displaying Text
            // supplies inlineContent entries with the same ids.
            appendInlineContent("IC_STAR_T03")
            appendInlineContent("SPACE_1")
            append(
                context.getString(
                    R.string.star_score_contents_item,
                    descriptionInfo.starScoreAverage.floatOrZero()
                )
            )
            // The dot separator is appended only when some text follows it, so a star-only line
            // has no trailing dot.
            if (hasNormalDescription) {
                appendDotSeparator()
                appendTexts(normalDescriptions)
            }
            // The t03 colour covers the full built length, including the star and space
            // placeholders.
            addStyle(
                SpanStyle(color = LocalSeriesColor.current.t03),
                0, length
            )
        }
    } else if (hasNormalDescription) {
        // Without a qualifying score, only the genre or service type and the sale volume are
        // shown.
        return buildAnnotatedString {
            appendTexts(normalDescriptions)
            addStyle(
                SpanStyle(color = LocalSeriesColor.current.t03),
                0, length
            )
        }
    } else {
        // A qualifying score is missing and every entry is null or blank.
        return null
    }
}

/**
 * Builds the spoken counterpart of getTextInfo: non-blank parts joined with ", ". Example: a genre
 * plus a sale volume gives the genre string, a comma, then the sale volume string. It returns null
 * when no part survives.
 */
@Composable
fun TileContents.getTextInfoContentDescription(): String? {
    val descriptionInfo = normalDescriptionInfo ?: return null
    val context = LocalContext.current
    return when (descriptionInfo) {
        is ServiceTypeWithSales -> {
            // The service type is read as is, unlike the genre, which is wrapped in its own string
            // resource.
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
                            starScoreAverage.floatOrZero()
                        )
                    } else {
                        null
                    },
                    getSaleVolumeContentDescription(context, saleVolume)
                )
            }
        }
        else -> emptyList()
    }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = ", ")
}

/**
 * Returns null for a null or blank sale volume, so listOfNotNull leaves it out of the joined
 * description.
 */
private fun getSaleVolumeContentDescription(
    context: Context,
    saleVolume: String?
): String? {
    if (saleVolume.isNullOrBlank()) {
        return null
    }
    return context.getString(R.string.tile_sale_volume_content_description, saleVolume)
}

/**
 * Shared threshold for showing and speaking the star score. The comparison is strictly greater
 * than 8f, so 8.0 is excluded.
 */
private val StarScoreWithSales.isStarScoreAboveEight get() = starScoreAverage.floatOrZero() > 8f
