/*
 * Emits its rows straight into whatever layout calls it, with no wrapping Column, so the caller
 * decides how they stack or scroll.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Preview helper: one row per icon, the icon untinted beside its vector name.
 */
@Composable
fun List<ImageVector>.IconAndName() {
    // An empty list emits nothing.
    forEach { icon ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null because the Text beside it already names the icon.
            Image(
                imageVector = icon,
                contentDescription = null,
            )
            Text(text = icon.name)
        }
    }
}
