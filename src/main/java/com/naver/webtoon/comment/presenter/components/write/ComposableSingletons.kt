/*
 * Keeps composable lambdas for the post button, the comment writer and the empty comment writer in
 * nested singleton objects. Each lambda is stored once in a private field and handed out by a
 * getter, so callers get the same object on every call. The ColumnScope lambdas can only run
 * inside a column.
 */
package com.naver.webtoon.comment.presenter.components.write

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.Glyph

internal object ComposableSingletons {
    internal object PostButtonComponentKt {
        /**
         * Refers to the object itself, so callers can reach the getters through this field.
         */
        val instance = PostButtonComponentKt

        // Icon shown inside the post button
        private val lambda1: @Composable () -> Unit = {
            Icon(APTIcon.Glyph, "작성 완료")
        }

        // Preview content for the post button
        private val lambda2: @Composable ColumnScope.() -> Unit = {
            PostButtonComponent({ })
        }

        /**
         * Returns the stored icon lambda rather than building a new one on each call.
         */
        fun getLambda1(): @Composable () -> Unit = lambda1

        fun getLambda2(): @Composable ColumnScope.() -> Unit = lambda2
    }

    internal object WriteCommentComponentKt {
        val instance = WriteCommentComponentKt

        // Preview content for the comment writer
        private val lambda1: @Composable ColumnScope.() -> Unit = {
            WriteCommentComponent(
                "닉네임예시(abcd****)",
                "sadfasf",
                { },
                { },
            )
        }

        /**
         * Both callbacks are no-ops, so the previewed writer ignores input.
         */
        fun getLambda1(): @Composable ColumnScope.() -> Unit = lambda1
    }

    internal object EmptyWriteCommentComponentKt {
        val instance = EmptyWriteCommentComponentKt

        // Preview content for the empty comment writer
        private val lambda1: @Composable ColumnScope.() -> Unit = {
            EmptyWriteCommentComponent(
                stringResource(R.string.commentsdk_comment_write_reply_placeholder),
                { },
            )
        }

        /**
         * The placeholder is read from resources each time the lambda composes, so it follows the
         * current configuration.
         */
        fun getLambda1(): @Composable ColumnScope.() -> Unit = lambda1
    }
}
