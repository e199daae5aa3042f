/*
 * Supplies the pieces of the clean bot post warning dialog. Two RowScope labels show the cancel
 * and register strings, each as a Text with 12 dp vertical padding. A ColumnScope preview shows
 * CleanBotPostWaringDialog with every callback empty. The labels read their strings from resources
 * at composition, so they follow the device locale.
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
 * Each field is built once when the object is first used and is never reassigned.
 */
object ComposableSingletonsCleanBotPostWaringDialogKt {

    /**
     * Cancel button label.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -1398377478,
        false,
        @Composable fun RowScope.() {
            // Uses the same 12 dp top and bottom padding as the register label, so both labels
            // give the same vertical size.
            Text(
                text = stringResource(R.string.commentsdk_cancel),
                modifier = Modifier.padding(
                    top = 12.dp,
                    bottom = 12.dp,
                ),
            )
        },
    )

    /**
     * Register button label.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        784086449,
        false,
        @Composable fun RowScope.() {
            // Only the string resource differs from the cancel label above. Change both paddings
            // together to keep the two labels in step.
            Text(
                text = stringResource(R.string.commentsdk_register),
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
        1893437700,
        false,
        @Composable fun ColumnScope.() {
            // onCancel and onDismissRequest are separate callbacks, so closing and cancelling can be
            // handled differently. All three are no-ops here.
            CleanBotPostWaringDialog(
                onForceRegister = {},
                onCancel = {},
                onDismissRequest = {},
            )
        },
    )
}
