package com.naver.webtoon.comment.presenter.ui.fan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * Top banner of the fan comment tab, showing the text the client's fan score config gives.
 * Written from its caller in FanCommentScreen (it was found nowhere in the tree).
 */
@Composable
internal fun OnboardingBanner(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(AppPlatformTheme.colors.background.container_1)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = text,
            style = AppPlatformTheme.typography.captionMd200,
            color = AppPlatformTheme.colors.foreground.primary,
        )
    }
}
