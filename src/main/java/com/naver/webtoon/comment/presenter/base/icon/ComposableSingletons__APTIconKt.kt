/*
 * Builds a preview gallery of every vector in APTIcon.AllIcons. flowRowPreviewLambda passes
 * iconRowPreviewLambda to a FlowRow as its content. The FlowRow places the icon boxes left to
 * right and wraps to a new row when the width runs out.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletons__APTIconKt {
    val iconRowPreviewLambda: @Composable (FlowRowScope.() -> Unit) = {
        val icons = APTIcon.AllIcons
        for (icon in icons) {
            // Each icon sits centered in a fixed 24 dp box, so vectors with smaller default sizes
            // still line up on an even grid. Icon tints every one of them with the content color,
            // so the gallery shows shapes rather than each icon's own colors.
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center,
                content = {
                    Icon(
                        imageVector = icon,
                        contentDescription = null
                    )
                }
            )
        }
    }

    val flowRowPreviewLambda: @Composable (ColumnScope.() -> Unit) = {
        FlowRow(
            content = iconRowPreviewLambda
        )
    }
}
