/*
 * Draws the top of the event progress screen as a centered column on the b09 background: the
 * end-date title, the current progress text in bold, and a 200dp cookie box picture that reflects
 * the participation stage. Both strings arrive already formatted from the caller; this composable
 * only places them.
 */
package com.naver.series.event.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.event.EventParticipationProgress
import com.naver.series.event.R

@Composable
internal fun EventProgressStatusListItemHeader(
    eventEndDateString: String,
    eventCurrentProgress: String,
    eventProgressType: EventParticipationProgress.ProgressType,
) {
    // No width modifier is set, so the column wraps its widest child and centers the others within
    // that width.
    Column(
        modifier = Modifier
            .background(LocalSeriesColor.current.b09),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(30.dp))

        // The end-date string is inserted into the format resource as its single argument,
        // unchanged.
        SeriesText(
            text = stringResource(id = R.string.event_progress_status_header_title_format, eventEndDateString),
            color = LocalSeriesColor.current.t04,
            appearance = SeriesTextAppearance.BODY3,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The progress string is shown as given, in H4 bold, as the most prominent text in the
        // header.
        SeriesText(
            text = eventCurrentProgress,
            appearance = SeriesTextAppearance.H4,
            weight = FontWeight.Bold,
        )

        // The drawable follows the progress type, for example IN_PROGRESS shows
        // event_cookie_box_in_progress. The when has no else branch, so each ProgressType case
        // must be listed here for it to compile. The null contentDescription marks the image as
        // decorative for accessibility services.
        Image(
            painter = when (eventProgressType) {
                EventParticipationProgress.ProgressType.START -> painterResource(id = R.drawable.event_cookie_box_start_participating)
                EventParticipationProgress.ProgressType.IN_PROGRESS -> painterResource(id = R.drawable.event_cookie_box_in_progress)
                EventParticipationProgress.ProgressType.COMPLETE -> painterResource(id = R.drawable.event_cookie_box_complete)
            },
            contentDescription = null,
            modifier = Modifier
                .size(200.dp)
        )
    }
}
