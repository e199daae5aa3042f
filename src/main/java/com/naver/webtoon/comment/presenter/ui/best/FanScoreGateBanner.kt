package com.naver.webtoon.comment.presenter.ui.best

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * Banner between the BEST comments and the rest that leads to the fan comment tab.
 * Written from its caller in BestCommentScreen (it was found nowhere in the tree).
 */
@Composable
internal fun FanScoreGateBanner(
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
            text = stringResource(R.string.commentsdk_comment_tab_fan),
            style = AppPlatformTheme.typography.captionMd200,
            color = AppPlatformTheme.colors.foreground.primary,
        )
    }
}
