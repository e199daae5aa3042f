/*
 * Renders one free-box contents item in a RecyclerView row through Compose. The holder creates its
 * own ComposeView as the item view, and each bind call replaces that view's composition with a
 * themed SeriesContents card. The card shows a thumbnail, a title, a name-and-title line and a
 * description line. Clicks and impressions go to the constructor callbacks along with the holder's
 * adapter position.
 */
package com.naver.series.feature.freebox.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitle
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailProperties
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiState

/**
 * onClickContents receives the row's ComposeView and the position, while onImpressionContents
 * receives only the position; the context supplies the accessibility and separator strings.
 */
class ContentsViewHolder(
    private val context: Context,
    private val onClickContents: (ComposeView, Int) -> Unit,
    private val onImpressionContents: (Int) -> Unit
) : RecyclerView.ViewHolder(
    ComposeView(context).apply {
        /**
         * Full width with a content-sized height, so the row grows to fit the card instead of
         * filling the list.
         */
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
) {

    // The cast holds because the constructor always passes a ComposeView as the itemView.
    private val requireComposeView: ComposeView
        get() = itemView as ComposeView

    // isAdultCertified is used only when mapping the contents to thumbnail properties.
    fun bind(
        item: FreeBoxContentsUiState,
        isAdultCertified: Boolean
    ) {
        // setContent replaces any earlier composition, so a recycled holder shows only the newly
        // bound item.
        requireComposeView.setContent {
            SeriesTheme {
                // Builds one spoken label from the name and title strings, dropping any that is
                // null or blank; a name "A" with a title "B" gives both formatted labels joined by
                // ", ".
                val contentDescription = listOfNotNull(
                    item.contentsName?.takeIf { it.isNotBlank() }?.let { contents ->
                        context.getString(R.string.tile_genre_content_description, contents)
                    },
                    item.contentsTitle.takeIf { it.isNotBlank() }?.let { author ->
                        context.getString(R.string.ranking_author_name_content_description, author)
                    },
                ).ifEmpty {
                    // When both are dropped, the description gets null instead of an empty string.
                    null
                }?.joinToString(", ")

                // The callbacks read bindingAdapterPosition when they fire, not at bind time, so
                // they report the row's position at that moment.
                SeriesContents(
                    modifier = Modifier.padding(bottom = 18.dp),
                    item = SeriesContentsProperties(
                        thumbnail = item.contents.toThumbnailProperties(isAdultCertified),
                        textArea = SeriesContentsTextAreaProperties(
                            itemList = listOfNotNull(
                                item.contents.toContentsTextAreaTitle(),
                                SeriesContentsTextAreaProperties.Item.Description(
                                    annotatedString = buildAnnotatedString {
                                        // Only a null name is skipped here, which leaves the title
                                        // alone without a separator; a blank but non-null name is
                                        // still appended together with the separator.
                                        item.contentsName?.also { name ->
                                            append(name)
                                            append(context.getString(R.string.middle_dot_margin))
                                        }
                                        append(item.contentsTitle)
                                    },
                                    contentDescription = contentDescription,
                                ),
                                SeriesContentsTextAreaProperties.Item.Description(
                                    annotatedString = buildAnnotatedString { append(item.contentsDescription.orEmpty()) },
                                    contentDescription = item.contentsDescriptionContentDescription,
                                ),
                            )
                        ),
                        onClick = {
                            onClickContents.invoke(requireComposeView, bindingAdapterPosition)
                        },
                        onImpression = {
                            onImpressionContents.invoke(bindingAdapterPosition)
                        },
                    )
                )
            }
        }
    }
}
