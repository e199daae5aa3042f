/*
 * Supplies three composable lambdas for the clean bot setting dialog: a close icon with no
 * receiver, a RowScope confirm label and a ColumnScope preview. The icon reads AppPlatformTheme
 * for its tint when it composes, so it must run inside that theme to get the theme's color. Each
 * lambda is built once by composableLambdaInstance and kept as a field.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.PopupClose1
import com.naver.webtoon.comment.presenter.base.preview.PreviewValue
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * Fields are initialized once with the object and never reassigned.
 */
object ComposableSingletonsCleanBotSettingDialogKt {

    /**
     * Close icon.
     */
    @JvmField
    val lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1446543881,
        false,
        @Composable fun() {
            // Because contentDescription is null, the icon adds no accessibility label, so any
            // label must come from the clickable element around it. fillMaxWidth stretches the
            // icon across the full width its parent allows.
            Icon(
                imageVector = APTIcon.PopupClose1,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                tint = AppPlatformTheme.colors.foreground.primary,
            )
        },
    )

    /**
     * Confirm button label.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        2041190989,
        false,
        @Composable fun RowScope.() {
            // Uses the same confirm string and 12 dp vertical padding as the confirm labels of the
            // block and user ban dialogs, so those buttons look alike.
            Text(
                text = stringResource(R.string.commentsdk_confirm),
                modifier = Modifier.padding(
                    top = 12.dp,
                    bottom = 12.dp,
                ),
            )
        },
    )

    /**
     * Preview of the dialog.
     */
    @JvmField
    val lambda3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -355785780,
        false,
        @Composable fun ColumnScope.() {
            // initialValue comes from a random flag, so the preview may render with clean bot on or
            // off. Re-render to see both states.
            CleanBotSettingDialog(
                initialValue = PreviewValue.randomFlag,
                onConfirm = {},
                onDismissRequest = {},
            )
        },
    )
}
