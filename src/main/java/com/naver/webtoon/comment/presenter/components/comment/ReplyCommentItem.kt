/*
 * Draws one reply comment: a reply-mark icon followed by CommentContent in a padded row, with a
 * MoreButton and a bottom divider overlaid in the same Box. When the model carries a non-null
 * highlighted value, the background switches to container_2 for 600 ms and then the highlight's
 * onFinished callback runs. The first effect only starts a blink, and the second ends it and
 * reports back.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.ReplyMark
import com.naver.webtoon.comment.presenter.base.preview.ItemPreview
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import kotlinx.coroutines.delay

/**
 * 대댓글 아이템
 */
@Composable
fun ReplyCommentItem(
    model: CommentItemUiModel,
    modifier: Modifier = Modifier,
) {
    // Keyed on itemKey so a slot reused for a different comment starts unhighlighted instead of
    // inheriting a running blink.
    var isBlinking by remember(model.itemKey) { mutableStateOf(false) }
    // Runs again whenever highlighted changes; a change to null does not cut short a blink already
    // in progress.
    LaunchedEffect(model.highlighted) {
        if (model.highlighted != null) {
            isBlinking = true
        }
    }
    // Restarts each time the flag flips: true waits 600 ms then clears it, and the restart with
    // false does nothing. Leaving composition during the delay cancels it, so onFinished is not
    // called.
    LaunchedEffect(isBlinking) {
        if (isBlinking) {
            delay(600)
            isBlinking = false
            // The model here is the one captured when the blink began, not any later
            // recomposition's model.
            model.highlighted?.onFinished?.invoke()
        }
    }
    // 하이라이트 아이템 디자인
    val backgroundColor = if (isBlinking) AppPlatformTheme.colors.background.container_2 else Color.Transparent
    // A Box rather than a Column lets the button and divider be placed over the row by alignment.
    Box(
        modifier = modifier.background(backgroundColor)
    ) {
        // Top alignment keeps the icon level with the first line of content rather than centred on
        // a multi-line comment.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Decorative, so no content description; the 2 dp top offset lines it up with the
            // text.
            Icon(
                imageVector = APTIcon.ReplyMark,
                contentDescription = null,
                modifier = Modifier.padding(top = 2.dp, end = 6.dp),
                tint = AppPlatformTheme.colors.foreground.tertiary
            )

            CommentContent(model)
        }

        // Drawn after the row, so it sits on top of it, with smaller insets (12 dp, 5 dp) than the
        // row's 16 dp padding.
        MoreButton(
            onClick = model.onClickMore,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 5.dp)
        )

        // Divider
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = AppPlatformStroke.width,
            color = AppPlatformTheme.colors.line.primary
        )
    }
}

@ItemPreview
@Composable
private fun ReplyCommentItemPreview() {
    // Renders with the preview model.
    PreviewColumn {
        ReplyCommentItem(
            model = CommentItemUiModel.preview()
        )
    }
}
