package com.cymenix.android.compose.epubreader.core.viewer.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/**
 * The drawer's default content: its label, fading in as the drawer is pulled open and drawn in
 * accentColor once the pull reaches the end. Written from its callers (PageLayoutViewer,
 * ScrollLayoutViewer); found nowhere in the tree.
 */
@Composable
internal fun DefaultDrawerContent(
    text: String,
    contentColor: Color,
    accentColor: Color,
    offset: Float,
    maxOffset: Float,
) {
    val progress = if (maxOffset > 0f) (offset / maxOffset).coerceIn(0f, 1f) else 0f
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = if (progress >= 1f) accentColor else contentColor,
            modifier = Modifier.alpha(progress),
        )
    }
}
