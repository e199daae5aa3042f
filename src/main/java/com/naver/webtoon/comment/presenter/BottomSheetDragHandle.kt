/*
 * Draws a full-width, 30dp-tall strip in the theme's default background color, with a small
 * centered pill in the primary line color that acts as a grab handle for a sheet; the preview
 * renders it with a plain Modifier.
 */
package com.naver.webtoon.comment.presenter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun BottomSheetDragHandle(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(
                color = AppPlatformTheme.colors.background.default,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
    ) {
        Spacer(
            modifier = Modifier
                .size(width = 40.dp, height = 5.dp)
                .background(
                    color = AppPlatformTheme.colors.line.primary,
                    shape = RoundedCornerShape(20.dp)
                )
                .align(Alignment.Center)
        )
    }
}

@Preview
@Composable
private fun BottomSheetDragHandlePreview() {
    BottomSheetDragHandle(Modifier)
}
