/*
 * Draws the context menu's anchor arrow as a decorative icon from a drawable, tinted by the
 * caller.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.cymenix.android.compose.epubreader.R

@Composable
fun ContextMenuArrow(
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // A null content description keeps accessibility services from announcing the arrow.
    Icon(
        painter = painterResource(id = R.drawable.epub_ic_context_menu_anchor),
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}
