/*
 * Draws a static placeholder card in one color and one rounded shape. The card has a full-width
 * cover block, two short text-sized bars and trailing empty space, stacked in a column with
 * horizontal padding on both sides. All sizes are fixed, so every instance has the same layout.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R

/**
 * Applied on both sides of the column, so the placeholder is 8dp narrower than the slot it is
 * given.
 */
internal val shimmerItemHorizontalPadding = 4.dp

@Preview
@Composable
fun ShimmerItem() {
    val shape = RoundedCornerShape(4.dp)
    val shimmerColor = colorResource(id = R.color.color_looper_shimmer_item_color)

    Column(
        modifier = Modifier.padding(horizontal = shimmerItemHorizontalPadding)
    ) {
        // The aspect ratio is width over height, so the height is about 1.44 times the width. For
        // example, a 100dp wide block is about 144dp tall.
        Spacer(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6944444f)
                .clip(shape)
                .background(shimmerColor)
        )
        // The padding comes before the size, so the 16dp gap sits outside the bar. Clip and
        // background fill only the 90x14 area.
        Spacer(
            Modifier
                .padding(top = 16.dp)
                .size(90.dp, 14.dp)
                .clip(shape)
                .background(shimmerColor)
        )

        Spacer(
            Modifier
                .padding(top = 2.dp)
                .size(60.dp, 14.dp)
                .clip(shape)
                .background(shimmerColor)
        )

        // This spacer has no content of its own, so it takes up only its 33dp of bottom padding
        // below the second bar.
        Spacer(Modifier.padding(bottom = 33.dp))
    }
}
