/*
 * Gives composables one entry point to colors, typography and comment colors, each read from the
 * composition local the nearest AppPlatformTheme provides.
 */
package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.Composable

object AppPlatformTheme {
    val colors: AppPlatformColors
        @Composable
        get() = LocalAppPlatformColors.current

    val typography: AppPlatformTypography
        @Composable
        get() = LocalAppPlatformTypography.current

    val commentColors: CommentColors
        @Composable
        get() = LocalCommentColors.current
}
