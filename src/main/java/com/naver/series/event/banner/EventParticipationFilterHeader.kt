/*
 * Renders a tappable row with a checkbox and a caption that toggles an event-participation filter.
 * The composable keeps no state of its own: it shows whatever `checked` it is given, and on tap it
 * logs a click through the ambient ClientLogger and passes the negated value to onClickFilter. The
 * caller must therefore feed the new value back in for the box to change. The row's child
 * semantics are replaced so that assistive tools read it as one checkbox.
 */
package com.naver.series.event.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.a11y.A11yState
import com.naver.series.common.ui.a11y.toDescription
import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.event.R

@Composable
fun EventParticipationHeader(
    checked: Boolean,
    onClickFilter: (Boolean) -> Unit,
) {
    val colors = LocalSeriesColor.current
    val clientLogger: ClientLogger = clientLoggerLocal.current
    val description = stringResource(id = R.string.event_participation_filter)
    // The state text is rebuilt from `checked` on every recomposition; for example, checked=true
    // gives the CHECKED description.
    val stateDescription = (if (checked) A11yState.CHECKED else A11yState.UNCHECKED).toDescription()
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click handler sits on this inner row, so only the checkbox and label respond to
        // taps, not the padded outer row.
        Row(
            modifier = Modifier
                .clickable {
                    // The click is logged before the callback runs, so it is recorded whatever the
                    // caller does with the new value.
                    clientLogger.onClick(areaName = "FILTER", elementName = "LIST")
                    onClickFilter(!checked)
                }
                .clearAndSetSemantics {
                    role = Role.Checkbox
                    contentDescription = description
                    this.stateDescription = stateDescription
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox gets no click handler here; toggling goes only through the parent row's
            // clickable.
            SeriesCheckBox(checked = checked)
            SeriesText(
                text = description,
                modifier = Modifier.padding(start = 4.dp),
                color = colors.t04,
                appearance = SeriesTextAppearance.CAPTION2,
            )
        }
    }
}
