/*
 * Shows a reading-based recommendation section as a Compose grid inside a RecyclerView row, so
 * each bind replaces the row's composed content with a grid built from the section's data. The
 * grid asks for items by index through a remembered lambda, and buildItemProperties turns each
 * index into thumbnail, text and click settings. Clicks and impressions go back out through the
 * two callbacks, each carrying the item they came from. The adult-certification flag decides
 * whether restricted thumbnails are blocked.
 */
package com.naver.series.feature.search.intro.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.grid.SeriesGridContentsList
import com.naver.series.common.ui.compose.component.grid.SeriesGridContentsListProperties
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.recommend.ReadingToItemContents
import com.naver.series.extension.android.normalizeText
import com.naver.series.feature.search.R
import com.naver.series.feature.search.intro.SearchIntroSectionUiState

/**
 * The item view is a ComposeView created here with full width and content height; composeView
 * depends on that type.
 */
class ReadingToItemSectionViewHolder(
    private val context: Context,
    private val onClickItem: (item: ReadingToItemContents) -> Unit,
    private val onImpression: (item: ReadingToItemContents) -> Unit,
) : RecyclerView.ViewHolder(
    ComposeView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    },
) {
    // The cast holds because the constructor always passes a ComposeView as the item view.
    private val composeView get() = itemView as ComposeView

    fun bind(
        sectionData: SearchIntroSectionUiState.AirsReadingToItemUiState,
        isAdultCertified: Boolean,
    ) {
        // Calling setContent again on a rebind replaces the earlier composition, so a recycled
        // holder shows only the latest section.
        composeView.setContent {
            SeriesTheme {
                val seriesColor = LocalSeriesColor.current
                // The item count comes from the section's data size, so each index passed to
                // getItem is expected to fall within that list.
                SeriesGridContentsList(
                    modifier = Modifier.padding(horizontal = legacyGetBySW600dp(12.dp, 20.dp)),
                    properties = SeriesGridContentsListProperties(
                        headerState = SeriesHeaderState(
                            leading = SeriesHeaderLeading.Default(sectionData.description),
                        ),
                        itemCount = sectionData.data.size,
                        getItem = remember(
                            sectionData,
                            isAdultCertified,
                            this@ReadingToItemSectionViewHolder,
                            seriesColor,
                        ) {
                            { idx: Int -> buildItemProperties(sectionData, isAdultCertified, seriesColor, idx) }
                        },
                    ),
                )
            }
        }
    }

    // Builds one grid cell from data[idx]. Every element of data must be a ReadingToItemContents,
    // because the cast throws for any other type. The thumbnail is blocked only when the user is
    // not adult-certified and the item is marked as restricted. The text area stacks the unread
    // count, a 3.dp spacer, the title with its badges, and a service-type and author line.
    private fun buildItemProperties(
        uiState: SearchIntroSectionUiState.AirsReadingToItemUiState,
        isAdultCertified: Boolean,
        seriesColor: SeriesColor,
        idx: Int,
    ): SeriesContentsProperties {
        val item = uiState.data[idx] as ReadingToItemContents
        return with(item) {
            // Joins the label and the count with a space. The count switches to a separate capped
            // string at 99 or more: a count of 5 is formatted with common_count, while 99 or 120
            // both use the capped string.
            val unreadVolumeDescription =
                "${context.getString(R.string.unread_volume_description)} ${
                    if (unreadVolumeCount >= 99) {
                        context.getString(R.string.unread_volume_count_greater_than_or_equal_to_99)
                    } else {
                        itemView.context.getString(R.string.common_count, unreadVolumeCount)
                    }
                }"
            SeriesContentsProperties(
                thumbnail = SeriesThumbnailProperties(
                    url = thumbnail,
                    isAdultBlock = !isAdultCertified && isAppointedRestriction,
                    topLeftBadge = propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomRightBadge = rightBottomBadgeList.toThumbnailBottomRightBadge(),
                ),
                textArea = SeriesContentsTextAreaProperties(
                    listOf(
                        SeriesContentsTextAreaProperties.Item.Description(
                            AnnotatedString.Builder().let { builder ->
                                builder.append(unreadVolumeDescription)
                                // The span runs from 0 to the full text length, so the whole
                                // unread line takes the t16 color from the current theme.
                                builder.addStyle(
                                    style = SpanStyle(color = seriesColor.t16),
                                    start = 0,
                                    end = unreadVolumeDescription.length,
                                )
                                builder.toAnnotatedString()
                            },
                        ),
                        SeriesContentsTextAreaProperties.Item.Spacer(3.dp),
                        SeriesContentsTextAreaProperties.Item.Title(
                            annotatedString = title.normalizeText(),
                            adultBadge = ageRestriction.toContentsTextAreaTitleAdultBadge(),
                            extraBadge = stateBadge.toContentsTextAreaTitleExtraBadge(),
                        ),
                        SeriesContentsTextAreaProperties.Item.Description(
                            AnnotatedString.Builder().let { builder ->
                                val romanceHouseDescription = "${serviceType.displayText} ･ ${displayAuthorName}"
                                // The service-type and author line gets no span, so it keeps the
                                // text area's default style.
                                builder.append(romanceHouseDescription)
                                builder.toAnnotatedString()
                            },
                        ),
                    ),
                ),
                onClick = {
                    onClickItem.invoke(this)
                },
                onImpression = {
                    onImpression.invoke(this)
                },
            )
        }
    }
}
