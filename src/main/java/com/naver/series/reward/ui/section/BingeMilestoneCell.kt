/*
 * Draws one 60dp-wide milestone cell: a rounded square whose fill, border, cookie image and text
 * depend on BingeMilestoneState, with a label underneath. BingeMilestoneCell stacks
 * BingeMilestoneBox, an optional multiplier badge and, for completed cells, a check icon in one
 * Box, so each later child draws over the earlier ones. The badge's corner and dp offset come from
 * bonusBadgePlacement, and toAlignment maps that corner to a Compose Alignment. In the completed
 * and locked boxes the amount text shrinks through toAutoSize so it fits the fixed box.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.reward.R

/**
 * Floor for toAutoSize's step-based shrinking, so the amount text never drops below this size even
 * if it still does not fit.
 */
private val minFontSize = 8.sp

/**
 * Pill badge showing the multiplier followed by a fixed suffix. Alignment and offset come in
 * through modifier, so the chain starts from it. A 99dp radius is more than half the badge's
 * height, so the ends are fully round. Clip comes before background so the fill follows the shape,
 * and padding comes after it so the padded area is filled too.
 */
@Composable
private fun BingeMilestoneBonusBadge(
    multiplier: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(99.dp))
            .background(localSeriesColor.current.p05)
            .padding(horizontal = 7.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        SeriesText(
            text = "${multiplier}배",
            color = Color.White,
            appearance = SeriesTextAppearance.CAPTION_11_700,
        )
    }
}

@Composable
private fun BingeMilestoneBox(
    label: String,
    amountTextAppearance: SeriesTextAppearance,
    state: BingeMilestoneState,
) {
    val color = localSeriesColor.current
    val cornerRadius = 20.dp
    val shape = RoundedCornerShape(cornerRadius)

    // Every branch starts from this 60dp clipped square, so later backgrounds, borders and the
    // bottom caption strip are cut to the 20dp rounded corners.
    val baseModifier = Modifier
        .size(60.dp)
        .clip(shape)

    when (state) {
        // Border comes before padding, so the stroke sits on the outer edge rather than around the
        // padded content.
        BingeMilestoneState.COMPLETED -> Column(
            modifier = baseModifier
                .background(color.b19)
                .border(1.5.dp, color.l11, shape)
                .padding(horizontal = 6.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BingeMilestoneCookie(R.drawable.cookie_b_collected)
            SeriesText(
                text = label,
                color = color.t15,
                appearance = amountTextAppearance,
                size = amountTextAppearance.toAutoSize(),
            )
        }

        // Has no padding, so the caption strip can span the full width. The weighted Box takes
        // whatever height the strip leaves and centres the cookie in it. Clipping rounds the
        // strip's bottom corners.
        BingeMilestoneState.CURRENT -> Column(
            modifier = baseModifier
                .background(color.b19)
                .border(1.5.dp, color.p03, shape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                BingeMilestoneCookie(R.drawable.cookie_b_active)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color.p03)
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                contentAlignment = Alignment.Center,
            ) {
                SeriesText(
                    text = "조각 받기",
                    color = color.p01,
                    appearance = SeriesTextAppearance.CAPTION_10_700,
                )
            }
        }

        // The dashed outline is drawn in drawBehind rather than with border, because the border
        // modifier has no dash style. Because it follows background in the chain, the stroke
        // paints over the fill but still behind the cookie and text.
        BingeMilestoneState.LOCKED -> Column(
            modifier = baseModifier
                .background(color.b42)
                .drawBehind { drawDashedBorder(color, cornerRadius) }
                .padding(horizontal = 6.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BingeMilestoneCookie(R.drawable.cookie_b_disabled)
            SeriesText(
                text = label,
                color = color.t04,
                appearance = amountTextAppearance,
                size = amountTextAppearance.toAutoSize(),
            )
        }
    }
}

/**
 * Strokes a rounded rectangle over the whole draw area with 4dp dashes and 2dp gaps. For example,
 * at density 2 that is a 40px corner radius, a 2px stroke, and 8px on / 4px off. The stroke is
 * centred on the edge, so the outer half falls outside the bounds and is cut by the earlier clip.
 */
private fun DrawScope.drawDashedBorder(color: SeriesColor, cornerRadius: Dp) {
    val cornerRadiusPx = cornerRadius.toPx()
    drawRoundRect(
        color = color.l01,
        topLeft = Offset.Zero,
        size = size,
        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        style = Stroke(
            width = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(4.dp.toPx(), 2.dp.toPx()),
            ),
        ),
    )
}

/**
 * A null bonusMultiplier leaves out the badge entirely. The label shows under the box, while
 * amount is the text inside the box.
 */
@Composable
internal fun BingeMilestoneCell(
    label: String,
    amount: String,
    state: BingeMilestoneState,
    amountTextAppearance: SeriesTextAppearance,
    modifier: Modifier = Modifier,
    bonusMultiplier: Int? = null,
) {
    Column(
        modifier = modifier.width(60.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Offsets here move drawing only, not layout, and this Box does not clip, so the badge and
        // check can overhang the 60dp cell without widening it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            BingeMilestoneBox(amount, amountTextAppearance, state)

            if (bonusMultiplier != null) {
                // For CURRENT or LOCKED the badge anchors TopEnd and shifts 8dp right and 10dp up,
                // so it hangs off the top-right corner.
                val position = state.bonusBadgePlacement()
                BingeMilestoneBonusBadge(
                    multiplier = bonusMultiplier,
                    modifier = Modifier
                        .align(position.anchor.toAlignment())
                        .offset(position.xOffsetDp.dp, position.yOffsetDp.dp),
                )
            }

            // The check is 20dp and pushed 6dp right and 6dp up, so it overhangs the top-right
            // corner. That is why a COMPLETED badge is placed top-start instead.
            if (state == BingeMilestoneState.COMPLETED) {
                Image(
                    painter = painterResource(R.drawable.ic_reward_check),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 6.dp, y = (-6).dp)
                        .size(20.dp),
                )
            }
        }
        BingeMilestoneLabel(label, state)
    }
}

@Composable
private fun BingeMilestoneCookie(imageRes: Int) {
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun BingeMilestoneLabel(label: String, state: BingeMilestoneState) {
    val color = localSeriesColor.current
    // COMPLETED and CURRENT share one colour and the 700 weight. LOCKED gets its own colour and
    // the lighter 500 weight.
    val (textColor, textAppearance) = when (state) {
        BingeMilestoneState.COMPLETED, BingeMilestoneState.CURRENT ->
            color.t16 to SeriesTextAppearance.CAPTION_12_700

        BingeMilestoneState.LOCKED -> color.t03 to SeriesTextAppearance.CAPTION_12_500
    }
    SeriesText(
        text = label,
        color = textColor,
        appearance = textAppearance,
    )
}

/**
 * COMPLETED anchors TopStart at (-8, -10), moving the badge left and up past the top-left corner
 * and keeping it clear of the check icon. The other states mirror this to the top-right at (8,
 * -10).
 */
internal fun BingeMilestoneState.bonusBadgePlacement(): BonusBadgePlacement = when (this) {
    BingeMilestoneState.COMPLETED -> BonusBadgePlacement(BonusBadgeAnchor.TopStart, -8, -10)
    BingeMilestoneState.CURRENT, BingeMilestoneState.LOCKED -> BonusBadgePlacement(BonusBadgeAnchor.TopEnd, 8, -10)
}

/**
 * Because this when is exhaustive, adding a BonusBadgeAnchor value will not compile until it gets
 * a matching Alignment here.
 */
private fun BonusBadgeAnchor.toAlignment(): Alignment = when (this) {
    BonusBadgeAnchor.TopStart -> Alignment.TopStart
    BonusBadgeAnchor.TopEnd -> Alignment.TopEnd
}

// Shrinks the text in 1sp steps from the appearance's font size down to minFontSize.
private fun SeriesTextAppearance.toAutoSize(): TextAutoSize =
    TextAutoSize.StepBased(minFontSize, fontSize, 1.sp)
