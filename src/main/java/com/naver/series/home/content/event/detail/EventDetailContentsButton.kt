/*
 * Shows one button that switches on isTicketReceived. Once the ticket is received, it jumps to the
 * contents with b01/t05 theme colors and calls onClickGotoContents. Before that, it offers the
 * ticket with default solid colors and calls onClickReceiveTicket.
 */
package com.naver.series.home.content.event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.R
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Both branches share this fixed width and SeriesButtonSize.H32, so the button keeps its footprint
 * when the received state flips.
 */
private val buttonWidth = 90.dp

@Composable
fun EventDetailContentsButton(
    isTicketReceived: Boolean,
    ticketCount: Int,
    modifier: Modifier = Modifier,
    onClickReceiveTicket: () -> Unit,
    onClickGotoContents: () -> Unit,
){

    // The caller's modifier goes to whichever button is drawn, so outside layout applies in both
    // states.
    if (isTicketReceived) {
        SeriesButton(
            content = SeriesButtonContent.TextOnly(text = stringResource(R.string.goto_contents_home)),
            colors = SeriesButtonDefaults.solid(
                fill = LocalSeriesColor.current.b01,
                content = LocalSeriesColor.current.t05,
            ),
            width = SeriesButtonWidth.Fixed(buttonWidth),
            size = SeriesButtonSize.H32,
            modifier = modifier,
            onClick = onClickGotoContents,
        )
    } else {
        // ticketCount is formatted into the event_receive_ticket string, so a count of 3 fills
        // that resource's argument with 3.
        SeriesButton(
            content = SeriesButtonContent.TextOnly(text = stringResource(R.string.event_receive_ticket, ticketCount)),
            colors = SeriesButtonDefaults.solid(),
            width = SeriesButtonWidth.Fixed(buttonWidth),
            size = SeriesButtonSize.H32,
            modifier = modifier,
            onClick = onClickReceiveTicket,
        )
    }
}
