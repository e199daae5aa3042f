/*
 * Draws a full-width clickable row with a localized label on the left and a down-arrow icon on the
 * right, and passes taps to the caller's onClick. A preview renders it inside PreviewColumn with
 * an empty handler.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.ArrowBottom
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun NavigateAllCommentButtonItem(
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 14dp of space above and below the row is also part of
    // the tap area. SpaceBetween pushes the label and the icon to opposite ends.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(
                top = 14.dp,
                bottom = 14.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.commentsdk_navigate_all_comment_item),
            color = AppPlatformTheme.colors.foreground.primary,
            style = AppPlatformTheme.typography.bodySm700
        )
        // contentDescription is null, so accessibility services read only the text label and the
        // arrow adds nothing to what they announce.
        Icon(
            APTIcon.ArrowBottom,
            contentDescription = null,
            modifier = Modifier.padding(start = 6.5f.dp),
            tint = AppPlatformTheme.colors.foreground.primary
        )
    }
}

@Preview
@Composable
private fun NavigateAllCommentButtonItemPreview() {
    PreviewColumn {
        NavigateAllCommentButtonItem {}
    }
}
