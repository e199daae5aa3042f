/*
 * Shows the header of the progress detail list as a fixed label with a single expand/collapse
 * control on the right. The same onClick and enabled values go both to that control and to a
 * clickable modifier on the whole header, so a tap anywhere on the header acts like a tap on the
 * control, and enabled = false blocks both. The header keeps no expanded state itself: the caller
 * must change `expanded` in onClick for the control to switch.
 */
package com.naver.series.event.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderControl
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.event.R
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun EventProgressDetailListItemHeader(
    onClick: () -> Unit,
    expanded: Boolean,
    enabled: Boolean,
) {
    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Default(
                text = stringResource(id = R.string.event_progress_status_detail),
            ),
            trailing = SeriesHeaderTrailing.Control(
                controls = persistentListOf(
                    SeriesHeaderControl.ExpandCollapse(
                        expanded = expanded,
                        enabled = enabled,
                        onClick = onClick,
                    ),
                ),
            ),
        ),
        modifier = Modifier
            .background(LocalSeriesColor.current.b12)
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            ),
    )
}
