/*
 * Compose pieces for one comment row: the comment body with an optional inline pick or best badge
 * and cut thumbnail, the like, dislike and reply chips, the author line with profile image,
 * creator and owner icons and a fan badge, and an app-update notice. Badge icons go inside Text
 * through appendInlineContent ids, and each id must match a key in the inlineContent map passed to
 * the same Text. The public composables keep no comment state; callers pass flags and click
 * lambdas, and these only pick colors, icons and strings from them. Counts are shown through
 * toViewString and dates through toDateString, and each private Preview renders sample cases.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.naver.webtoon.comment.domain.entity.BadgeId
import com.naver.webtoon.comment.domain.entity.CreatorType
import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.domain.entity.WriteDate
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.clickableSingle
import com.naver.webtoon.comment.presenter.removeConsecutiveLineBreaks
import com.naver.webtoon.comment.presenter.base.icon.APTIcon
import com.naver.webtoon.comment.presenter.base.icon.Pick
import com.naver.webtoon.comment.presenter.base.icon.getCreatorIcon
import com.naver.webtoon.comment.presenter.base.icon.getDislikeIcon
import com.naver.webtoon.comment.presenter.base.icon.KwWebtoonOwner
import com.naver.webtoon.comment.presenter.base.icon.Like
import com.naver.webtoon.comment.presenter.base.icon.Profile
import com.naver.webtoon.comment.presenter.base.icon.More
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.components.toViewString
import com.naver.webtoon.comment.presenter.components.comment.CommentItemUiModel.FanScore
import java.time.LocalDateTime

/**
 * Lays out the body text with an optional thumbnail at its right, then an optional one-line cut
 * reply text, then the update notice. The three badge flags share one inline slot and are ranked:
 * pick wins over new best, which wins over the default best badge, so showPickBadge and
 * showNewBestBadge both true draws only PickTag.
 */
@Composable
fun Content(
    body: String,
    modifier: Modifier = Modifier,
    showDefaultBestBadge: Boolean = false,
    showNewBestBadge: Boolean = false,
    showPickBadge: Boolean = false,
    cutReplyContent: String? = null,
    cutThumbnailUrl: String? = null,
    onCutThumbnailClick: (() -> Unit)? = null,
    showNeedAppUpdate: Boolean = false,
    onNeedUpdateViewClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            // weight(1f) gives the text the width left over, so the thumbnail keeps its fixed size
            // at the row's end.
            Text(
                text = buildAnnotatedString {
                    // The id and trailing space are added when any badge flag is set, and the when
                    // below then supplies the map entry, so both conditions must cover the same
                    // three flags.
                    if (showPickBadge || showDefaultBestBadge || showNewBestBadge) {
                        appendInlineContent(id = "prefixIconId", alternateText = "[icon]")
                        append(" ")
                    }
                    append(body.removeConsecutiveLineBreaks())
                },
                modifier = Modifier.weight(1f),
                color = AppPlatformTheme.colors.foreground.primary,
                style = AppPlatformTheme.typography.bodySm700,
                inlineContent =
                    when {
                        // Each badge has its own placeholder size in sp, so it scales with the
                        // font size: 34 by 15.5 for pick, 61 by 17 for new best, 37 by 17 for
                        // best.
                        showPickBadge -> {
                            mapOf("prefixIconId" to InlineTextContent(
                                Placeholder(34.sp, 15.5.sp, PlaceholderVerticalAlign.Center)
                            ) {
                                PickTag()
                            }
                            )
                        }
                        showNewBestBadge -> {
                            mapOf("prefixIconId" to InlineTextContent(
                                Placeholder(61.sp, 17.sp, PlaceholderVerticalAlign.Center)
                            ) {
                                NewBestTag()
                            }
                            )
                        }
                        showDefaultBestBadge -> {
                            mapOf("prefixIconId" to InlineTextContent(
                                Placeholder(37.sp, 17.sp, PlaceholderVerticalAlign.Center)
                            ) {
                                DefaultBestTag()
                            }
                            )
                        }
                        else -> emptyMap()
                    }
            )
            // The thumbnail appears only for a non-null URL; its click lambda may still be null.
            cutThumbnailUrl?.let {
                CutThumbnail(cutThumbnailUrl, onCutThumbnailClick)
            }
        }
        // A reply text that is null or blank draws nothing; otherwise it is cut to one line with
        // an ellipsis in the tertiary color.
        cutReplyContent?.let {contentText ->
            if (contentText.isNotBlank()) {
                Text(
                    text = contentText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppPlatformTheme.colors.foreground.tertiary,
                    style = AppPlatformTheme.typography.captionMd200,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The notice always gets a handler; with a null onNeedUpdateViewClick a tap on the link
        // does nothing.
        if (showNeedAppUpdate) {
            NeedUpdateView(
                Modifier.padding(top = 4.dp),
                { onNeedUpdateViewClick?.invoke() }
            )
        }
    }
}

/**
 * Covers plain, two-line, thumbnail, each badge on its own, and the update notice.
 */
@Preview
@Composable
private fun ContentPreview() {
    PreviewColumn(verticalSpacing = 10.dp) {
        Content("내용 입니다.")
        Content("내용 입니다.\n두번째 줄 내용 입니다.")
        Content("내용 입니다.", cutThumbnailUrl = "https://images.example/thumbnail.png")
        Content("내용 입니다.", showDefaultBestBadge = true)
        Content("내용 입니다.", showNewBestBadge = true)
        Content("내용 입니다.", showPickBadge = true)
        Content("내용 입니다.", showNeedAppUpdate = true)
    }
}

/**
 * Shared chip for like and dislike: a 12sp inline icon, a space and the formatted count, inside a
 * 0.5dp bordered clickable text. showBorder only changes colors here; the border is drawn in every
 * case. Text and icon colors follow different rules: showBorder true and isEnable false gives
 * primary text with a disabled icon, showBorder false gives both disabled, and only showBorder
 * with isEnable gives both the accent color.
 */
@Composable
private fun ReactionButton(
    count: ViewCount,
    icon: ImageVector,
    isEnable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    name: String? = null,
    showBorder: Boolean = true,
) {
    val text = count.toViewString()

    val formattedText = buildAnnotatedString {
        // Placing the icon inside the text keeps it on the same baseline and wrap as the count;
        // the id must match the inlineContent key below.
        appendInlineContent(id = "prefixIconId", alternateText = "[icon]")
        append(" ")
        append(text)
    }
    // The click modifier comes first so the border and padding are inside the tap area, and
    // clickableSingle is given a debounce interval of 300.
    Text(
        text = formattedText,
        modifier = modifier
            .clickableSingle(
                role = Role.Button,
                debounceInterval = 300L,
                onClick = onClick
            )
            .defaultMinSize(minHeight = 26.dp)
            .border(0.5.dp,
                AppPlatformTheme.colors.line.secondary,
                RoundedCornerShape(2.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .semantics(mergeDescendants = false) {
                // With mergeDescendants false the role and optional description go on this node
                // only; a name of 좋아요 gives the description 좋아요 버튼.
                role = Role.Button
                name?.let { contentDescription = "$it 버튼" }
            },
        color = when {
            // A missing border overrides isEnable for the text color.
            !showBorder -> AppPlatformTheme.colors.foreground.disabled.primary
            isEnable -> AppPlatformTheme.colors.foreground.accent.primary
            else -> AppPlatformTheme.colors.foreground.primary
        },
        inlineContent = mapOf(
            "prefixIconId" to InlineTextContent(
                Placeholder(12.sp, 12.sp, PlaceholderVerticalAlign.Center)
            ) {
                // The tint has no primary case: it is accent when bordered and enabled, disabled
                // otherwise.
                val foregroundColor = if (showBorder && isEnable) {
                    AppPlatformTheme.colors.foreground.accent.primary
                } else {
                    AppPlatformTheme.colors.foreground.disabled.primary
                }
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    tint = foregroundColor,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        ),
        style = AppPlatformTheme.typography.captionLg200
    )
}

/**
 * Pairs of enabled and disabled chips for zero and non-zero counts.
 */
@Preview
@Composable
private fun ReactionButtonPreview() {
    PreviewColumn(verticalSpacing = 10.dp) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            ReactionButton(count = ViewCount(0), icon = APTIcon.Like,  name = "좋아요", isEnable = true, onClick = {},)
            ReactionButton(count = ViewCount(0), icon = APTIcon.Like,  name = "좋아요", isEnable = false, onClick = {},)
            ReactionButton(count = ViewCount(123), icon = APTIcon.Like,  name = "좋아요", isEnable = true, onClick = {},)
            ReactionButton(count = ViewCount(123), icon = APTIcon.Like,  name = "좋아요", isEnable = false, onClick = {},)
            ReactionButton(count = ViewCount(0), icon = APTIcon.Like,  name = "좋아요", isEnable = true, onClick = {},)
            ReactionButton(count = ViewCount(0), icon = APTIcon.Like,  name = "좋아요", isEnable = false, onClick = {},)
        }
    }
}

/**
 * Stacks creator avatars from the right edge: the Box aligns every image to CenterEnd and image n
 * is pushed left by n times 10dp of end padding. Each image is 20dp wide (18dp plus 1dp padding on
 * each side), so neighbours overlap by half and later URLs are drawn over earlier ones; three URLs
 * span 40dp. Each image shows the Profile vector while loading and on error.
 */
@Composable
fun CreatorReaction(
    urls: List<String>,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // One painter per entry, kept by its position in the loop.
        urls.forEachIndexed { index, profileUrl ->
            val painter = rememberAsyncImagePainter(
                model = profileUrl,
                placeholder = rememberVectorPainter(APTIcon.Profile),
                error = rememberVectorPainter(APTIcon.Profile),
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .then(if (index > 0) Modifier.padding(end = (index * 10).dp) else Modifier)
                    .background(AppPlatformTheme.colors.background.container_1, RoundedCornerShape(50))
                    .padding(1.dp)
                    .size(18.dp)
                    .border(1.dp, AppPlatformTheme.colors.line.primary, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50)),
            )
        }
    }
}

/**
 * One, two and three stacked avatars.
 */
@Preview
@Composable
private fun CreatorReactionPreview() {
    PreviewColumn {
        CreatorReaction(listOf(""))
        CreatorReaction(listOf("", ""))
        CreatorReaction(listOf("", "", ""))
    }
}

/**
 * ReactionButton with the Like icon and the accessibility name 좋아요.
 */
@Composable
fun LikeButton(
    count: ViewCount,
    isEnable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
) {
    ReactionButton(
        count = count,
        icon = APTIcon.Like,
        isEnable = isEnable,
        modifier = modifier,
        name = "좋아요",
        showBorder = showBorder,
        onClick = onClick,
    )
}

/**
 * ReactionButton with the getDislikeIcon vector and the accessibility name 싫어요.
 */
@Composable
fun DislikeButton(
    count: ViewCount,
    isEnable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
) {
    ReactionButton(
        count = count,
        icon = APTIcon.getDislikeIcon,
        isEnable = isEnable,
        modifier = modifier,
        name = "싫어요",
        showBorder = showBorder,
        onClick = onClick
    )
}


/**
 * Both the button and its icon are 24dp, and the icon tint comes from the secondary foreground
 * color through the button colors.
 */
@Composable
fun MoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(24.dp),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = AppPlatformTheme.colors.foreground.secondary,
        ),
    ) {
        Icon(
            imageVector = APTIcon.More,
            contentDescription = "더보기",
            modifier = Modifier.size(24.dp)
        )
    }
}

@Preview
@Composable
private fun MoreButtonPreview() {
    PreviewColumn {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            MoreButton(
                onClick = {},
            )
        }
    }
}

/**
 * Centered notice in which only the part equal to the click-area string is a link. The link range
 * is found with indexOf on the full text, so the click-area resource must appear word for word
 * inside the full notice resource.
 */
@Composable
fun NeedUpdateView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
){
    val clickText = stringResource(R.string.commentsdk_comment_need_app_update_click_area)
    val fullText = stringResource(R.string.commentsdk_comment_need_app_update)

    val annotatedString = buildAnnotatedString {
        // The range is start until start plus length; e.g. a click text of length 5 found at index
        // 12 links characters 12 to 16.
        val clickStartIndex = fullText.indexOf(clickText)
        val clickEndIndex = clickStartIndex + clickText.length
        append(fullText)

        // Tapping the link calls onClick; the rest of the notice takes no taps.
        addLink(
            clickable = LinkAnnotation.Clickable(
                tag = "update",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = AppPlatformTheme.colors.foreground.accent.primary
                    )
                ),
                linkInteractionListener = {
                    onClick()
                }
            ),
            start = clickStartIndex,
            end = clickEndIndex,
        )
    }
    // then(modifier) puts the caller's modifiers, such as the 4dp top padding from Content,
    // outside the full-width background and its 16dp inner padding.
    Text(
        text = annotatedString,
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .background(AppPlatformTheme.colors.background.container_1)
            .padding(16.dp),
        color = AppPlatformTheme.colors.foreground.tertiary,
        style = AppPlatformTheme.typography.captionMd200,
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
private fun NeedUpdateViewPreview() {
    PreviewColumn {
        NeedUpdateView { }
    }
}


/**
 * Reply chip drawn like the reaction chips; enable false turns off the click and switches the text
 * to the disabled secondary color. A count above 0 fills the reply string with toViewString of the
 * count, e.g. ViewCount(123), while 0 uses the empty-state string.
 */
@Composable
fun RepliesButton(
    count: ViewCount,
    onClick: () -> Unit,
    enable: Boolean,
    modifier: Modifier = Modifier,
) {
    val text = if (count.value > 0) {
        stringResource(R.string.commentsdk_comment_reply_button, count.toViewString())
    } else {
        stringResource(R.string.commentsdk_comment_reply_button_empty)
    }

    Text(
        text = text,
        modifier = modifier
            .clickable(
                onClick = onClick,
                enabled = enable,
                role = Role.Button
            )
            .defaultMinSize(minHeight = 26.dp)
            .border(0.5.dp,
                AppPlatformTheme.colors.line.secondary,
                RoundedCornerShape(2.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
            },
        color = if (enable) { AppPlatformTheme.colors.foreground.primary } else { AppPlatformTheme.colors.foreground.disabled.secondary },
        style = AppPlatformTheme.typography.captionMd200
    )
}

/**
 * Zero and non-zero counts, each enabled and disabled.
 */
@Preview
@Composable
private fun RepliesButtonPreview() {
    PreviewColumn {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            RepliesButton(count = ViewCount(0), onClick = {}, enable = true)
            RepliesButton(count = ViewCount(0), onClick = {}, enable = false)
            RepliesButton(count = ViewCount(123), onClick = {}, enable = true)
            RepliesButton(count = ViewCount(123), onClick = {}, enable = false)
        }
    }
}

/**
 * Turns the unit from toTimeUnit into a localized string: Minutes, Hours and WithinAWeek pass
 * their value as the format argument, None passes its value to the plain date format, and any
 * other unit produces no text. It calls stringResource, so it can run only inside composition.
 */
@Composable
fun WriteDate.toDateString(): String {
    val date = toTimeUnit()
    return when(date) {
        is WriteDate.TimeUnit.JustNow -> stringResource(R.string.commentsdk_comment_date_just_now)
        is WriteDate.TimeUnit.Minutes -> stringResource(R.string.commentsdk_comment_date_minute_ago, date.value)
        is WriteDate.TimeUnit.Hours -> stringResource(R.string.commentsdk_comment_date_hours_ago, date.value)
        is WriteDate.TimeUnit.WithinAWeek -> stringResource(R.string.commentsdk_comment_date_days_ago, date.value)
        is WriteDate.TimeUnit.None -> stringResource(R.string.commentsdk_comment_date, date.value)
        else -> ""
    }
}

/**
 * Small rounded pill with the label and, when value is non-null, the score next to it, 2dp apart;
 * both texts align on their baselines and stay on one line.
 */
@Composable
private fun TrueFanBadge(label: String, value: String?, modifier: Modifier = Modifier){
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 16.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = AppPlatformTheme.colors.background.default)
            .padding(horizontal = 4.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = label,
                modifier = Modifier.alignByBaseline(),
                color = AppPlatformTheme.colors.foreground.primary,
                style = AppPlatformTheme.typography.captionXs100,
                maxLines = 1,
            )
            if (value != null) {
                Text(
                    text = value,
                    modifier = Modifier.alignByBaseline(),
                    color = AppPlatformTheme.colors.foreground.primary,
                    style = AppPlatformTheme.typography.captionXs100,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Author line: optional profile image, then a row of nickname with the writer id, creator and
 * owner icons and the true-fan badge, with the relative date below. A deleted author gets the
 * deleted-user string, no link, no creator or owner icon and a null image URL; the true-fan badge
 * depends only on fanScore, not on isDeleted.
 */
@Composable
fun User(
    nickname: String,
    writerId: String,
    date: WriteDate,
    isDeleted: Boolean,
    showCreatorBadge: Boolean,
    showPageOwnerBadge: Boolean,
    profileImageUrl: String?,
    badge: BadgeUiModel?,
    fanScore: FanScore? = null,
    modifier: Modifier = Modifier,
    creatorType: CreatorType? = null,
    enableCreatorIcon: Boolean = false,
    enablePageOwnerIcon: Boolean = false,
    enableUserHomeLink: Boolean = false,
    showUserProfile: Boolean = true,
    onUserClick: (() -> Unit)? = null,
) {
    val userNickname = nickname.removeConsecutiveLineBreaks()
    // For writerId abc this gives (abc), drawn after the nickname in the secondary color.
    val userProfileId = "($writerId)"

    val deletedString = stringResource(R.string.commentsdk_comment_deleted_user)
    val writerTextStyle = AppPlatformTheme.typography.captionLg200
    val writerIdColor = AppPlatformTheme.colors.foreground.secondary

    //tf 뱃지
    val showTrueFanBadge = fanScore?.isTrueFan == true
    val trueFanBadgeLabel = stringResource(R.string.commentsdk_true_fan_badge)
    // The score text exists only for a true fan with a non-null score; FanScore(true, 10.0) shows
    // 10.0, and a true fan without a score gets a label-only badge.
    val trueFanBadgeValue = if (showTrueFanBadge && fanScore?.score != null) { fanScore.score.toString() } else { null }

    // All four conditions must hold; a creator type other than KW_WEBTOON or KW_CUTS never gets an
    // icon, whatever the flags.
    val shouldShowCreatorIcon =
        showCreatorBadge && enableCreatorIcon && (creatorType == CreatorType.KW_WEBTOON || creatorType == CreatorType.KW_CUTS ) && !isDeleted
    val shouldShowWebtoonOwnerIcon = showPageOwnerBadge && enablePageOwnerIcon && !isDeleted
    // Holds the profile image URL, or null for a deleted author; it is what UserProfile receives.
    val showUserNickname = if (isDeleted) { null } else { profileImageUrl }
    val isLinked = enableUserHomeLink && !isDeleted

    //nickname
    val annotatedString = buildAnnotatedString {
        if (isDeleted) {
            append(deletedString)
        } else {
            //닉네임
            append(userNickname)
            //유저 프로필 ID
            withStyle(style = SpanStyle(color = writerIdColor)) {
                append(userProfileId)
            }
        }
        // The link spans the whole text from 0 to length, writer id included, and underlines it;
        // isLinked is false for deleted authors, so they never get it.
        if (isLinked) {
            addLink(
                LinkAnnotation.Clickable(
                    tag = "userHome",
                    styles = TextLinkStyles(
                        style = SpanStyle(textDecoration = TextDecoration.Underline)),
                    linkInteractionListener = { onUserClick?.invoke() }),
                start = 0,
                end = length
            )
        }
    }

    val annotationIcon = buildAnnotatedString {
        if (shouldShowCreatorIcon) {
            // A non-breaking space before each icon keeps the gap from becoming a line break.
            append("\u00A0")
            appendInlineContent("creatorIcon", "[creatorIcon]")
        }
        if (shouldShowWebtoonOwnerIcon) {
            append("\u00A0")
            appendInlineContent("pageOwnerIcon", "[pageOwnerIcon]")
        }
    }
    val density = LocalDensity.current
    // icon id값은 통일되어 있지만 icon의 사이즈가 다름
    val inlineIcon = buildMap<String, InlineTextContent> {
        // The owner entry is always in the map and is drawn only when annotationIcon holds its id.
        // Its placeholder reuses the vector's default dp numbers as sp, while the image drawn is a
        // drawable resource.
        put(
            "pageOwnerIcon",
            InlineTextContent(
                Placeholder(
                    APTIcon.KwWebtoonOwner.defaultWidth.value.sp,
                    APTIcon.KwWebtoonOwner.defaultHeight.value.sp,
                    PlaceholderVerticalAlign.Center
                )
            ) {
                Image(painter = painterResource(id = R.drawable.commentsdk_ic_user_admin_lg), contentDescription = "Owner")
            }
        )

        // creatorIcon is registered only for the two types that shouldShowCreatorIcon accepts, so
        // its id never lacks an entry.
        when (creatorType) {
            CreatorType.KW_WEBTOON -> {
                put(
                    "creatorIcon",
                    InlineTextContent(
                        Placeholder(
                            APTIcon.getCreatorIcon.defaultWidth.value.sp,
                            APTIcon.getCreatorIcon.defaultHeight.value.sp,
                            PlaceholderVerticalAlign.Center
                        )
                    ) {
                        Image(painter = painterResource(id = R.drawable.commentsdk_ic_user_creator), contentDescription = "Webtoon Creator")
                    }
                )
            }
            CreatorType.KW_CUTS -> {
                // The painter is read here so its intrinsic pixel size can size the placeholder
                // through the density, e.g. 48px at density 3 and font scale 1 gives 16sp, and the
                // same painter is drawn in the slot.
                val cuttsCreatorIcon = painterResource(id = R.drawable.commentsdk_ic_beginner_lg)
                put(
                    "creatorIcon",
                    InlineTextContent(
                        Placeholder(
                            with(density) { cuttsCreatorIcon.intrinsicSize.width.toSp() },
                            with(density) { cuttsCreatorIcon.intrinsicSize.height.toSp() },
                            PlaceholderVerticalAlign.Center
                        )
                    ) {
                        Image(
                            painter = cuttsCreatorIcon,
                            contentDescription = "Cuts Creator",
                            modifier = Modifier.fillMaxHeight()
                        )
                    }
                )
            }
            else -> Unit
        }
    }

    Row(
        modifier = modifier,
    ) {
        // Passing showUserProfile false drops the image and its click target; the name row is
        // unaffected.
        if (showUserProfile) {
            UserProfile(
                profileImageUrl = showUserNickname,
                badge = badge,
                modifier = Modifier.padding(end = 4.dp),
                onUserClick = onUserClick,
            )
        }
        Column {
            // clearAndSetSemantics removes the nickname, icons and badge from the accessibility
            // tree; the date below is cleared the same way.
            Row(
                modifier = Modifier.clearAndSetSemantics { },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long nickname shrink and end in an ellipsis
                // while the icons and badge after it keep their width; a short name takes only
                // what it needs.
                Text(
                    text = annotatedString,
                    color = AppPlatformTheme.colors.foreground.primary,
                    style = writerTextStyle,
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The icon text has no weight, so it is measured at full width before the nickname
                // gets the rest.
                Text(
                    text = annotationIcon,
                    color = AppPlatformTheme.colors.foreground.primary,
                    style = writerTextStyle,
                    modifier = Modifier,
                    inlineContent = inlineIcon,
                    maxLines = 1
                )
                if (showTrueFanBadge) {
                    TrueFanBadge(
                        label = trueFanBadgeLabel,
                        value = trueFanBadgeValue,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
            Text(
                text = date.toDateString(),
                color = AppPlatformTheme.colors.foreground.secondary,
                style = AppPlatformTheme.typography.captionMd200,
                modifier = Modifier.padding(top = 2.dp).clearAndSetSemantics { },
            )
        }
    }
}

/**
 * Linked creator, deleted author with a fan score, owner with true-fan badge, owner without score,
 * and two KW_CUTS cases.
 */
@Preview
@Composable
private fun UserPreview() {
    PreviewColumn {
        User("작성자명", "사용자123 ", WriteDate(System.currentTimeMillis()),showCreatorBadge = true, isDeleted = false, showPageOwnerBadge = false, profileImageUrl = null, badge = null, creatorType = CreatorType.KW_WEBTOON, enableUserHomeLink = true, onUserClick = { })
        User("삭제된유저", "사용자123 ", WriteDate(System.currentTimeMillis()), isDeleted = true,showCreatorBadge = false, showPageOwnerBadge = false, profileImageUrl = null, badge = null, creatorType = CreatorType.KW_WEBTOON, fanScore = FanScore(false, 10.0))
        User("운영자", "사용자123 ", WriteDate(System.currentTimeMillis()), isDeleted = false, showPageOwnerBadge = true, showCreatorBadge = false, profileImageUrl = null, badge = null, creatorType = CreatorType.KW_WEBTOON, fanScore = FanScore(true, 10.0))
        User("공식작가", "사용자123 ", WriteDate(System.currentTimeMillis()), isDeleted = false, showPageOwnerBadge = true, showCreatorBadge = false, profileImageUrl = null, badge = null, creatorType = CreatorType.KW_WEBTOON, fanScore = null)
        User("공식작가", "사용자123 ", WriteDate(System.currentTimeMillis()), isDeleted = false, showPageOwnerBadge = true, showCreatorBadge = false, profileImageUrl = null, badge = null, creatorType = CreatorType.KW_CUTS)
        User("운영자", "사용자123 ", WriteDate(System.currentTimeMillis()), isDeleted = false, showPageOwnerBadge = false, showCreatorBadge = true, profileImageUrl = null, badge = null, creatorType = CreatorType.KW_CUTS)
    }
}

/**
 * 34dp round profile image with an optional badge icon at its bottom-right. A badge's
 * borderGradientColors replace the 0.5dp line border with a 1dp linear-gradient border; without a
 * badge the thin theme line is used. When onUserClick is given, the whole box takes taps without a
 * ripple indication.
 */
@Composable
fun UserProfile(
    profileImageUrl: String?,
    badge: BadgeUiModel?,
    modifier: Modifier = Modifier,
    onUserClick: (() -> Unit)? = null,
){
    val userInfoDender: List<Color>? = badge?.borderGradientColors

    Box(
        modifier = modifier
            .then(
                onUserClick?.let { click ->
                    Modifier
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = click,
                        )
                } ?: Modifier
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The bundled profile drawable is shown both while loading and on error.
        val painter = rememberAsyncImagePainter(
            model = profileImageUrl,
            placeholder = painterResource(R.drawable.commentsdk_img_comment_profile),
            error = painterResource(R.drawable.commentsdk_img_comment_profile),
        )
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 2.dp)
                .size(34.dp)
                .then(
                    if (userInfoDender != null) {
                        Modifier.border(
                            1.dp,
                            Brush.linearGradient(userInfoDender),
                            RoundedCornerShape(50)
                        )
                    } else {
                        Modifier.border(
                            0.5.dp,
                            AppPlatformTheme.colors.line.primary,
                            RoundedCornerShape(50)
                        )
                    }
                )
                .clip(RoundedCornerShape(50)),
        )
        // No badge means only the image; the border choice above already falls back to the plain
        // line.
        badge?.let {
            Image(
                painter = painterResource(it.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.BottomEnd)
                    .offset(y = 1.dp),
            )
        }
    }
}

/**
 * No badge, then two badges with the same three-color gradient.
 */
@Preview
@Composable
private fun UserProfilePreview() {
    PreviewColumn {
        UserProfile("1", badge = null)
        UserProfile("2", badge = BadgeUiModel(BadgeId.MASTERPIECE, R.drawable.commentsdk_badge_masterpiece, listOf(0x14FF00,0xFFFF00,0x1330FD).map { Color(it) }))
        UserProfile("3", badge = BadgeUiModel(BadgeId.DIAMOND, R.drawable.commentsdk_badge_diamond, listOf(0x14FF00,0xFFFF00,0x1330FD).map { Color(it) }))
    }
}

/**
 * Loads the thumbnail with a User-Agent header on the request, which is rebuilt only when
 * thumbnailUrl changes. Loading and failure both show a solid background color. The 8dp start
 * padding lies outside the click area, so only the 45dp square takes taps, and a null onClick
 * makes the tap do nothing.
 */
@Composable
private fun CutThumbnail(thumbnailUrl: String, onClick: (() -> Unit)? = null) {
    val context = LocalContext.current
    val request = remember(thumbnailUrl) {
        ImageRequest.Builder(context)
            .data(thumbnailUrl)
            .addHeader("User-Agent", "Mozilla/5.0")
            .build()
    }
    val painter = rememberAsyncImagePainter(
        model = request,
        placeholder = ColorPainter(AppPlatformTheme.colors.background.default),
        error = ColorPainter(AppPlatformTheme.colors.background.default),
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 8.dp)
            .clickable(onClick = { onClick?.invoke() })
            .size(45.dp)
            .border(1.dp, AppPlatformTheme.colors.line.alpha_10, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp)),
    )
}

/**
 * Badge drawn in front of a picked comment's body; its 34x16 vector fills the inline placeholder.
 */
@Composable
private fun PickTag() {
    Image(
        imageVector = APTIcon.Pick,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Badge drawn in front of a new best comment's body.
 */
@Composable
private fun NewBestTag() {
    // fillMaxWidth stretches the image to the 61sp wide placeholder that Content reserves for new
    // best.
    Image(
        painter = painterResource(R.drawable.commentsdk_img_new_best),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Badge drawn in front of a best comment's body.
 */
@Composable
private fun DefaultBestTag() {
    // The width here comes from the 37sp placeholder Content reserves for the best badge.
    Image(
        painter = painterResource(R.drawable.commentsdk_img_best),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}
