/*
 * Provides two composable lambdas built once as object fields. A RowScope lambda shows the confirm
 * string with 12 dp vertical padding. A ColumnScope lambda previews CleanBotPostBlockDialog.
 */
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
 * Holds no state beyond its two fields, which are initialized when the object is first used.
 */
object ComposableSingletonsCleanBotPostBlockDialogKt {

    /**
     * Confirm button label.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        1494164072,
        false,
        @Composable fun RowScope.() {
            // Only vertical padding is added, so any horizontal spacing must come from the row
            // that hosts this label. The text is read from resources at composition, so it follows
            // the device locale.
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
        1741604740,
        false,
        @Composable fun ColumnScope.() {
            // The empty onDismissRequest keeps the preview inert, so tapping confirm does nothing here.
            CleanBotPostBlockDialog(onDismissRequest = {})
        },
    )
}
