/*
 * Renders the comment-input bar in one of two forms. It shows the filled composer when the user is
 * logged in and has non-blank text. Otherwise it shows a placeholder whose hint depends on login
 * and reply state.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.components.write.EmptyWriteCommentComponent
import com.naver.webtoon.comment.presenter.components.write.WriteCommentComponent

@Composable
fun WriteCommentView(
    nickname: String?,
    comment: String,
    isLogin: Boolean,
    isReply: Boolean,
    isDisabled: Boolean,
    onClickText: () -> Unit,
    onClickPost: (String) -> Unit,
    onClickDisabled: () -> Unit,
    onNeedLogin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both conditions are required; blank text or a logged-out user falls to the placeholder, and
    // isDisabled is not consulted in the filled branch.
    if (comment.isNotBlank() && isLogin) {
        WriteCommentComponent(
            nickname = nickname.orEmpty(),
            comment = comment,
            onClickText = onClickText,
            onClickPost = onClickPost,
            modifier = modifier
        )
    } else {
        // For example, isLogin = false and isReply = true selects the non-login reply placeholder;
        // the else case covers logged-in non-reply.
        val hintTextId = when {
            !isLogin && isReply -> R.string.commentsdk_comment_write_reply_placeholder_nonLogin
            isLogin && isReply -> R.string.commentsdk_comment_write_reply_placeholder
            !isLogin && !isReply -> R.string.commentsdk_comment_write_placeholder_nonLogin
            else -> R.string.commentsdk_comment_write_placeholder
        }
        EmptyWriteCommentComponent(
            text = stringResource(id = hintTextId),
            onClickText = {
                when {
                    // isDisabled is checked before login, so a disabled, logged-out user gets
                    // onClickDisabled rather than onNeedLogin.
                    isDisabled -> onClickDisabled()
                    isLogin.not() -> onNeedLogin()
                    else -> onClickText()
                }
            },
            modifier = modifier
        )
    }
}

/**
 * With comment empty and isLogin false, this preview renders the non-login, non-reply placeholder.
 */
@Preview(
    name = "WriteCommentView"
)
@Composable
private fun WriteCommentViewPreview() {
    PreviewColumn(
        verticalSpacing = 10.dp,
        containerColor = Color.White,
    ) {
        WriteCommentView(
            nickname = "닉네임 테스트",
            comment = "",
            isLogin = false,
            isReply = false,
            isDisabled = false,
            onClickText = {},
            onClickPost = {},
            onClickDisabled = {},
            onNeedLogin = {}
        )
    }
}
