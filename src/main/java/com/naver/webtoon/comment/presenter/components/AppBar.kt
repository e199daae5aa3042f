/*
 * Builds the top bar for a comment list in two variants that share one layout. Appbar and
 * CutCommentAppBar turn enum settings for the close icon, content color and title alignment into
 * painters and colors. They pass these to AppBarLayout together with their own trailing controls.
 * AppBarLayout places the back button, the title and the trailing row in a ConstraintLayout, and
 * it measures the trailing row at runtime to bound the title. Title merges its texts into one
 * accessibility node, and the two previews render each variant inside PreviewColumn.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.model.AppBarCloseIconType
import com.naver.webtoon.comment.model.AppBarContentColor
import com.naver.webtoon.comment.model.AppBarTitleAlign
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * Top bar with a caller-supplied title and two 32dp trailing controls, a clean-bot toggle and a
 * refresh button. Every visual choice arrives as an enum or a nullable color and is resolved here,
 * so callers never pass painters or theme colors directly.
 */
@Composable
internal fun Appbar(
    title: String,
    commentCount: ViewCount,
    isCleanBotOn: Boolean,
    backgroundColor: Color? = null,
    titleColor: AppBarContentColor = AppBarContentColor.DEFAULT,
    align: AppBarTitleAlign = AppBarTitleAlign.START,
    closeIconType: AppBarCloseIconType = AppBarCloseIconType.ARROW,
    onBackClick: () -> Unit = {},
    onCleanBotToggle: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // A null background falls back to the theme's default background, so only an explicit color
    // overrides it.
    val resolvedBackground = backgroundColor ?: AppPlatformTheme.colors.background.default
    // NONE yields a null painter, which makes AppBarLayout skip composing the back button
    // entirely.
    val backIcon: Painter? = when (closeIconType) {
        AppBarCloseIconType.ARROW -> painterResource(R.drawable.commentsdk_ic_arrow_left)
        AppBarCloseIconType.X_MARK -> painterResource(R.drawable.commentsdk_ic_close)
        AppBarCloseIconType.NONE -> null
    }
    // The resolved color is reused for the title, the back icon and the refresh icon, so all
    // foreground content shares one color.
    val resolvedTitleColor: Color = when (titleColor) {
        AppBarContentColor.WHITE -> AppPlatformTheme.colors.foreground.static.white
        AppBarContentColor.BLACK -> AppPlatformTheme.colors.foreground.static.black
        AppBarContentColor.DEFAULT -> AppPlatformTheme.colors.foreground.primary
    }
    // Only CENTER changes the layout; any other value keeps the title start-aligned.
    val centerAlign = align == AppBarTitleAlign.CENTER
    AppBarLayout(
        title = title,
        commentCount = commentCount,
        backgroundColor = resolvedBackground,
        centered = centerAlign,
        titleColor = resolvedTitleColor,
        back = backIcon,
        onBackClick = onBackClick
    ) {
        // Chooses the clean-bot image set. WHITE and BLACK force it, while DEFAULT follows the
        // system dark setting, so a dark system theme gets the white images.
        val whiteTheme = when (titleColor) {
            AppBarContentColor.WHITE -> true
            AppBarContentColor.BLACK -> false
            AppBarContentColor.DEFAULT -> isSystemInDarkTheme()
        }
        CleanBotButton(
            isCleanBotOn = isCleanBotOn,
            onClick = onCleanBotToggle,
            modifier = Modifier
                .size(32.dp),
            isWhiteTheme = whiteTheme
        )
        Spacer(Modifier.width(8.dp))
        RefreshButton(
            onClick = onRefresh,
            modifier = Modifier.size(32.dp),
            contentColor = resolvedTitleColor
        )
    }
}

/**
 * Follows the same resolution steps as Appbar, but the title comes from a fixed string resource.
 * The trailing row gets circled buttons plus a pill-shaped text button that calls
 * onNavigateToPageDetail.
 */
@Composable
internal fun CutCommentAppBar(
    commentCount: ViewCount,
    isCleanBotOn: Boolean,
    backgroundColor: Color? = null,
    titleColor: AppBarContentColor = AppBarContentColor.DEFAULT,
    align: AppBarTitleAlign = AppBarTitleAlign.START,
    closeIconType: AppBarCloseIconType = AppBarCloseIconType.ARROW,
    onBackClick: () -> Unit = {},
    onCleanBotToggle: () -> Unit = {},
    onNavigateToPageDetail: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    val resolvedBackground = backgroundColor ?: AppPlatformTheme.colors.background.default
    val backIcon: Painter? = when (closeIconType) {
        AppBarCloseIconType.ARROW -> painterResource(R.drawable.commentsdk_ic_arrow_left)
        AppBarCloseIconType.X_MARK -> painterResource(R.drawable.commentsdk_ic_close)
        AppBarCloseIconType.NONE -> null
    }
    val resolvedTitleColor: Color = when (titleColor) {
        AppBarContentColor.WHITE -> AppPlatformTheme.colors.foreground.static.white
        AppBarContentColor.BLACK -> AppPlatformTheme.colors.foreground.static.black
        AppBarContentColor.DEFAULT -> AppPlatformTheme.colors.foreground.primary
    }
    val centerAlign = align == AppBarTitleAlign.CENTER
    AppBarLayout(
        title = stringResource(R.string.commentsdk_comment),
        commentCount = commentCount,
        backgroundColor = resolvedBackground,
        centered = centerAlign,
        titleColor = resolvedTitleColor,
        back = backIcon,
        onBackClick = onBackClick
    ) {
        val whiteTheme = when (titleColor) {
            AppBarContentColor.WHITE -> true
            AppBarContentColor.BLACK -> false
            AppBarContentColor.DEFAULT -> isSystemInDarkTheme()
        }
        // Modifier order builds the ring. The outer size is 36dp, the 2.7dp inset on each side
        // leaves a 30.6dp circle for the 1dp border, and 3.5dp more on each side leaves 23.6dp for
        // the image.
        CleanBotButton(
            isCleanBotOn = isCleanBotOn,
            onClick = onCleanBotToggle,
            modifier = Modifier.size(36.dp)
                .padding(2.7.dp)
                .border(
                    1.dp,
                    color = AppPlatformTheme.colors.line.primary,
                    shape = CircleShape
                )
                .padding(3.5.dp),
            isWhiteTheme = whiteTheme
        )
        Spacer(Modifier.width(4.dp))
        // clickable comes before border and padding, so the tap target covers the whole pill
        // including its 15dp by 8dp padding. Role.Button lets accessibility services announce it
        // as a button.
        Text(
            text = stringResource(R.string.commentsdk_cut_app_bar_navigate_all_comment),
            modifier = Modifier.clickable(role = Role.Button) {
                onNavigateToPageDetail()
            }.border(
                1.dp,
                color = AppPlatformTheme.colors.line.primary,
                shape = CircleShape
            ).padding(horizontal = 15.dp, vertical = 8.dp),
            color = resolvedTitleColor,
            style = AppPlatformTheme.typography.bodySm700
        )
        Spacer(Modifier.width(4.dp))
        // Uses the same 36dp ring as the clean-bot button, but the 7dp inner padding leaves 30.6 −
        // 14 = 16.6dp for the refresh icon.
        RefreshButton(
            onClick = onRefresh,
            modifier = Modifier
                .size(36.dp)
                .padding(2.7.dp)
                .border(
                    1.dp,
                    color = AppPlatformTheme.colors.line.primary,
                    shape = CircleShape
                )
                .padding(7.dp),
            contentColor = resolvedTitleColor
        )
    }
}

/**
 * Shared frame for both bars: an optional back button at the start, the title in the middle and
 * caller content in a Row pinned to the end. The trailing row's measured width feeds back into the
 * title's constraints.
 */
@Composable
private fun AppBarLayout(
    title: String,
    commentCount: ViewCount,
    backgroundColor: Color = AppPlatformTheme.colors.background.static.black,
    centered: Boolean = false,
    titleColor: Color = AppPlatformTheme.colors.foreground.static.white,
    back: Painter? = null,
    onBackClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
) {
    // defaultMinSize comes after statusBarsPadding, so the bar content gets at least 44dp below
    // the status bar inset.
    ConstraintLayout(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .statusBarsPadding()
            .defaultMinSize(minHeight = 44.dp),
    ) {
        // rightRef is always constrained, while backRef is constrained only when a back painter is
        // supplied.
        val (backRef, titleRef, rightRef) = createRefs()
        val density = LocalDensity.current
        // Measured width of the trailing content; the title is laid out against it
        var contentWidth by remember { mutableStateOf(60.dp) }
        // The guideline sits contentWidth from the end. The 60dp start value is used until the
        // trailing row first reports its size; that state write then recomposes the layout with
        // the measured width.
        val contentGuideline = createGuidelineFromEnd(contentWidth)
        if (back != null) {
            BackButton(
                onClick = onBackClick,
                modifier = Modifier.constrainAs(backRef) {
                    start.linkTo(parent.start)
                },
                painter = back,
                color = titleColor
            )
        }
        // fillToConstraints makes the box exactly as wide as the span between its start and end
        // links. The title can then be centered or start-aligned within that span and ellipsized
        // when it overflows.
        Box(
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(backRef.end)
                // In centered mode the end links to the guideline instead of rightRef.start. Once
                // contentWidth is measured, both mark the trailing row's outer start edge.
                end.linkTo(if (centered) contentGuideline else rightRef.start)
                width = Dimension.fillToConstraints
            }
        ) {
            Title(
                title = title,
                commentCount = commentCount,
                modifier = when (centered) {
                    true -> Modifier.align(Alignment.Center)
                    false -> Modifier.align(Alignment.CenterStart)
                },
                color = titleColor
            )
        }
        // onSizeChanged comes before padding in the chain, so the reported width includes the 12dp
        // start and 8dp end padding. For example, Appbar's two 32dp buttons and 8dp spacer give 72
        // + 20 = 92dp.
        Row(
            modifier = Modifier
                .onSizeChanged { contentWidth = with(density) { it.width.toDp() } }
                .constrainAs(rightRef) {
                    end.linkTo(parent.end)
                }
                .padding(start = 12.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // content runs in RowScope, so callers can use Row-only modifiers, and their items are
            // vertically centered.
            content()
        }
    }
}

@Composable
private fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.commentsdk_ic_arrow_left),
    color: Color = AppPlatformTheme.colors.foreground.static.white,
) {
    // The 40 by 44dp size matches the bar's 44dp minimum height. The color is passed as the
    // IconButton content color, which the Icon uses as its tint.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(40.dp, 44.dp),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = color
        )
    ) {
        Icon(
            painter = painter,
            contentDescription = "\ub313\uae00 \ubaa9\ub85d \ub2eb\uae30"
        )
    }
}

@Composable
private fun Title(
    title: String,
    commentCount: ViewCount,
    modifier: Modifier = Modifier,
    color: Color = AppPlatformTheme.colors.foreground.static.white,
) {
    // mergeDescendants with a custom description makes the row a single accessibility node. It
    // reads the title, a space, the raw count value and a fixed suffix, even when the visible
    // count is hidden. The child texts clear their own semantics so nothing is announced twice.
    Row(
        modifier = modifier
            .padding(top = 13.dp, bottom = 13.dp)
            .semantics(mergeDescendants = true) {
                contentDescription = title + " " + commentCount.value + "\uac1c"
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets the title shrink to leave room for the count and ellipsize
        // on one line, without stretching when the title is short. alignBy(LastBaseline) keeps
        // both texts on one baseline.
        Text(
            text = title,
            modifier = Modifier
                .alignBy(LastBaseline)
                .weight(1f, fill = false)
                .clearAndSetSemantics {},
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppPlatformTheme.typography.titleSm100,
        )
        // The count text appears only for positive values, so a count of zero or less shows the
        // title alone. The visible text uses toViewString, while the spoken description uses the
        // raw value.
        if (commentCount.value > 0L) {
            Text(
                text = stringResource(
                    R.string.commentsdk_appbar_comment_count,
                    commentCount.toViewString()
                ),
                modifier = Modifier
                    .alignBy(LastBaseline)
                    .padding(start = 4.dp)
                    .clearAndSetSemantics {},
                color = color,
                style = AppPlatformTheme.typography.titleSm100
            )
        }
    }
}

@Composable
private fun CleanBotButton(
    isCleanBotOn: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isWhiteTheme: Boolean = true,
) {
    // The caller's modifier sets the size and any ring around the button.
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // This is a four-way choice: the white-theme flag picks the white or black image set, and
        // isCleanBotOn picks the on or off image within that set.
        Image(
            painter = when {
                isWhiteTheme && isCleanBotOn -> painterResource(R.drawable.commentsdk_img_cleanbot_on_white)
                isWhiteTheme && !isCleanBotOn -> painterResource(R.drawable.commentsdk_img_cleanbot_off_white)
                !isWhiteTheme && isCleanBotOn -> painterResource(R.drawable.commentsdk_img_cleanbot_on_black)
                else -> painterResource(R.drawable.commentsdk_img_cleanbot_off_black)
            },
            contentDescription = "\ud074\ub9b0\ubd07"
        )
    }
}

@Composable
private fun RefreshButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = AppPlatformTheme.colors.foreground.static.white,
) {
    // The caller's contentColor reaches the icon through the IconButton colors, so the refresh
    // icon matches the title color.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = contentColor
        )
    ) {
        Icon(
            painter = painterResource(R.drawable.commentsdk_ic_refresh),
            contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun AppbarPreview() {
    // Previews Appbar over an explicit black color resource with a five-digit count, which
    // exercises the visible count text.
    PreviewColumn {
        Appbar(
            title = "댓글",
            commentCount = ViewCount(12120L),
            isCleanBotOn = true,
            backgroundColor = colorResource(R.color.cs_black),
            onBackClick = {}
        )
    }
}

@Preview
@Composable
private fun CutToonCommentAppBarPreview() {
    // Previews the cut variant with theme defaults and no-op callbacks for every action.
    PreviewColumn {
        CutCommentAppBar(
            commentCount = ViewCount(12120L),
            isCleanBotOn = true,
            onBackClick = {},
            onNavigateToPageDetail = {},
            onCleanBotToggle = {},
            onRefresh = {},
        )
    }
}
