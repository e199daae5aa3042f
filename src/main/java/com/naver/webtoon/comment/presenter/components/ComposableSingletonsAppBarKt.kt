/*
 * Holds four composable lambdas as fields of one object. Each is built once by
 * composableLambdaInstance and reused, not created again on each composition. Two ColumnScope
 * lambdas stack several Appbar and CutCommentAppBar calls so their variants can be compared in one
 * column. A RowScope lambda has an empty body, and a lambda with no receiver draws the refresh
 * icon. The lambdas share no state, and each reads AppPlatformTheme colors only when it composes.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.naver.webtoon.comment.model.AppBarContentColor
import com.naver.webtoon.comment.model.AppBarTitleAlign
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewValue
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * Shared composable lambdas for the app bar previews and slots.
 */
object ComposableSingletonsAppBarKt {

    /**
     * Preview of the app bar variants.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        1237166282,
        false,
        @Composable fun ColumnScope.() {
            // Baseline case with a short title and clean bot on; every other argument is left to
            // Appbar's defaults.
            Appbar(
                title = "댓글",
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = true,
            )
            // A very long repeated title shows how Appbar lays out a title too long for the bar
            // next to the comment count.
            Appbar(
                title = "길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게 길게",
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = false,
            )
            // This matches the clean-bot-off case above except for the centered title, so any visual
            // difference comes only from align.
            Appbar(
                title = "댓글",
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = false,
                align = AppBarTitleAlign.CENTER,
            )
            // Differs from the short clean-bot-off case only in colors: backgroundColor comes from
            // AppPlatformTheme and titleColor is BLACK.
            Appbar(
                title = "댓글",
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = false,
                backgroundColor = AppPlatformTheme.colors.background.default,
                titleColor = AppBarContentColor.BLACK,
            )
        },
    )

    /**
     * Preview of the cut comment app bar variants.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -958385817,
        false,
        @Composable fun ColumnScope.() {
            // CutCommentAppBar takes no title here, and the three calls differ only in clean bot
            // state and colors.
            CutCommentAppBar(
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = true,
            )
            // Clean bot off with default colors, to pair with the call above.
            CutCommentAppBar(
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = false,
            )
            // Uses the same background and BLACK title as the last Appbar case, so both bars can
            // be compared in the same colors.
            CutCommentAppBar(
                commentCount = PreviewValue.randomViewCount,
                isCleanBotOn = false,
                backgroundColor = AppPlatformTheme.colors.background.default,
                titleColor = AppBarContentColor.BLACK,
            )
        },
    )

    /**
     * Empty row content.
     */
    @JvmField
    val lambda3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        1548089355,
        false,
        @Composable fun RowScope.() {
        },
    )

    /**
     * Refresh icon of the comment list.
     */
    @JvmField
    val lambda4: Function2<Composer, Int, Any?> = composableLambdaInstance(
        357835740,
        false,
        @Composable fun() {
            // The lambda has no receiver, so it fits a plain composable slot. Icon's default tint
            // applies because none is given, and contentDescription gives screen readers a Korean
            // label for refresh.
            Icon(
                painter = painterResource(R.drawable.commentsdk_ic_refresh),
                contentDescription = "댓글 목록 새로고침",
            )
        },
    )
}
