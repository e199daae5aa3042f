/*
 * Renders a full-width modal dialog with a thumbnail image, a close button over its top-right
 * corner and an outlined text button beneath it. Everything comes from a
 * ToonThumbnailDialogUiModel: show decides whether anything is composed, the painter fills the
 * image, and two callbacks carry user actions out. No state is kept here, so the dialog only
 * closes when the caller answers onDismissRequest with a model whose show is false.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun ToonThumbnailDialog(
    uiModel: ToonThumbnailDialogUiModel,
) {
    // Returning before Dialog drops it from composition, so a dialog already on screen closes on
    // the next recomposition after show turns false.
    if (!uiModel.show) {
        return
    }

    // With the platform default width turned off, the window can span the screen, so the 36dp
    // horizontal padding below sets the side margins.
    Dialog(
        onDismissRequest = uiModel.onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Height is capped at 540dp, and the dimmed background shows wherever the painter
                // does not cover the image bounds.
                Image(
                    painter = uiModel.thumbnailPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 540.dp)
                        .background(AppPlatformTheme.colors.background.dimmed.`80`),
                )

                // The close button shares onDismissRequest with back presses and outside taps, and
                // TopEnd alignment lays it over the image's corner.
                IconButton(
                    onClick = { uiModel.onDismissRequest() },
                    modifier = Modifier
                        .padding(
                            top = 10.dp,
                            end = 10.dp,
                        )
                        .size(32.dp)
                        .align(Alignment.TopEnd),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                        )
                    },
                )
            }

            // Modifier order matters: the 20dp top gap lies outside the clickable area, while the
            // border and its 16dp by 12dp inner padding lie inside it, so the whole outlined box
            // can be tapped.
            Text(
                text = stringResource(R.string.commentsdk_thumbnail_dialog_navigate_cut),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .clickable(onClick = uiModel.onClickNavigateCut)
                    .border(
                        width = 1.dp,
                        color = AppPlatformTheme.colors.foreground.static.white,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                color = AppPlatformTheme.colors.foreground.static.white,
                style = AppPlatformTheme.typography.titleXs100,
            )
        }
    }
}

@Composable
private fun ThumbnailDialogPreview() = PreviewColumn {
    // Uses the model defaults: a black painter and callbacks that do nothing.
    ToonThumbnailDialog(
        uiModel = ToonThumbnailDialogUiModel(show = true),
    )
}
