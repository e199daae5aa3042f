/*
 * Draws a rounded, full-width card row with a fixed 44dp icon, a text column holding a one-line
 * caption title and a one-line bold description, and a receive button. Title and description come
 * straight from the model's styled spans. The button hands its click to onClickReceive, so the
 * caller decides what happens next. The composable holds no state of its own and reads its theme
 * colors from LocalSeriesColor once for the whole row.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonShape
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R
import com.naver.series.reward.R as RewardR
import com.naver.series.reward.ui.model.RewardMlCrmUiModel

/**
 * Sets only a floor for the button width: a short label still gets 82dp, and a longer label can
 * make the button wider.
 */
private val buttonMinWidth = 82.dp

@Composable
fun MlCrmSection(mlCrm: RewardMlCrmUiModel, onClickReceive: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalSeriesColor.current
    // Resolved during composition, so the label follows the current resource configuration such as
    // the locale.
    val receiveText = stringResource(R.string.reward_section_ml_crm_cookie_receive)
    // Background comes before padding, so the rounded fill also covers the padded area. The start
    // padding is 12dp and the end padding is 16dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.b42, RoundedCornerShape(16.dp))
            .padding(start = 12.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(RewardR.drawable.ic_mission_crm),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
        )
        Spacer(Modifier.width(6.dp))
        // weight(1f) gives the column whatever width is left after the icon, spacers and button.
        // Together with maxLines = 1, this means long text is cut off rather than pushing the
        // button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            SeriesStyledText(
                spans = mlCrm.title,
                color = colors.t03,
                appearance = SeriesTextAppearance.CAPTION_12_500,
                maxLines = 1,
            )
            Spacer(Modifier.height(3.dp))
            // No color is passed here, so the description uses SeriesStyledText's default color,
            // unlike the title above it.
            SeriesStyledText(
                spans = mlCrm.description,
                appearance = SeriesTextAppearance.TITLE_17_700,
                maxLines = 1,
            )
        }
        Spacer(Modifier.width(8.dp))
        // The click is passed through directly; this composable does not debounce or track
        // repeated taps.
        SeriesButton(
            content = SeriesButtonContent.TextOnly(receiveText),
            colors = SeriesButtonColors(
                fill = colors.b11,
                stroke = colors.l02,
                content = colors.t01,
            ),
            modifier = Modifier.widthIn(min = buttonMinWidth),
            size = SeriesButtonSize.H38,
            shape = SeriesButtonShape.Round,
            onClick = onClickReceive,
        )
    }
}
