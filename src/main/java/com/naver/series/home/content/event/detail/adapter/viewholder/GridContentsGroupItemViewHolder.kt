/*
 * Renders one grid content item in Compose and forwards its clicks and impressions as callbacks.
 * The holder's view is a ComposeView built in code instead of an inflated layout. bind replaces
 * the whole composition with a SeriesContents card built from the item. It maps the thumbnail,
 * badges, title and description into property objects and wraps the callbacks in lambdas keyed on
 * the item.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopRightBadge
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.extension.android.toSpanned
import com.naver.series.extension.kotlin.trueOrNull

/**
 * The constructor context is used only to build the ComposeView that becomes itemView.
 */
class GridContentsGroupItemViewHolder(
    context: Context,
    private val onClick: (Int, List<IntegrationLog>?) -> Unit,
    private val onImpression: (List<IntegrationLog>?) -> Unit,
) : RecyclerView.ViewHolder(
    ComposeView(context).apply {
        /**
         * Width fills the grid cell, and height follows the composed content.
         */
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    },
) {
    // Always a ComposeView, because the holder itself creates itemView that way.
    private val composeView
        inline get() = (itemView as ComposeView)

    // isAdultCert is whether the viewer's adult certification applies; a restricted item is
    // blocked only when it does not. For example, isAdultCert false with isAppointedRestriction
    // true gives isAdultBlock true, while isAdultCert true always gives false.
    fun bind(contents: AbstractContents, isAdultCert: Boolean) {
        composeView.setContent {
            SeriesTheme {
                // The bottom-left badge is built only when the item has episodes, and the
                // bottom-right badge only when it has coupons; otherwise each is null. The title
                // goes through Spanned into an AnnotatedString. The click and impression lambdas
                // are remembered per holder and item.
                SeriesContents(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 18.dp),
                    SeriesContentsProperties(
                        thumbnail = SeriesThumbnailProperties(
                            url = contents.thumbnail,
                            isAdultBlock = !isAdultCert && contents.isAppointedRestriction,
                            topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                            topRightBadge = contents.promotionBadgeList.toThumbnailTopRightBadge(),
                            bottomLeftBadge = contents.hasEpisodes().trueOrNull()?.let { contents.extraBadgeList.toThumbnailBottomLeftBadge() },
                            bottomRightBadge = contents.hasCoupons().trueOrNull()?.let { contents.rightBottomBadgeList.toThumbnailBottomRightBadge() },
                        ),
                        textArea = SeriesContentsTextAreaProperties(
                            listOf(
                                SeriesContentsTextAreaProperties.Item.Title(
                                    annotatedString = contents.title.toSpanned().toAnnotatedString(),
                                    adultBadge = contents.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                                    extraBadge = contents.stateBadge.toContentsTextAreaTitleExtraBadge(),
                                ),
                                SeriesContentsTextAreaProperties.Item.Description(
                                    annotatedString = buildAnnotatedString {
                                        // The description line holds only the service type's
                                        // display text.
                                        append(contents.serviceType.displayText)
                                    },
                                ),
                            ),
                        ),
                        onClick = remember(this@GridContentsGroupItemViewHolder, contents) { { onClick(contents.contentsNo, contents.integrationLogList) } },
                        onImpression = remember(this@GridContentsGroupItemViewHolder, contents) { { onImpression(contents.integrationLogList) } },
                    ),
                )
            }
        }
    }
}
