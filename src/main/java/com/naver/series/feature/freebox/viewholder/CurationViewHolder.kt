/*
 * Renders one curation section as a carousel view that is created in the constructor and reached
 * again through carouselView. bind turns the curation UI state into carousel properties whose
 * getItem lambda builds each card from its position in the state's data list. Each card's click
 * and impression callbacks lead back into openContents and logImpression, which log under the same
 * area and element names. refresh, from ViewHolderRefreshDelegator, only moves the carousel back
 * to its first item and leaves the bound properties unchanged.
 */
package com.naver.series.feature.freebox.viewholder

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitle
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailProperties
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.android.startActivity
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.adapter.ViewHolderRefreshDelegator
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

class CurationViewHolder(
    context: Context,
    private val navigator: Navigator,
    private val clientLogger: ClientLogger
) : RecyclerView.ViewHolder(SeriesBasicCarouselView(context)), ViewHolderRefreshDelegator {
    /**
     * The cast holds because the constructor passes a SeriesBasicCarouselView to
     * RecyclerView.ViewHolder as the item view.
     */
    val carouselView: SeriesBasicCarouselView get() = itemView as SeriesBasicCarouselView

    private fun openContents(contents: Contents) {
        // The click is logged before the contents home screen is started, and both the intent and
        // the start use the carousel view's context.
        clientLogger.onClick(areaName = "CURATION_CONTENTS_LIST", elementName = "ITEM", integrationLogList = contents.integrationLogList)
        navigator.getIntent(carouselView.context, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contents.totalCount)
            .startActivity(carouselView.context)
    }

    private fun logImpression(contents: Contents) {
        // Uses the same area and element names and the same integration log list as the click log,
        // so a card's impression and click are logged under one key.
        clientLogger.onImpression(areaName = "CURATION_CONTENTS_LIST", elementName = "ITEM", integrationLogList = contents.integrationLogList)
    }

    /**
     * Builds a fresh properties object on every bind; isAdultCertified only changes how each
     * card's thumbnail is built.
     */
    fun bind(uiState: FreeBoxTabHeaderUiState.Curation, isAdultCertified: Boolean) {
        val properties = with(uiState) {
            // it is the list of curation items, and totalItem and getItem both read it, so the
            // carousel asks only for positions from 0 up to its size minus one.
            data.let {
                SeriesBasicCarouselProperties(
                    headerState = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(
                            text = title
                        )
                    ),
                    totalItem = it.size,
                    decoration = SeriesBasicCarouselProperties.Decoration({ }),
                    getItem = { position ->
                        val item = it[position]
                        val contents = item.contents

                        val itemTitle = buildString {
                            // The separator is added only when a name is present, so name "A" and
                            // title "B" show as A, separator, B, while a null name shows only B; a
                            // blank but non-null name still gets the separator.
                            item.contentsName?.let {
                                append(it)
                                append(itemView.context.getString(R.string.middle_dot_margin))
                            }
                            append(item.contentsTitle)
                        }

                        val description = buildList {
                            // Unlike the visible title, the spoken description skips blank parts,
                            // and when both parts are blank the empty list turns into a null
                            // description rather than an empty string.
                            item.contentsName?.takeIf { it.isNotBlank() }?.let {
                                add(itemView.context.getString(R.string.tile_genre_content_description, it))
                            }

                            item.contentsTitle.takeIf { it.isNotBlank() }?.let {
                                add(itemView.context.getString(R.string.ranking_author_name_content_description, it))
                            }
                        }.takeIf { it.isNotEmpty() }?.joinToString(", ")

                        SeriesContents(item = SeriesContentsProperties(
                            thumbnail = contents.toThumbnailProperties(isAdultCertified),
                            textArea = SeriesContentsTextAreaProperties(
                                itemList = listOf(
                                    contents.toContentsTextAreaTitle(),
                                    SeriesContentsTextAreaProperties.Item.Description(
                                        annotatedString = buildAnnotatedString {
                                            append(itemTitle)
                                        },
                                        contentDescription = description
                                    ),
                                    item.manualContentsDescription?.let {
                                        SeriesContentsTextAreaProperties.Item.Description(
                                            annotatedString = buildAnnotatedString {
                                                append(it)
                                            },
                                            contentDescription = item.manualContentsDescriptionContentDescription
                                        )
                                    },
                                ).mapNotNull { it }
                            ),
                            onClick = {
                                openContents(contents)
                            },
                            onImpression = {
                                logImpression(contents)
                            }
                        ))
                    }
                )
            }
        }
        carouselView.properties = properties
    }

    override fun refresh() {
        // Only the scroll position is reset; the cards keep the data from the last bind.
        carouselView.scrollToItem(0)
    }
}
