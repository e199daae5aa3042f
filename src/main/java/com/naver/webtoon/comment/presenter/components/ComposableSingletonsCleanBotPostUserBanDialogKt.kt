package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R

/**
 * Holds the confirm label slot and the preview for CleanBotPostUserBanDialog.
 */
object ComposableSingletonsCleanBotPostUserBanDialogKt {

    /**
     * Confirm button label.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        1234895008,
        false,
        @Composable fun RowScope.() {
            // Uses the same 12.dp vertical padding as the confirm labels of the other clean bot
            // dialogs.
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
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -143089374,
        false,
        @Composable fun ColumnScope.() {
            // date is the current time in epoch milliseconds, so the preview shows a ban
            // ending now. The text shown depends on when the preview renders.
            CleanBotPostUserBanDialog(
                date = System.currentTimeMillis(),
                onDismissRequest = {},
            )
        },
    )
}
