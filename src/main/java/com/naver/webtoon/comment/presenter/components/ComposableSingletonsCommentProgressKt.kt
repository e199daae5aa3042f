/*
 * Two ColumnScope lambdas, each built once as a field, render CommentAppendProgress and
 * CommentAppendError with no arguments.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCommentProgressKt {

    /**
     * Preview of the refresh progress.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -628470562,
        false,
        @Composable fun ColumnScope.() {
            // No arguments are passed, so the preview shows the composable's default state.
            CommentAppendProgress()
        },
    )

    /**
     * Preview of the loading progress.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -1093200573,
        false,
        @Composable fun ColumnScope.() {
            // Renders CommentAppendError with no arguments, so it can be compared with the
            // progress preview above.
            CommentAppendError()
        },
    )
}
