/*
 * Draws one reward history row. The left column shows the registration date, the title and, only
 * when an expiry date is present, an expiry line. A thin vertical divider follows, then a fixed
 * 88dp cell with the piece count in bold. shouldRounding picks how the row's bottom edge ends.
 * When true, the bottom corners are clipped round. When false, a horizontal divider is drawn under
 * the row. A row therefore gets one of these, never both.
 */
package com.naver.series.reward.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R
import com.naver.series.reward.history.RewardCookieHistoryItem

@Composable
internal fun RewardCookieHistoryListItem(item: RewardCookieHistoryItem, shouldRounding: Boolean = false){
    val color = LocalSeriesColor.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .run {
                // The empty Modifier in the else branch leaves the chain unchanged. The clip comes
                // before background, so when rounding is on, the b12 fill is painted inside the
                // rounded shape and not as a square behind it.
                then(
                    if (shouldRounding) {
                        Modifier.clip(
                            RoundedCornerShape(
                                bottomEnd = 4.dp,
                                bottomStart = 4.dp,
                            )
                        )
                    } else {
                        Modifier
                    }
                )
            }
            .background(color.b12),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
        // fillMaxHeight children (left box, divider, count cell) all stretch to the same height.
        // defaultMinSize keeps the row at least 88dp tall even when the text is short.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .defaultMinSize(minHeight = 88.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives this box all the width left after the divider and the 88dp count
            // cell. CenterStart centres the text block vertically within the full row height.
            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SeriesText(
                        modifier = Modifier
                            .padding(bottom = 4.dp),
                        text = item.registerDate,
                        color = color.t04,
                        appearance = SeriesTextAppearance.CAPTION1,
                    )

                    SeriesText(
                        text = item.title,
                        appearance = SeriesTextAppearance.BODY2,
                    )

                    // When expireDate is null, both the 8dp spacer and the expiry line are
                    // skipped, so the row's height comes from the date and title alone, with 88dp
                    // as the floor.
                    item.expireDate?.let { expiredDate ->
                        Spacer(
                            modifier = Modifier
                                .height(8.dp)
                        )
                        SeriesText(
                            text = stringResource(R.string.reward_piece_history_expire_date, expiredDate),
                            color = if (item.expired) {
                                color.t04
                            } else {
                                color.t01
                            },
                            appearance = SeriesTextAppearance.CAPTION2,
                        )
                    }

                }
            }

            // The divider's height comes from the intrinsic-sized row, so it spans the full row
            // height without a fixed size.
            VerticalDivider(
                thickness = 0.5.dp,
                color = color.l02,
            )

            Box(
                modifier = Modifier
                    .width(88.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // pieceCount is not shown raw. It is passed as an argument to a formatted string
                // resource, and the result is shown bold in the cell's centre.
                SeriesText(
                    text = stringResource(R.string.reward_piece_history_count, item.pieceCount),
                    weight = FontWeight.Bold,
                    appearance = SeriesTextAppearance.BODY2
                )
            }
        }
        // Only non-rounded rows draw this bottom divider. A rounded row ends at its clipped
        // corners with no line beneath.
        if (!shouldRounding) {
            HorizontalDivider(
                thickness = 0.5.dp,
                color = color.l02,
            )
        }
    }
}
