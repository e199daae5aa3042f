/*
 * Holds two composable lambdas built once as object fields. One is a close image with no receiver,
 * for a plain composable slot. The other is a ColumnScope preview of ToonThumbnailDialog.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.naver.webtoon.comment.presenter.R

object ComposableSingletonsToonThumbnailDialogKt {

    /**
     * Close image.
     */
    @JvmField
    val lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        281755391,
        false,
        @Composable fun() {
            // Image applies no tint by default, unlike Icon, so the drawable keeps its own colors.
            // A null contentDescription leaves it without an accessibility label.
            Image(
                painter = painterResource(R.drawable.commentsdk_ic_close_fill),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )

    /**
     * Preview of the dialog.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -826590178,
        false,
        @Composable fun ColumnScope.() {
            // Only show is set, to true. Every other ToonThumbnailDialogUiModel field and every
            // other ToonThumbnailDialog parameter keeps its default.
            ToonThumbnailDialog(
                uiModel = ToonThumbnailDialogUiModel(
                    show = true,
                ),
            )
        },
    )
}
