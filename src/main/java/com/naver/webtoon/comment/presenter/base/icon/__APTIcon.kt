/*
 * Collects icons into APTIcon.AllIcons, a list built on first read and cached in _allIcons, and
 * previews that list. AllIconsPreview lays the icons out in a wrapping FlowRow, with an 8 dp
 * spacer before the first icon and after each one.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn

/**
 * FlowRow requires the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
private fun AllIconsPreview() {
    PreviewColumn {
        FlowRow {
            Spacer(
                modifier = Modifier.size(8.dp)
            )
            // With Color.Unspecified as the tint, each vector is drawn in its own path colours
            // instead of being recoloured.
            APTIcon.AllIcons.forEach { icon ->
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
            }
        }
    }
}

val APTIcon.AllIcons: List<ImageVector>
    get() {
        if (_allIcons != null) {
            return _allIcons!!
        }
        // Reading this list reads each named property, so ReplyMark and the others are built and
        // cached here if they were not already. An icon appears in AllIconsPreview only if it is
        // named in this list.
        _allIcons = listOf(
            getDislikeIcon,
            Like,
            More,
            ReplyMark,
            Glyph,
            AppendRefreshOn,
        )
        return _allIcons!!
    }

// Built on first access and reused afterwards.
private var _allIcons: List<ImageVector>? = null
