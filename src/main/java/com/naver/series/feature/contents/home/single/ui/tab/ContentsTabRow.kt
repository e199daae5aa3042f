/*
 * Draws the contents home tab row. It builds one SeriesTabInfo per ContentsHomeTabType entry, in
 * declaration order, giving each a title and, when the badge conditions hold, an icon and its
 * content description. It then passes that list to SeriesTabRow. On a click, the tapped index is
 * mapped back to an entry, the click is logged, and moveToTab is called. The tab positions
 * therefore match the enum order, and both the list building and the click handler depend on this.
 */
package com.naver.series.feature.contents.home.single.ui.tab

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.tab.SeriesTabInfo
import com.naver.series.common.ui.compose.component.tab.SeriesTabRow
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.feature.contents.home.R

@Composable
internal fun ContentsTabRow(properties: ContentsTabRowProperties) {
    val clientLogger = LocalClientLogger.current
    val seriesColor = LocalSeriesColor.current
    // The position of each entry in this list is the index SeriesTabRow reports back, and the
    // click handler below reads the same entries list.
    val tabs: List<SeriesTabInfo> = ContentsHomeTabType.entries.map { entry ->
        val title: String = stringResource(entry.titleResId)
        // VOLUME_LIST shows the "up" text badge only when isUpdated is true. CONTENTS_INFO shows
        // the new dot only when hasNewNotice is true. RECOMMEND never has an icon.
        val iconDrawableResId: Int? = when (entry) {
            ContentsHomeTabType.VOLUME_LIST -> {
                when (properties.isUpdated) {
                    true -> {
                        R.drawable.ic_textbadge_up
                    }

                    else -> {
                        null
                    }
                }
            }

            ContentsHomeTabType.CONTENTS_INFO -> {
                when (properties.hasNewNotice) {
                    true -> {
                        R.drawable.ic_new_dot
                    }

                    else -> {
                        null
                    }
                }
            }

            ContentsHomeTabType.RECOMMEND -> {
                null
            }
        }
        // Uses the same conditions as the icon, so an icon and its content description are either
        // both present or both null.
        val iconContentDescription: String? = when (entry) {
            ContentsHomeTabType.VOLUME_LIST -> {
                when (properties.isUpdated) {
                    true -> {
                        stringResource(R.string.contents_home_tab_episode_new_content_description)
                    }

                    else -> {
                        null
                    }
                }
            }

            ContentsHomeTabType.CONTENTS_INFO -> {
                when (properties.hasNewNotice) {
                    true -> {
                        stringResource(R.string.contents_home_tab_info_new_content_description)
                    }

                    else -> {
                        null
                    }
                }
            }

            ContentsHomeTabType.RECOMMEND -> {
                null
            }
        }
        SeriesTabInfo(
            name = title,
            icon = iconDrawableResId,
            iconContentDescription = iconContentDescription,
        )
    }
    // Passed through unchecked, so it must be an index into entries for the right tab to show as
    // selected.
    val selectedTabIndex: Int = properties.selectedTabIndex
    val modifier = SeriesLargeScreenDefaults.itemModifier()
    // Maps the index to its enum entry, logs it under area "TAB", and only then navigates. For
    // example, tapping the CONTENTS_INFO tab logs CONTENTS_INFO_DETAIL before
    // moveToTab(CONTENTS_INFO) runs. An index outside entries throws before anything is logged.
    val updatedOnTabClick = { index: Int ->
        val tab = ContentsHomeTabType.entries[index]
        val elementName: IntegrationLogElementName = when (tab) {
            // This when is exhaustive, so adding a tab type requires choosing its log element name
            // here.
            ContentsHomeTabType.VOLUME_LIST -> IntegrationLogElementName.EPISODE
            ContentsHomeTabType.CONTENTS_INFO -> IntegrationLogElementName.CONTENTS_INFO_DETAIL
            ContentsHomeTabType.RECOMMEND -> IntegrationLogElementName.RECOMMENDATION
        }
        clientLogger.onClick(
            areaName = "TAB",
            elementName = elementName.name,
            integrationLogList = null,
        )
        properties.moveToTab(tab)
    }
    val tabHeight: Dp = properties.tabHeight
    // Both colours come from b11. indicatorColor is given to containerColor and textColor to
    // contentColor.
    val indicatorColor = seriesColor.b11
    val textColor = seriesColor.b11
    // The divider uses l02, selected tabs use t01 and unselected tabs use t03.
    SeriesTabRow(
        tabInfos = tabs,
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        onSelectTab = updatedOnTabClick,
        height = tabHeight,
        contentColor = textColor,
        containerColor = indicatorColor,
        divider = {
            Divider(
                color = seriesColor.l02,
            )
        },
        selectedColor = seriesColor.t01,
        unselectedColor = seriesColor.t03,
    )
}
