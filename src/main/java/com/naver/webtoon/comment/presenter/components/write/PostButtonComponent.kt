/*
 * Draws a 32dp send-icon button whose icon color follows its enabled state: the accent color when
 * enabled, the disabled color otherwise. When enabled is false, IconButton does not call onClick.
 */
package com.naver.webtoon.comment.presenter.components.write

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun PostButtonComponent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = AppPlatformTheme.colors.foreground.accent.primary,
            disabledContentColor = AppPlatformTheme.colors.foreground.disabled.primary,
        ),
    ) {
        // The tint reads LocalContentColor, which IconButton provides from the colors above. The
        // icon therefore switches between accent and disabled color with no extra state here.
        Icon(
            painter = painterResource(id = R.drawable.ic_24_send),
            tint = LocalContentColor.current,
            contentDescription = "",
        )
    }
}

@Composable
@Preview
private fun PostButtonPreview() {
    // Previews the enabled default state only.
    PreviewColumn {
        PostButtonComponent(
            onClick = {},
        )
    }
}
