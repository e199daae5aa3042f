/*
 * Holds reusable composable lambdas, each built once by composableLambdaInstance with a fixed
 * integer key and tracked set to false, so the same instance is reused on every composition. Four
 * of them render the comment-writing composables inside a ColumnScope with a sample user label,
 * sample input text and fixed boolean flags, some stacking several variants in one column. The
 * fifth shows the focused placeholder string. Every callback is an empty lambda, so interaction in
 * these renderings does nothing.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.naver.webtoon.comment.presenter.R

@Suppress("ktlint:standard:max-line-length")
internal object ComposableSingletons {
    /**
     * Renders the popup once with non-empty text and three no-op callbacks.
     */
    internal val writeCommentInputPopupPreview: ComposableLambda = composableLambdaInstance(
        key = 327863042,
        tracked = false,
        block = @Composable fun ColumnScope.() {
            // preview
            showWriteCommentView(
                "테스트유저(test****)",
                "hahahahah",
                {},
                {},
                {},
            )
        },
    )

    /**
     * Stacks two keyboard variants so the first can be compared with the processing state below
     * it.
     */
    internal val keyboardCommentWritePreview: ComposableLambda = composableLambdaInstance(
        key = 303837762,
        tracked = false,
        block = @Composable fun ColumnScope.() {
            // preview
            keyboardCommentWrite(
                "테스트유저(test****)",
                "sadfasf",
                true,
                true,
                false,
                false,
            )

            // Empty text, first flag false and isCommentProcessing set to true by name, while the
            // first call leaves it at its default.
            keyboardCommentWrite(
                "테스트유저(test****)",
                "",
                false,
                true,
                false,
                false,
                isCommentProcessing = true,
            )
        },
    )

    /**
     * Has no ColumnScope receiver, so it fits any plain composable slot, and stringResource
     * resolves the text against the current configuration at composition time.
     */
    internal val writeCommentPlaceholderText: ComposableLambda = composableLambdaInstance(
        key = 1291618156,
        tracked = false,
        block = @Composable {
            Text(
                text = stringResource(R.string.commentsdk_comment_write_placeholder_focused),
            )
        },
    )

    /**
     * The four variants differ only in text and the first two flags: text/true/false, then
     * empty/false/false, empty/true/true and empty/true/false.
     */
    internal val writeCommentViewPreview: ComposableLambda = composableLambdaInstance(
        key = 1014654527,
        tracked = false,
        block = @Composable fun ColumnScope.() {
            // Preview
            WriteCommentView(
                "테스트유저(test****)",
                "sadfasf",
                true,
                false,
                false,
                {},
                {},
                {},
                {},
            )

            WriteCommentView(
                "테스트유저(test****)",
                "",
                false,
                false,
                false,
                {},
                {},
                {},
                {},
            )

            WriteCommentView(
                "테스트유저(test****)",
                "",
                true,
                true,
                false,
                {},
                {},
                {},
                {},
            )

            WriteCommentView(
                "테스트유저(test****)",
                "",
                true,
                false,
                false,
                {},
                {},
                {},
                {},
            )
        },
    )
    /**
     * Renders with both strings empty and both boolean arguments true.
     */
    internal val commentWritePreview: ComposableLambda = composableLambdaInstance(
        key = -192914935,
        tracked = false,
        block = @Composable fun ColumnScope.() {
            // preview
            commentWrite(
                "",
                "",
                {},
                {},
                true,
                {},
                true,
                {},
            )
        },
    )
}
