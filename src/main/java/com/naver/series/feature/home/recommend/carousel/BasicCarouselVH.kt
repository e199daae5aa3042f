/*
 * Builds one carousel row of the recommend feed: a RecyclerView view holder fills a
 * SeriesBasicCarouselView with a header, one SeriesContents per item and an optional end tile, all
 * from a RecommendFeedItemUiState.BasicCarousel. Clicks and impressions from these pieces go to
 * EventListener, which opens screens through the navigation lambdas it is given and sends logs to
 * ClientLogger and FirebaseAnalytics. The two composable extensions at the end build each item's
 * visible description and its accessibility text from the same descriptionStrategy, so a change to
 * one strategy usually needs the matching change in both. saveState and restoreState carry one
 * integer per holder across rebinds, keyed by adapter position.
 */
package com.naver.series.feature.home.recommend.carousel

import android.content.Context
import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.firebase.logClickItemWithPosition
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.carousel.basic.CarouselProperties
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitle
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.core.ui.R
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.extension.kotlin.floatOrZero

class BasicCarouselVH(
    context: Context,
    private val eventListener: EventListener
) : RecyclerView.ViewHolder(SeriesBasicCarouselView(context)), ViewHolderStateDelegator {

    /**
     * The key follows bindingAdapterPosition, so it changes when the item moves and is "-1"
     * (RecyclerView.NO_POSITION) while the holder has no adapter position; saved state is matched
     * by position, not by content.
     */
    override val key: String
        get() = bindingAdapterPosition.toString()

    /**
     * The cast cannot fail, because the constructor always passes a SeriesBasicCarouselView to the
     * superclass.
     */
    private val carouselView: SeriesBasicCarouselView
        get() = itemView as SeriesBasicCarouselView

    /**
     * Each bind replaces the whole properties object, and the lambdas inside capture this uiState
     * and its items, so every event reports the data from the most recent bind.
     */
    fun bind(uiState: RecommendFeedItemUiState.BasicCarousel) {
        val items = uiState.data
        // A null nickname and a blank one both become null, which selects the Default header below
        // and also leaves the nickname out of the accessibility label.
        val nickName = uiState.nickName.takeIf { it?.isNotBlank() == true }
        carouselView.properties = SeriesBasicCarouselProperties(
            headerState = SeriesHeaderState(
                leading = when {
                    nickName != null -> {
                        SeriesHeaderLeading.Emphasis(
                            emphasisText = nickName,
                            secondaryText = uiState.title,
                        )
                    }

                    else -> {
                        SeriesHeaderLeading.Default(
                            text = uiState.title,
                        )
                    }
                },
                trailing = uiState.moreInfo.hasMore
                    .trueOrNull()?.let {
                        val moreLabel = carouselView.context.getString(R.string.more)
                        // For example, nickname "Reader" and title "Picks" give "Reader Picks",
                        // and the icon label becomes the more string plus " Reader Picks"; with no
                        // nickname and a blank title the middle part is empty and is filtered out,
                        // leaving only the more string.
                        val contentDescription = listOfNotNull(nickName, uiState.title.takeIf { it.isNotBlank() })
                            .joinToString(" ")
                        val title = listOfNotNull(moreLabel, contentDescription.takeIf { it.isNotBlank() })
                            .joinToString(" ")
                        // A click on the header icon always reports the element "MORE" through
                        // logMoreClick, with null entries removed from the area's log list.
                        SeriesHeaderTrailing.Icon(
                            contentDescription = title,
                            tint = { LocalSeriesColor.current.b20 },
                            onClick = {
                                eventListener.logMoreClick(uiState.moreInfo.deeplink, uiState.integrationLogAreaName, uiState.integrationLogList?.filterNotNull())
                            }
                        )
                    },
            ),
            totalItem = items.size,
            getItem = { index ->
                val item = items[index]
                val textInfo = item.getTextInfo(uiState).takeIf { it.text.isNotBlank() }
                val textInfoTextAreaItem: SeriesContentsTextAreaProperties.Item? = textInfo?.let {
                    // This runs only when getTextInfo produced non-blank text; the accessibility
                    // description comes from a separate switch on the same strategy and may be
                    // null, in which case no description is passed for this item.
                    val textInfoContentDescription = item.getTextInfoContentDescription(uiState)
                    SeriesContentsTextAreaProperties.Item.Description(
                        annotatedString = textInfo,
                        contentDescription = textInfoContentDescription
                    )
                }
                SeriesContents(item = SeriesContentsProperties(
                    thumbnail = item.toThumbnailProperties(uiState.isAdultCertified),
                    textArea = SeriesContentsTextAreaProperties(
                        itemList = listOfNotNull(
                            // Title
                            item.toContentsTextAreaTitle(),

                            // Description
                            textInfoTextAreaItem,

                            // Tile Promotional Text
                            item.promotionalText?.let { promotionalText ->
                                SeriesContentsTextAreaProperties.Item.Description(
                                    annotatedString = buildAnnotatedString {
                                        // The promotional text is coloured t16 over its whole
                                        // length, from index 0 to its end.
                                        append(promotionalText)
                                        addStyle(
                                            style = SpanStyle(color = LocalSeriesColor.current.t16),
                                            start = 0,
                                            end = promotionalText.length
                                        )
                                    },
                                    contentDescription = when (uiState.integrationLogAreaName) {
                                        // Only the LEGEND_TO_ITEM area wraps the text in the
                                        // sale-volume description; every other area passes null.
                                        IntegrationLogAreaName.LEGEND_TO_ITEM -> stringResource(
                                            id = R.string.tile_sale_volume_content_description,
                                            promotionalText
                                        )

                                        else -> null
                                    },
                                )
                            }
                        )
                    ),
                    onClick = {
                        eventListener.logItemClick(
                            item.contentsNo,
                            uiState.integrationLogAreaName,
                            item.integrationLogList ?: emptyList(),
                            uiState.firebaseClickName
                        )
                    },
                    onImpression = {
                        eventListener.logItemImpression(
                            uiState.integrationLogAreaName,
                            item.integrationLogList ?: emptyList()
                        )
                    }
                ))
            },
            carouselProperties = CarouselProperties(
                endMoreItem = uiState.moreInfo.hasBridgePage.trueOrNull()?.let {
                    // The end tile depends on hasBridgePage, while the header icon depends on
                    // hasMore, so a row can show either one, both or neither.
                    CarouselProperties.EndMoreItem(
                        onClick = {
                            when (uiState.integrationLogAreaName) {
                                // FREE_PASS and CURATION_LIST log this tile as "MORE", the same
                                // element as the header icon; every other area goes through
                                // onMoreItemClick and logs "MORE_ITEM". Both paths open the same
                                // deeplink.
                                IntegrationLogAreaName.FREE_PASS,
                                IntegrationLogAreaName.CURATION_LIST -> {
                                    eventListener.logMoreClick(
                                        uiState.moreInfo.deeplink,
                                        uiState.integrationLogAreaName,
                                        uiState.integrationLogList?.filterNotNull()
                                    )
                                }
                                else -> {
                                    eventListener.onMoreItemClick(
                                        uiState.moreInfo.deeplink,
                                        uiState.integrationLogAreaName,
                                        uiState.integrationLogList?.filterNotNull()
                                    )
                                }
                            }
                        }
                    )
                }
            ),
        )
    }

    override fun restoreState(state: ViewHolderState) {
        // The stored integer is written into spanCountOverride, or 0 if the bundle has no entry.
        // It changes the current properties only when a bind has already set them; if properties
        // or carouselProperties is null, nothing is written.
        this.restoreViewHolderState(state) { _, bundle ->
            carouselView.properties?.carouselProperties?.spanCountOverride =
                bundle.getInt(KEY_SPAN_POSITION, 0)
        }
    }

    override fun saveState(): ViewHolderState {
        // The saved value is the controller's getItemCount, or 0 when properties,
        // carouselProperties or the controller is null.
        val spanPosition = carouselView.properties?.carouselProperties?.controller?.getItemCount() ?: 0
        return this.saveViewHolderState { _, bundle ->
            bundle.putInt(KEY_SPAN_POSITION, spanPosition)
        }
    }

    companion object {
        /**
         * saveState and restoreState both use this key, so renaming it means bundles saved earlier
         * are no longer read back.
         */
        private const val KEY_SPAN_POSITION = "SCROLL_POSITION"
    }

    /**
     * All fields are vals and none holds per-item data, so one instance can serve every holder.
     */
    class EventListener(
        private val clientLogger: ClientLogger,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val startEndActivity: (contentsNo: Int) -> Unit,
        private val startUriActivity: (uri: Uri) -> Unit,
    ) {
        fun logItemClick(
            contentsNo: Int,
            integrationLogAreaName: IntegrationLogAreaName?,
            integrationLogList: List<IntegrationLog>,
            firebaseClickName: String?
        ) {
            // Navigation starts before any logging, whether or not an area name or a Firebase
            // click name is present.
            startEndActivity(contentsNo)
            // With no area name the ClientLogger call is skipped; the Firebase event below is
            // decided on its own.
            if(integrationLogAreaName != null) {
                clientLogger.onClick(
                    areaName = integrationLogAreaName.name,
                    elementName = "ITEM",
                    integrationLogList = integrationLogList,
                )
            }

            if(firebaseClickName != null) {
                // The position is always reported as 0, and the contents number is added as a
                // string parameter.
                firebaseAnalytics.logClickItemWithPosition(firebaseClickName, 0) {
                    putString("contentsNo", contentsNo.toString())
                }
            }
        }

        /**
         * Works like logMoreClick except that it reports the element name "MORE_ITEM" instead of
         * "MORE".
         */
        fun onMoreItemClick(
            deeplink: String?,
            integrationLogAreaName: IntegrationLogAreaName?,
            integrationLogList: List<IntegrationLog>?
        ) {
            // A null deeplink skips navigation, but the click is still logged; Uri.parse does not
            // check the string, so any non-null value reaches startUriActivity.
            deeplink?.let { startUriActivity(Uri.parse(it)) }
            if(integrationLogAreaName != null) {
                clientLogger.onClick(
                    areaName = integrationLogAreaName.name,
                    elementName = "MORE_ITEM",
                    integrationLogList = integrationLogList
                )
            }
        }

        fun logMoreClick(
            deeplink: String?,
            integrationLogAreaName: IntegrationLogAreaName?,
            integrationLogList: List<IntegrationLog>?
        ) {
            deeplink?.let { startUriActivity(Uri.parse(it)) }
            if(integrationLogAreaName != null) {
                clientLogger.onClick(
                    areaName = integrationLogAreaName.name,
                    elementName = "MORE",
                    integrationLogList = integrationLogList,
                )
            }
        }

        /**
         * Called from each item's onImpression; an item whose log list is null reports an empty
         * list.
         */
        fun logItemImpression(
            integrationLogAreaName: IntegrationLogAreaName?,
            integrationLogList: List<IntegrationLog>,
        ) {
            if(integrationLogAreaName != null) {
                clientLogger.onImpression(
                    areaName = integrationLogAreaName.name,
                    elementName = "ITEM",
                    integrationLogList = integrationLogList
                )
            }
        }
    }
}

/**
 * Builds the t03-coloured description line of one item. For example, with StarScoreWithSales, a
 * score of 8.5 and description "X", the result is the star icon, a space, the formatted score, a
 * middle dot and "X"; with a score of 7.9 it is just "X"; with a low score and no description it
 * is empty, and getItem then leaves out the description row.
 */
@Composable
internal fun Contents.getTextInfo(uiState: RecommendFeedItemUiState.BasicCarousel): AnnotatedString {
    val context = LocalContext.current
    // With no strategy, descriptionBySeriesType is null and the result is an empty string.
    val descriptionStrategy: RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy? =
        uiState.descriptionStrategy
    val descriptionBySeriesType = descriptionStrategy?.getContentsDescription?.invoke(this)
    val isStarScoreWithSales =
        descriptionStrategy is RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.StarScoreWithSales
    return buildAnnotatedString {
        // The star-score prefix is used only for the StarScoreWithSales strategy; every other
        // strategy shows just its description text.
        if (isStarScoreWithSales) {
            // The star score is only shown from 8 upwards
            if (starScoreAverage.floatOrZero() >= 8f) {
                // The star icon is drawn only if the Text that renders this string supplies inline
                // content under this id.
                appendInlineContent("IC_STAR_T03")
                append(" ")
                append(context.getString(R.string.star_score_contents_item, starScoreAverage))
                // The separator is added only when text follows it, so a score on its own has no
                // trailing dot.
                if (!descriptionBySeriesType.isNullOrBlank()) {
                    append(context.getString(R.string.middle_dot_margin))
                }
            }
        }
        if (!descriptionBySeriesType.isNullOrBlank()) {
            append(descriptionBySeriesType)
        }
        // The colour covers the whole result; when nothing was appended, the range is 0 to 0.
        addStyle(
            style = SpanStyle(color = LocalSeriesColor.current.t03),
            start = 0,
            end = length
        )
    }
}

/**
 * Gives the screen-reader text for the description line; null means no description is announced.
 */
@Composable
internal fun Contents.getTextInfoContentDescription(uiState: RecommendFeedItemUiState.BasicCarousel): String? {
    val context = LocalContext.current
    // A blank result from a Custom strategy becomes null, so the caller passes no description
    // instead of an empty one.
    return when (val descriptionStrategy = uiState.descriptionStrategy) {
        is RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.Custom -> descriptionStrategy.getContentsDescription.invoke(
            this
        ).ifBlank { null }
        RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.Author -> {
            // A blank author name gives null rather than a formatted string around an empty name.
            displayAuthorName.ifBlank { null }?.let {
                context.getString(R.string.ranking_author_name_content_description, it)
            }
        }
        // For example, a genre and an author give the genre string, a comma and the author string;
        // if both are blank, the result is null instead of an empty string.
        RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.GenreAndAuthor -> {
            val genreName =
                genreName?.takeIf { it.isNotBlank() }?.let {
                    context.getString(R.string.tile_genre_content_description, it)
                }
            val author = displayAuthorName.ifBlank { null }?.let {
                context.getString(R.string.ranking_author_name_content_description, it)
            }
            listOfNotNull(genreName, author).ifEmpty { null }?.joinToString(", ")
        }
        // Uses the same threshold of 8 as getTextInfo, but here the star score comes first and the
        // sales text second, joined by ", ". The score passed in is the parsed float, while the
        // visible text formats starScoreAverage as it is.
        RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.StarScoreWithSales -> {
            val salesVolume = descriptionStrategy.getContentsDescription.invoke(this)
                ?.takeIf { it.isNotBlank() }?.let {
                    context.getString(R.string.tile_sale_volume_content_description, it)
                }
            val starScore =
                starScoreAverage.floatOrZero().takeIf { it >= 8f }?.let {
                    context.getString(R.string.star_score_content_description, it)
                }

            listOfNotNull(starScore, salesVolume).ifEmpty { null }?.joinToString(", ")
        }
        // With no strategy there is no description, which matches the empty text that getTextInfo
        // returns in this case.
        null -> null
    }
}
