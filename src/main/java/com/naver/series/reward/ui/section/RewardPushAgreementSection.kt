/*
 * Draws a full-width rounded card asking the user to allow push notifications: an alert icon, the
 * model's description above its title, and a button with the model's button text that calls
 * onClickAllow when tapped. All sizes and spacings come from the private constants at the end.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonShape
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.R
import com.naver.series.reward.ui.model.RewardPushAgreementUiModel

@Composable
internal fun RewardPushAgreementSection(
    pushAgreement: RewardPushAgreementUiModel,
    onClickAllow: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colours come from the theme's composition local, so the card follows whichever palette is
    // provided above it.
    val colors = LocalSeriesColor.current

    // Modifier order matters: the horizontal 16dp padding comes before clip and background, so it
    // stays an uncoloured outer margin, while contentPadding comes after them and insets the
    // content inside the rounded, tinted area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(colors.b42)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves this decorative icon out of accessibility
        // announcements.
        Image(
            painter = painterResource(id = R.drawable.ic_mission_alert),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )

        // Weight 1f gives the text column all the width left after the 40dp icon, the button and
        // the two 6dp gaps, which keeps the button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(columnSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            SeriesText(
                text = pushAgreement.description,
                color = colors.t03,
                appearance = SeriesTextAppearance.CAPTION_12_500,
            )

            SeriesText(
                text = pushAgreement.title,
                color = colors.t01,
                appearance = SeriesTextAppearance.TITLE_17_700,
            )
        }

        // The minimum width keeps short labels at least 82dp wide while letting longer text widen
        // the button.
        SeriesButton(
            onClick = onClickAllow,
            content = SeriesButtonContent.TextOnly(pushAgreement.buttonText),
            size = SeriesButtonSize.H38,
            shape = SeriesButtonShape.Round,
            modifier = Modifier.defaultMinSize(minWidth = buttonWidth),
            colors = SeriesButtonColors(
                colors.b11,
                colors.l02,
                colors.t01,
            ),
        )
    }
}

private val cornerRadius = 16.dp
/**
 * Padding is uneven: 12dp beside the icon, 16dp beside the button, 20dp above and below.
 */
private val contentPadding =
    PaddingValues(start = 12.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
private val rowSpacing = 6.dp
private val columnSpacing = 3.dp
private val iconSize = 40.dp
private val buttonWidth = 82.dp
