/*
 * Renders one context menu entry from its config as a fixed-height, tappable cell showing the icon
 * or the label, tinted with the given color. The view holds no state, and it does not read the
 * config's visibility or order.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ContextMenuItemView(
    config: ContextMenuItemConfig,
    tint: Color,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the tap area covers the full 34dp height and both 16dp
    // side margins. widthIn applies inside the padding, so even an empty cell is 36 + 32 = 68dp
    // wide.
    Box(
        modifier = Modifier
            .height(34.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .widthIn(min = 36.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Items with an icon show only the icon; otherwise the label is shown
        if (config.iconResId != null) {
            Icon(
                painter = painterResource(id = config.iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint,
            )
        } else {
            // Setting line height equal to the font size and dropping font padding keeps the
            // single unwrapped line tight and centered in the 34dp cell.
            Text(
                text = config.label,
                color = tint,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    lineHeight = 12.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}
