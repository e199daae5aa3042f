/*
 * Binds one OldItemToItemList feed item to a carousel view. The carousel has a header showing the
 * description and title, plus a more-icon dropdown with a single option to deny the
 * recommendation, and one content card per entry in contentsList. The holder keeps one mutable
 * flag, expanded, for that dropdown; each change to it calls render again with the same uiState,
 * and bind resets it to false first. User actions leave through EventListener: card clicks and
 * impressions are logged, choosing the dropdown option calls the deny callback, and the view's
 * undo action calls the apply callback.
 */
package com.naver.series.feature.home.recommend.carousel

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.firebase.logClickItemWithPosition
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitle
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.component.text.appendTextPair
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.feature.home.recommend.carousel.view.oldi2i.SeriesOldI2IBasicCarouselView
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.resource.R
import kotlinx.collections.immutable.persistentListOf
import com.naver.series.feature.home.R as HomeR

/**
 * The item view is always a freshly built SeriesOldI2IBasicCarouselView, so the cast in
 * carouselView holds for every instance.
 */
class OldI2IVH(
    private val context: Context,
    private val eventListener: EventListener
) : RecyclerView.ViewHolder(SeriesOldI2IBasicCarouselView(context)) {

    /**
     * Dropdown open state lives only here, not in uiState, so render reads whatever value was set
     * last.
     */
    private var expanded: Boolean = false

    private val carouselView: SeriesOldI2IBasicCarouselView
        get() = itemView as SeriesOldI2IBasicCarouselView

    /**
     * Holds callbacks and loggers supplied by the owner; the view holder only forwards events to
     * it and never calls the lambdas directly.
     */
    class EventListener(
        private val clientLogger: ClientLogger,
        private val startEndActivity: (Int) -> Unit,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val denyItemToContents: (uiState: RecommendFeedItemUiState.OldItemToItemList) -> Unit,
        private val applyItemToContents: (uiState: RecommendFeedItemUiState.OldItemToItemList) -> Unit
    ) {

        /**
         * Click and impression logs share this one area name, so both events land under
         * ITEM_TO_ITEM_OLD with element name ITEM.
         */
        private val logAreaName: IntegrationLogAreaName = IntegrationLogAreaName.ITEM_TO_ITEM_OLD

        /**
         * Runs startEndActivity first, then the client log, then the Firebase log, all for the
         * same contents.
         */
        fun onClick(contents: Contents) {
            startEndActivity(contents.totalCount)
            clientLogger.onClick(
                areaName = logAreaName.name,
                elementName = "ITEM",
                integrationLogList = contents.integrationLogList
            )
            // The position is the constant 0, not the card's index in the carousel; the bundle
            // gets a contentsNo entry through putContentsNo.
            firebaseAnalytics.logClickItemWithPosition("free_serial", 0) {
                putContentsNo(contents)
            }
        }

        fun onImpression(contents: Contents) {
            clientLogger.onImpression(
                areaName = logAreaName.name,
                elementName = "ITEM",
                integrationLogList = contents.integrationLogList
            )
        }

        /**
         * Passes the whole item state, not a single contents, to the deny callback.
         */
        fun onDeny(uiState: RecommendFeedItemUiState.OldItemToItemList) {
            denyItemToContents(uiState)
        }

        /**
         * Reached from the carousel's undo action through onCarouselClick.
         */
        fun onApply(uiState: RecommendFeedItemUiState.OldItemToItemList) {
            applyItemToContents(uiState)
        }

        private fun Bundle.putContentsNo(
            contents: Contents
        ) {
            // Stores totalCount as text, e.g. 123 becomes "123".
            putString("contentsNo", contents.totalCount.toString())
        }
    }

    /**
     * Rebuilds the full property tree on each call and hands it to carouselView.update. The
     * dropdown's expanded value is captured at call time, so any state change must be followed by
     * another render.
     */
    private fun render(
        uiState: RecommendFeedItemUiState.OldItemToItemList
    ) {
        // The getItem lambda captures this list; totalItem is its size, so valid indexes run from
        // 0 to size minus 1.
        val contentsList = uiState.contentsList
        carouselView.update(
            isRefusal = uiState.exclusion,
            properties = SeriesBasicCarouselProperties(
                headerState = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Emphasis(
                        emphasisText = uiState.description,
                        secondaryText = uiState.title
                    ),
                    trailing = SeriesHeaderTrailing.Icon(
                        iconRes = R.drawable.ic_action_more_18,
                        tint = { LocalSeriesColor.current.b22 },
                        contentDescription = context.getString(
                            R.string.old_i2i_deny_recommendation_content_description,
                            listOfNotNull(
                                uiState.description.takeIf(String::isNotBlank),
                                uiState.title.takeIf(String::isNotBlank)
                            ).joinToString(" ")
                        ),
                        onClick = { toggleExpanded(uiState) },
                        dropdown = SeriesHeaderTrailing.Icon.Dropdown(
                            expanded = expanded,
                            onExpandedChange = { isExpanded -> setExpanded(uiState, isExpanded) },
                            options = persistentListOf(context.getString(HomeR.string.deny_recommendation)),
                            onSelect = { index -> onDropdownSelected(uiState, index) }
                        )
                    )
                ),
                totalItem = contentsList.size,
                getItem = { index ->
                    val contents = contentsList[index]
                    val serviceTypeName = when (contents.serviceType) {
                        // Only NOVEL and COMIC get a label; any other service type yields null.
                        // appendTextPair then receives a null first text, and listOfNotNull drops
                        // it from the description.
                        ServiceType.NOVEL -> context.getString(
                            HomeR.string.menu_novel
                        )

                        ServiceType.COMIC -> context.getString(
                            HomeR.string.menu_comic
                        )

                        else -> null
                    }
                    SeriesContents(item = SeriesContentsProperties(
                        thumbnail = contents.toThumbnailProperties(uiState.isAdultCertified),
                        textArea = SeriesContentsTextAreaProperties(
                            itemList = listOf(
                                contents.toContentsTextAreaTitle(),
                                SeriesContentsTextAreaProperties.Item.Description(
                                    annotatedString = buildAnnotatedString {
                                        // The content description joins the service label and the
                                        // formatted title with ", ". A blank title is left out. If
                                        // both are missing, the list is empty and
                                        // contentDescription becomes null rather than an empty
                                        // string.
                                        appendTextPair(
                                            firstText = serviceTypeName,
                                            secondText = contents.title
                                        )
                                    },
                                    contentDescription = listOfNotNull(
                                        serviceTypeName,
                                        contents.title
                                            .takeIf(String::isNotBlank)
                                            ?.let { title ->
                                                context.getString(
                                                    HomeR.string.ranking_author_name_content_description,
                                                    title
                                                )
                                            }
                                    )
                                        .takeIf(List<String>::isNotEmpty)
                                        ?.joinToString(", ")
                                )
                            )
                        ),
                        onClick = {
                            eventListener.onClick(contents)
                        },
                        onImpression = {
                            eventListener.onImpression(contents)
                        }
                    ))
                },
                decoration = recommendCarouselDecoration
            ),
            onUndoClick = { onCarouselClick(uiState) }
        )
    }

    /**
     * Flips the flag and re-renders, e.g. false becomes true, which opens the dropdown on the next
     * update.
     */
    private fun toggleExpanded(
        uiState: RecommendFeedItemUiState.OldItemToItemList
    ) {
        expanded = !expanded
        render(uiState)
    }

    /**
     * Driven by the dropdown's onExpandedChange, so dismissing it from the view side also goes
     * through render.
     */
    private fun setExpanded(
        uiState: RecommendFeedItemUiState.OldItemToItemList,
        expanded: Boolean
    ) {
        this.expanded = expanded
        render(uiState)
    }

    /**
     * Every index leads to the deny callback; the options list built in render holds only one
     * entry.
     */
    private fun onDropdownSelected(
        uiState: RecommendFeedItemUiState.OldItemToItemList,
        index: Int
    ) {
        eventListener.onDeny(uiState)
    }

    /**
     * Wired to onUndoClick, so undoing a refusal hands the item state to the apply callback.
     */
    private fun onCarouselClick(
        uiState: RecommendFeedItemUiState.OldItemToItemList
    ) {
        eventListener.onApply(uiState)
    }

    /**
     * Clearing expanded before rendering keeps a recycled holder from showing a dropdown left open
     * by the item it displayed before.
     */
    fun bind(uiState: RecommendFeedItemUiState.OldItemToItemList) {
        expanded = false
        render(uiState)
    }
}
