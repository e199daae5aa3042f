/*
 * Holds one ColumnScope lambda, built once, that previews NavigateAllCommentButtonItem.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsNavigateAllCommentButtonItemKt {

    /**
     * Preview of the button.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        40404710,
        false,
        @Composable fun ColumnScope.() {
            // onClick is empty, so tapping the preview does nothing.
            NavigateAllCommentButtonItem(
                onClick = {},
            )
        },
    )
}
