/*
 * Builds the header of the episode list: a leading action that opens the multi-purchase screen for
 * this content, and trailing controls for a purchased-only filter and the sort order. All state
 * comes from VolumeSortHeaderProperties, and nothing is kept locally. Each click first logs an
 * analytics event and then either navigates or calls a toggle callback, so the caller must supply
 * new properties before the header changes.
 */
package com.naver.series.feature.contents.home.single.volume.sort

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderControl
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.R
import com.naver.series.navigator.IntentProvider
import kotlinx.collections.immutable.persistentListOf

@Composable
fun VolumeSortHeader(properties: VolumeSortHeaderProperties) {
    val seriesColor = LocalSeriesColor.current
    val context = LocalContext.current
    val clientLogger = LocalClientLogger.current
    val navigator = LocalNavigator.current
    // Offline mode disables both trailing controls.
    val controlEnabled = !properties.offlineMode
    // The multi-purchase action is also disabled while the purchased-only filter is on; for
    // example, online with the filter checked gives false.
    val leadingEnabled = !properties.offlineMode && !properties.rightVolumeFilter
    // The nullable count is converted to an Int here, and the badge below is shown only when the
    // result is above zero.
    val discountCount = properties.maxDiscountPassCount.intOrZero()

    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Action(
                text = stringResource(id = R.string.title_paid_multi_purchase),
                enabled = leadingEnabled,
                onClick = {
                    clientLogger.onClick(
                        areaName = "MULTI_PURCHASE",
                        elementName = "EPISODE",
                    )
                    context.startActivity(
                        navigator.getIntent(
                            context,
                            IntentProvider.UniqueName.PAID_MULTI_PURCHASE,
                        ).putExtras(
                            bundleOf("contentsNo" to properties.contentsNo)
                        )
                    )
                },
                endContent = if (leadingEnabled && discountCount > 0) {
                    {
                        // This appears only when the action is enabled and the count is positive,
                        // so an offline or filtered header never shows the badge, even with a
                        // count of 10.
                        PaidMultiPurchaseDiscountBadge(discountCount)
                    }
                } else {
                    // null leaves the leading action without trailing content.
                    null
                }
            ),
            trailing = SeriesHeaderTrailing.Control(
                controls = persistentListOf(
                    SeriesHeaderControl.Filter(
                        label = stringResource(id = R.string.contents_home_purchase_volume),
                        checked = properties.rightVolumeFilter,
                        enabled = controlEnabled,
                        onCheckedChange = {
                            clientLogger.onClick(
                                areaName = "PURCHASED_EPISODE",
                                elementName = "EPISODE",
                            )
                            properties.toggleRightVolumeFilter()
                        },
                    ),
                    SeriesHeaderControl.Order(
                        label = stringResource(
                            id = if (properties.orderByFirst) {
                                // The label follows the current order: first-episode order when
                                // orderByFirst is true, newest otherwise. A click flips the order
                                // only through toggleVolumeOrder.
                                R.string.contents_home_sort_first
                            } else {
                                R.string.contents_home_sort_new
                            }
                        ),
                        enabled = controlEnabled,
                        onClick = {
                            clientLogger.onClick(
                                areaName = "SORT",
                                elementName = "EPISODE",
                            )
                            properties.toggleVolumeOrder()
                        },
                    )
                ),
            ),
        ),
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .background(seriesColor.b11),
    )
}
