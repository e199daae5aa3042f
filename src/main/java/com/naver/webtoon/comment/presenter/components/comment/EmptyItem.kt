/*
 * Shows caller-supplied text centred inside a Box whose size comes entirely from the caller's
 * modifier, in the theme's secondary foreground colour; the preview uses it for an empty comment
 * list.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.naver.webtoon.comment.presenter.base.preview.ItemPreview
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun EmptyItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Center alignment only has a visible effect when the modifier gives the Box more room than
    // the text; otherwise the Box wraps the text.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // TextAlign.Center keeps each wrapped line centred, which Box alignment alone would not
        // do.
        Text(
            text = text,
            color = AppPlatformTheme.colors.foreground.secondary,
            style = AppPlatformTheme.typography.bodySm700,
            textAlign = TextAlign.Center
        )
    }
}

@ItemPreview
@Composable
private fun EmptyItemPreview() {
    // Preview passes no modifier, so the Box just wraps the text.
    PreviewColumn {
        EmptyItem(
            text = "댓글이 없어요."
        )
    }
}
