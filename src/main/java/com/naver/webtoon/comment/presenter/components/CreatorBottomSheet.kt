/*
 * Renders a modal bottom sheet that lists comment creators, each as a clickable row with a round
 * profile image, a one-line nickname and an optional type badge. CreatorBottomSheet shows nothing
 * until uiModel.show is true. It then turns each CreatorEntity into a
 * CreatorBottomSheetItemUiModel, choosing a single creator type for the badge and binding the
 * shared onItemClick to that entity. CreatorBottomSheetContent stacks the rows in a lazy column,
 * and CreatorItem draws one row.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import coil.compose.rememberAsyncImagePainter
import com.naver.webtoon.comment.domain.entity.CreatorEntity
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.getCreatorIcon
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.setEdgeToEdge
import com.naver.webtoon.comment.presenter.ui.uiOptions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreatorBottomSheet(uiModel: CreatorBottomSheetUiModel) {
    // The sheet leaves composition as soon as show turns false, so hiding it is driven by the
    // model; onDismissRequest only reports the user's dismiss gesture.
    if (uiModel.show) {
        ModalBottomSheet(
            onDismissRequest = uiModel.onDismissRequest,
            containerColor = AppPlatformTheme.colors.background.container_1,
        ) {
            val view = LocalView.current
            // Keyed on the view, so the window change runs once per view and not on every
            // recomposition; if the parent is not a dialog window, the safe cast yields null and
            // nothing happens.
            LaunchedEffect(view) {
                // Let the bottom sheet's dialog window draw edge to edge
                val dialogWindowProvider = view.parent as? DialogWindowProvider
                dialogWindowProvider?.window?.setEdgeToEdge()
            }
            // The mapping runs again on each recomposition of the sheet, so every row always
            // carries the current onItemClick and the current badge option.
            CreatorBottomSheetContent(
                items = uiModel.items.map {
                    it.toCreatorBottomSheetItemUiModel(uiModel.onItemClick)
                },
            )
        }
    }
}

@Composable
internal fun CreatorBottomSheetContent(items: List<CreatorBottomSheetItemUiModel>) {
    LazyColumn(
        modifier = Modifier.padding(bottom = 30.dp),
    ) {
        itemsIndexed(items) { index, item ->
            CreatorItem(item)
            // Dividers go only between rows; for three items, indexes 0 and 1 get one each and
            // index 2, the last, gets none.
            if (index != items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 2.dp),
                    thickness = 1.dp,
                    color = AppPlatformTheme.colors.line.secondary,
                )
            }
        }
    }
}

/**
 * Covers all three badge cases at once: KW_WEBTOON shows the creator icon, KW_CUTS shows the
 * beginner icon and GW_WEBTOON shows no badge.
 */
@Preview
@Composable
private fun CreatorBottomSheetContentPreview() {
    PreviewColumn {
        CreatorBottomSheetContent(
            items = listOf(
                CreatorBottomSheetItemUiModel(
                    nickname = "Nickname",
                    profileImageUrl = null,
                    creatorType = CreatorType.KW_WEBTOON,
                    onClick = {},
                ),
                CreatorBottomSheetItemUiModel(
                    nickname = "Nickname",
                    profileImageUrl = null,
                    creatorType = CreatorType.KW_CUTS,
                    onClick = {},
                ),
                CreatorBottomSheetItemUiModel(
                    nickname = "Nickname",
                    profileImageUrl = null,
                    creatorType = CreatorType.GW_WEBTOON,
                    onClick = {},
                ),
            ),
        )
    }
}

@Composable
internal fun CreatorItem(creator: CreatorBottomSheetItemUiModel) {
    // clickable comes before padding, so the whole padded row, not just its contents, takes the
    // tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = creator.onClick)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val url = creator.profileImageUrl
        val errorProfile = painterResource(R.drawable.commentsdk_img_profile)
        // Placeholder and error use the same default profile drawable, so a row looks the same
        // while loading and after a failed load.
        Image(
            painter = rememberAsyncImagePainter(
                model = url,
                placeholder = errorProfile,
                error = errorProfile,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .border(
                    width = 1.dp,
                    color = AppPlatformTheme.colors.line.primary,
                    shape = CircleShape,
                )
                .clip(CircleShape),
        )

        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f, fill = false),
            text = creator.nickname,
            style = AppPlatformTheme.typography.bodySm700,
            color = AppPlatformTheme.colors.foreground.tertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Only the KW_WEBTOON and KW_CUTS types get the badge; a null type shows none.
        if (creator.creatorType == CreatorType.KW_WEBTOON) {
            Image(
                imageVector = APTIcon.getCreatorIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(14.dp),
            )
        } else if (creator.creatorType == CreatorType.KW_CUTS) {
            Image(
                painter = painterResource(id = R.drawable.commentsdk_ic_beginner_lg),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(14.dp),
            )
        }
    }
}

@Preview
@Composable
private fun CreatorItemPreview() {
    PreviewColumn {
        CreatorItem(
            creator = CreatorBottomSheetItemUiModel(
                nickname = "Nickname",
                profileImageUrl = null,
                creatorType = CreatorType.KW_WEBTOON,
                onClick = {},
            ),
        )
    }
}

/**
 * The entity's creatorType is a nullable collection, and the result keeps at most one type. For
 * example, with [KW_CUTS, KW_WEBTOON] the row gets KW_CUTS when enabledCutsBadge is set and
 * KW_WEBTOON when it is not. With [KW_CUTS] alone and the option off, firstOrNull finds no match
 * and returns null, so no badge is shown. A null collection also gives null.
 */
@Composable
internal fun CreatorEntity.toCreatorBottomSheetItemUiModel(onClick: (CreatorEntity) -> Unit): CreatorBottomSheetItemUiModel {
    return CreatorBottomSheetItemUiModel(
        nickname = this.nickname,
        profileImageUrl = this.profileUrl,
        // In cutoon mode only the KW_CUTS type counts, otherwise the first non-KW_CUTS type
        creatorType = this.creatorType?.firstOrNull {
            if (uiOptions.enabledCutsBadge) {
                it == CreatorType.KW_CUTS
            } else {
                it != CreatorType.KW_CUTS
            }
        },
        onClick = {
            onClick(this)
        },
    )
}
