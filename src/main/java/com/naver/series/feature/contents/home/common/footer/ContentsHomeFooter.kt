/*
 * Renders the content home footer as a clickable usage-info header, an expandable details section
 * and a thin divider. The expanded flag lives here. It is passed down to UsageInfo along with a
 * toggle lambda, so the header arrow and the visibility of the details always agree.
 */
package com.naver.series.feature.contents.home.common.footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.localSeriesColor

@Composable
internal fun ContentsHomeFooter(
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    // rememberSaveable keeps the flag across configuration changes such as rotation, and the
    // footer starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp))
            .padding(top = 24.dp),
    ) {
        UsageInfo(
            isExpanded = isExpanded,
            toggleShowDetails = { isExpanded = !isExpanded },
        )
        if (isExpanded) {
            UsageInfoDetails(
                contentsHomeFooterProperties = contentsHomeFooterProperties,
            )
        }
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            thickness = 0.5.dp,
            color = localSeriesColor.current.l02,
        )
    }
}
