/*
 * Draws two one-line status rows for loading more comments: one while the load runs and one after
 * it fails. Both use the same layout: a full-width row with 14dp vertical padding, a 16dp icon, a
 * 3dp gap and caption text in the secondary color. They differ only in the icon and the string
 * resource. Each row has a private preview that renders it inside PreviewColumn.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.AppendRefreshOff
import com.naver.webtoon.comment.presenter.base.icon.AppendRefreshOn
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun CommentAppendProgress(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so fillMaxWidth and the padding are added after whatever
    // it already sets.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp)
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text next to it.
        Image(
            imageVector = APTIcon.AppendRefreshOn,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.size(3.dp))
        Text(
            text = stringResource(id = R.string.commentsdk_comment_append_progress),
            color = AppPlatformTheme.colors.foreground.secondary,
            style = AppPlatformTheme.typography.captionMd200
        )
    }
}

@Composable
private fun CommentAppendProgressPreview() {
    PreviewColumn {
        CommentAppendProgress()
    }
}

@Composable
fun CommentAppendError(
    modifier: Modifier = Modifier
) {
    // Same layout as CommentAppendProgress, so a spacing or style change made to one row has to be
    // made to the other to keep them matching.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp)
    ) {
        Image(
            imageVector = APTIcon.AppendRefreshOff,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.size(3.dp))
        Text(
            text = stringResource(id = R.string.commentsdk_comment_append_error),
            color = AppPlatformTheme.colors.foreground.secondary,
            style = AppPlatformTheme.typography.captionMd200
        )
    }
}

@Composable
private fun CommentAppendErrorPreview() {
    PreviewColumn {
        CommentAppendError()
    }
}
