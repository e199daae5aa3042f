/*
 * Renders one in-app message as a clickable card row: an optional icon, a text column, and an
 * optional close button at the trailing end. Most visible text comes from the message's
 * notification, which may be null, so each of its fields either falls back to an empty string or
 * is skipped. Taps on the row pass the whole message to onClickMessage, while the close button
 * calls onClose. One flag, close == true, controls both whether the close button appears and
 * whether the row has end padding. Sizes come from SeriesInAppMessageDefaults and colors from
 * LocalSeriesColor.
 */
package com.naver.series.common.ui.compose.component.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.onThrottleClicked
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.deeplinkTargetKey
import com.naver.series.resource.R
import com.naver.series.common.ui.R as commonR

/**
 * By default showArrow is true only when deeplinkTargetKey returns non-null for this message, and
 * callers can override it.
 */
@Composable
fun SeriesInAppMessage(
    inAppMessage: InAppMessage,
    onClickMessage: (InAppMessage) -> Unit,
    modifier: Modifier = Modifier,
    showArrow: Boolean = inAppMessage.deeplinkTargetKey() != null,
    onClose: () -> Unit = {},
) {
    val dimens = SeriesInAppMessageDefaults
    val colorScheme = LocalSeriesColor.current
    val content = inAppMessage.notification

    // End padding drops to 0.dp when close is true, so the trailing close box sits at the card's
    // right edge and its own spacer supplies the gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.tinySpacing))
            .background(colorScheme.b37)
            .padding(
                start = dimens.topCornerRadius,
                top = dimens.bottomCornerRadius,
                end = if (inAppMessage.close == true) 0.dp else dimens.topCornerRadius,
                bottom = dimens.bottomCornerRadius
            )
            .then(
                Modifier.onThrottleClicked {
                    // The message is passed back unchanged, so the caller decides what a tap
                    // opens.
                    onClickMessage.invoke(inAppMessage)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer sits inside the let block, so a message without an iconUrl leaves no leading
        // gap.
        content?.iconUrl?.let { iconUrl ->
            SeriesImage(
                iconUrl,
                Modifier.size(dimens.buttonHeight)
            )
            Spacer(Modifier.width(dimens.textPadding))
        }

        // weight(1f) gives the text column only the width left over after the icon and close box,
        // so long text is cut off by maxLines and never pushes the close button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is always drawn, as an empty line if notification or title is null.
            SeriesText(
                text = content?.title ?: "",
                maxLines = 1,
                appearance = SeriesTextAppearance.TITLE_14_700,
                color = colorScheme.p02
            )

            val description = content?.message
            // A message of only whitespace counts as absent here and is skipped along with its
            // spacer.
            if (description.isNullOrBlank().not()) {
                Spacer(Modifier.height(dimens.smallSpacing))
                SeriesText(
                    text = description.orEmpty(),
                    maxLines = 2,
                    appearance = SeriesTextAppearance.TITLE_14_400,
                    color = colorScheme.p03
                )
            }

            // This check uses isNullOrEmpty, unlike the one above, so a description of " " still
            // shows a line, plus the arrow if showArrow is true.
            if (inAppMessage.description.isNullOrEmpty().not()) {
                Spacer(Modifier.height(dimens.smallSpacing))
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SeriesText(
                        text = inAppMessage.description ?: "",
                        maxLines = 2,
                        appearance = SeriesTextAppearance.TITLE_14_700,
                        color = colorScheme.p02
                    )
                    // The arrow is drawn only inside the description row, so it never appears when
                    // description is null or empty, even if showArrow is true.
                    if (showArrow) {
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_more_12),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color = colorScheme.p02)
                        )
                    }
                }
            }
        }
        if (inAppMessage.close == true) {
            Spacer(Modifier.width(dimens.mediumSpacing))
            Box(
                modifier = Modifier
                    .size(dimens.minHeight)
                    .clip(CircleShape)
                    .onThrottleClicked { onClose.invoke() },
                contentAlignment = Alignment.Center
            ) {
                // The close icon has a content description, unlike the arrow, which has none.
                Image(
                    painter = painterResource(commonR.drawable.ic_close_x),
                    contentDescription = stringResource(commonR.string.dialog_close),
                    colorFilter = ColorFilter.tint(colorScheme.p02)
                )
            }
        }
    }
}
