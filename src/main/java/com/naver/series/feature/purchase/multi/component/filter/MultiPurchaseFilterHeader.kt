/*
 * Renders the header above a multi-purchase volume list, with a title and volume-count subtitle on
 * the left and a row of toggle controls on the right. The main composable turns each non-null flag
 * into a filter chip, always appends a sort-order control, and hands them all to SeriesHeader. It
 * holds no state of its own: the caller owns every value and updates it through the click
 * callbacks. The preview keeps remembered state so the toggles can be tried out.
 */
package com.naver.series.feature.purchase.multi.component.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderControl
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.interceptClick
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.R

import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun MultiPurchaseVolumeFilterHeader(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    volumeCount: Int,
    showExpired: Boolean? = null,
    onShowExpiredClick: (() -> Unit)? = null,
    volumeOrder: VolumeOrder,
    toggleVolumeOrder: () -> Unit,
    onRecentReadClick: (() -> Unit)? = null,
    recentRead: Boolean? = null,
) {
    val colors = LocalSeriesColor.current
    // List order is display order: the expired filter, then the recent-read filter, then the sort
    // order. For example, showExpired = true with recentRead = null yields two controls.
    val filters = buildList<SeriesHeaderControl> {

        // A null flag hides the chip entirely, so a caller leaves out a filter by passing null
        // rather than false. If the matching callback is null, tapping the chip does nothing.
        if (showExpired != null) {
            add(
                SeriesHeaderControl.Filter(
                    stringResource(id = R.string.checkable_use_tickets_show_expired),
                    showExpired,
                ) { onShowExpiredClick?.invoke() }
            )
        }

        if (recentRead != null) {
            add(
                SeriesHeaderControl.Filter(
                    stringResource(id = R.string.checkable_use_tickets_from_recent_read),
                    recentRead,
                ) { onRecentReadClick?.invoke() }
            )
        }

        // Only this control receives enabled; the filter chips ignore it. The label follows the
        // current order: FIRST shows the sort_first string, and any other value shows the sort_new
        // string.
        add(
            SeriesHeaderControl.Order(
                if (volumeOrder == VolumeOrder.FIRST) {
                    R.string.contents_home_sort_first
                } else {
                    R.string.contents_home_sort_new
                }.let { stringResource(id = it) },
                enabled,
                toggleVolumeOrder,
            )
        )
    }
    // The subtitle formats volumeCount into its string and is shown as disabled when the count is
    // zero or negative.
    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Subtitle(
                title = stringResource(id = R.string.checkable_use_tickets_selection_tout),
                subtitle = stringResource(
                    id = R.string.checkable_use_tickets_selection_tout_with_counts,
                    volumeCount
                ),
                subtitleEnabled = volumeCount > 0,
            ),
            trailing = SeriesHeaderTrailing.Control(filters.toImmutableList()),
        ),
        modifier = modifier.run {
            // The large-screen item modifier is chained after the caller's modifier. Background
            // and interceptClick are applied after it.
            SeriesLargeScreenDefaults.let {
                then(it.itemModifier())
            }
        }.background(colors.b09)
            .interceptClick(),
        contentPadding = PaddingValues(
            horizontal = getBySW600dp(16.dp, 24.dp)
        )
    )

}

@Preview
@Composable
private fun PreviewMultiPurchaseFilterHeader() {
    // Each preview callback flips its own remembered value, so tapping a control in an interactive
    // preview recomposes the header. The order toggle switches between FIRST and LAST.
    var volumeOrder by remember { mutableStateOf(VolumeOrder.FIRST) }
    var recentRead by remember { mutableStateOf(false) }
    var showExpired by remember { mutableStateOf(true) }

    SeriesTheme {
        MultiPurchaseVolumeFilterHeader(
            enabled = true,
            volumeCount = 1_000,
            showExpired = showExpired,
            onShowExpiredClick = {
                showExpired = !showExpired
            },
            volumeOrder = volumeOrder,
            toggleVolumeOrder = {
                volumeOrder = if (volumeOrder == VolumeOrder.FIRST) VolumeOrder.LAST else VolumeOrder.FIRST
            },
            onRecentReadClick = {
                recentRead = !recentRead
            },
            recentRead = recentRead,
        )
    }
}
