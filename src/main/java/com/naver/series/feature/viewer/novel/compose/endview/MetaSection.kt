/*
 * Renders the meta part of a novel viewer's end view: title and author, star score, comment
 * preview, a next-episode or no-more-episodes card, and an optional related-info banner, all in
 * one padded column. MetaSection reads one EndViewSectionUiState.MetaSection and passes plain
 * values and lambdas down to private section composables, so no child holds the whole state. Every
 * user action goes back out through EndViewCallbacks, usually with the section's integration log
 * list attached. The isOnline flag picks between two layouts: online shows the star score and the
 * next-volume or no-more card, offline shows a retry row and a generic next-episode card. The
 * private factory functions at the end build sample states and volumes for previews.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.BannerType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.domain.model.viewer.ViewerVolume
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.component.EndViewStarScoreButton
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.compose.endview.components.EndViewCard
import com.naver.series.feature.viewer.novel.compose.endview.components.throttleClick

/**
 * Top-level entry for the section. The order of the children in the column is the visual order,
 * and the offline retry block sits between the comments and the next-episode spacer.
 * volumeUnitName may be null; a string resource then supplies the unit word used in the offline
 * next-episode text.
 */
@Composable
fun MetaSection(
    section: EndViewSectionUiState.MetaSection,
    volumeUnitName: String? = null,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // The context is read here, during composition, because the offline next-episode click needs
    // it later to show a toast. A click lambda cannot read a CompositionLocal itself.
    val context = LocalContext.current
    // A caller's unit name always wins over the resource fallback, even if it is an empty string.
    val unitName = volumeUnitName ?: stringResource(R.string.volume_unit_name_episode)

    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        // 1. 작품 제목 및 작가 명
        TitleInfo(
            title = section.title,
            authorName = section.displayAuthorName,
            contentsNo = section.contentsNo,
            logList = section.integrationLogList,
            isLastVolume = section.isLastVolume,
            onClickTitle = callbacks.onClickTitle,
            onClickAuthor = callbacks.onClickAuthor,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // 2. 별점
        if (section.isOnline) {
            // Shown only when online. When curVolume is null the click lambda does nothing, so the
            // button is visible but inert.
            StarScoreSection(
                starScore = section.starScoreAverage,
                isJoined = section.joinStarScore,
                onClickStarScore = {
                    section.curVolume?.let {
                        // The volume number comes from curVolume, not from nextVolume. The score
                        // is about the episode just read.
                        callbacks.onClickStarScore(section.contentsNo, it.volumeNo, section.integrationLogList)
                    }
                },
            )
        }

        // 3. 댓글
        CommentSection(
            commentCount = section.commentCount,
            previewComment = section.previewCommentUiState,
            isShowCommentPreview = section.showCommentPreview,
            isOnline = section.isOnline,
            onClickComment = {
                callbacks.onClickComment(
                    section.contentsNo,
                    section.curVolume?.volumeNo,
                    section.serviceType,
                    section.curVolume?.displayVolumeName,
                    section.curVolume?.subtitle,
                    section.integrationLogList,
                    it
                )
            },
        )
        // 네트워크 에러 시 재시도 버튼 및 다음 화 이동 버튼 표시
        if (!section.isOnline) {
            // The offline card is always clickable. If nextVolume exists it navigates just as the
            // online card does. If not, the click falls through the elvis to a network-error
            // toast.
            NetworkErrorSection(
                volumeUnitName = unitName,
                onClickReloadNetwork = callbacks.onClickReloadNetwork,
                onClickNextVolume = {
                    section.nextVolume?.let {
                      // The elvis branch runs only when nextVolume is null. It does not run when
                      // onClickNextVolume returns, because let's result there is Unit, which is
                      // non-null.
                      callbacks.onClickNextVolume(it.toMetaVolume(), section.integrationLogList)
                    } ?: context.showNetworkErrorToast()
                },
            )
        }

        // 4. 다음 화 이동 버튼
        Spacer(modifier = Modifier.height(15.dp))
        // Online only. A non-null nextVolume yields NextVolumeSection; a null one yields
        // NoMoreVolumeSection. isLatest is true only when termination is exactly true, so a null
        // termination counts as false. The concern click passes the negated current flag, so it
        // asks for the opposite state.
        if (section.isOnline) {
            // This chain relies on let returning the composable's Unit, which is non-null. That
            // keeps the two branches exclusive.
            section.nextVolume?.let {
                NextVolumeSection(
                    nextVolume = it,
                    volumeUnitName = unitName,
                    onClick = { callbacks.onClickNextVolume(it.toMetaVolume(), section.integrationLogList) },
                    onImpression = { callbacks.onImpressionNextVolume(section.integrationLogList) },
                )
            } ?: NoMoreVolumeSection(
                isLatest = section.termination == true,
                isConcern = section.isConcern,
                onClickConcern = {
                    callbacks.onClickConcern(
                        section.contentsNo,
                        !section.isConcern,
                        section.integrationLogList
                    )
                },
            )
        }

        // 5. 관련 배너 정보
        section.relatedInfo?.let { relatedInfo ->
            Spacer(modifier = Modifier.height(8.dp))
            // A null banner type falls back to the literal "EVENT". That name feeds both the
            // impression-track key and the click callback. Impressions, however, fire only when
            // the real type is non-null, so a typeless banner reports clicks but never
            // impressions.
            val relatedInfoTypeName = relatedInfo.type?.name ?: "EVENT"
            // The click uses the banner's own integration log list, not the section's, and passes
            // the deeplink through unchanged, whether or not it is null.
            RelatedInfoSection(
                category = relatedInfo.category,
                description = relatedInfo.description,
                eventInfo = relatedInfo.eventInfo,
                typeName = relatedInfoTypeName,
                onClick = {
                    callbacks.onClickRelatedInfo(
                        relatedInfo.deeplink,
                        relatedInfoTypeName,
                        relatedInfo.integrationLogList
                    )
                },
                onImpression = {
                   relatedInfo.type?.let { callbacks.onImpressionRelatedInfo(it.name, relatedInfo.integrationLogList) }
                },
            )
        }
    }
}

/**
 * Draws the title, and the author row when an author name exists. The title click reports
 * contentsNo with isLastVolume; the author click reports contentsNo with the log list. Both taps
 * go through throttleClick.
 */
@Composable
private fun TitleInfo(
    title: String,
    authorName: String?,
    contentsNo: Int,
    logList: List<IntegrationLog>?,
    isLastVolume: Boolean,
    onClickTitle: (Int, Boolean) -> Unit,
    onClickAuthor: (Int, List<Any?>?) -> Unit,
) {
    val colors = ViewerTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // title
        SeriesText(
            buildAnnotatedString {
                // The underline is applied as an annotated span, so it stays on the text as the
                // title link cue. Plain-string text decoration would not be used here.
                withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(title)
              }
            },
            modifier = Modifier.throttleClick { onClickTitle.invoke(contentsNo, isLastVolume) },
            appearance = SeriesTextAppearance.TITLE_17_700,
            color = colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Both null and empty names skip the whole row, including its 4dp spacer. That leaves no
        // gap under the title.
        if (!authorName.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            // The whole row is the click target, so a tap on the arrow icon also opens the author.
            Row(
                modifier = Modifier.throttleClick { onClickAuthor(contentsNo, logList) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name carries weight 1f with fill = false. It can shrink and ellipsize to
                // keep the trailing arrow visible, yet it does not stretch and push the arrow to
                // the far edge.
                SeriesText(
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(authorName)
                      }
                    },
                    modifier = Modifier.weight(1f, fill = false),
                    appearance = SeriesTextAppearance.BODY3,
                    color = colors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(
                    painterResource(R.drawable.ic_arrow_more_14),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 2.dp).size(14.dp),
                    tint = colors.textPrimary
                )
            }
        }
    }
}

/**
 * Shows the average score on the left and a vote button on the right, above a hairline divider.
 * The block's minimum height is 46dp, and its content is vertically centered within that.
 */
@Composable
private fun StarScoreSection(starScore: Float, isJoined: Boolean, onClickStarScore: () -> Unit) {
    val colors = ViewerTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = 46.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isJoined switches both the star tint and the number color to the accent color,
                // marking a score the user has already given.
                Icon(
                    painterResource(R.drawable.icon_star_score_light),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = if (isJoined) colors.accent else colors.textPrimary,
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The float goes straight into the format resource, so rounding and decimal places
                // are up to that format. For example, 9.45f renders according to the resource's
                // float specifier.
                SeriesText(
                    stringResource(R.string.contents_home_star_score_count, starScore),
                    appearance = SeriesTextAppearance.TITLE_14_700,
                    color = if (isJoined) colors.accent else colors.textStrong,
                )
            }

            // The button only reports the tap. Its voted look comes from the same isJoined flag.
            EndViewStarScoreButton(
                isVoted = isJoined,
                contentColor = colors.surfaceStrong,
                strokeColor = colors.outline,
                onClick = onClickStarScore,
            )
        }
        // A 10dp gap, then a 0.5dp full-width Spacer with a background that serves as the divider
        // line.
        Spacer(modifier = Modifier.height(10.dp))
        Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(colors.divider))
    }
}

/**
 * Draws the comment header with a count, then at most one preview body. Every clickable part sends
 * IntegrationLogElementName.MORE to the same callback, so the header, the empty-state prompt and
 * the preview all open the comments the same way.
 */
@Composable
private fun CommentSection(
  commentCount: Long,
  previewComment: EndViewSectionUiState.MetaSection.PreviewCommentUiState?,
  isShowCommentPreview: Boolean,
  isOnline: Boolean,
  onClickComment: (IntegrationLogElementName) -> Unit,
) {
  val colors = ViewerTheme.colors
  Column(
      modifier = Modifier.fillMaxWidth(),
  ) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this inner row is clickable, so the tap area covers the label, count and arrow, not
        // the full width.
        Row(
            modifier = Modifier.throttleClick { onClickComment(IntegrationLogElementName.MORE) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both texts use alignByBaseline so the semibold label and the lighter count sit on
            // one baseline in the row scope.
            SeriesText(
                stringResource(R.string.viewer_end_view_comment),
                modifier = Modifier.alignByBaseline(),
                appearance = SeriesTextAppearance.BODY3,
                weight = FontWeight.SemiBold,
                color = colors.textPrimary,
            )
            // The count is a Long. The format resource decides how it is shown, for example 9000
            // as the plain number.
            SeriesText(
                stringResource(R.string.comment_number_format, commentCount),
                modifier = Modifier.padding(start = 4.dp).alignByBaseline(),
                appearance = SeriesTextAppearance.BODY3,
                color = colors.textSecondary,
            )
            Spacer(modifier = Modifier.width(2.dp))
            Icon(
                painterResource(R.drawable.ic_arrow_more_14),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colors.textPrimary
            )
        }
    }

    Spacer(modifier = Modifier.height(8.dp))
    // The branches are checked in order. The None state wins first and shows the first-comment
    // prompt even offline or with the preview turned off. A real preview needs the flag, the
    // network and a non-null state all together. In any other case nothing is drawn below the 8dp
    // spacer.
    when {
        previewComment is EndViewSectionUiState.MetaSection.PreviewCommentUiState.None -> {
            SeriesText(
                stringResource(R.string.viewer_end_view_first_comment_message),
                modifier = Modifier.throttleClick { onClickComment(IntegrationLogElementName.MORE) },
                maxLines = 2,
                minLines = 2,
                appearance = SeriesTextAppearance.BODY3,
                color = colors.textPrimary,
            )
        }
        // Reaching here means previewComment is non-null and not None. The when below still keeps
        // an else branch for any other subtype.
        isShowCommentPreview && isOnline && previewComment != null -> {
            val isBestComment = previewComment is EndViewSectionUiState.MetaSection.PreviewCommentUiState.BestComment
            // Only the best and general comment types provide text. Any other subtype gives an
            // empty string, and the next check then drops it.
            val contents =
              when (previewComment) {
                is EndViewSectionUiState.MetaSection.PreviewCommentUiState.BestComment -> previewComment.contents
                is EndViewSectionUiState.MetaSection.PreviewCommentUiState.GeneralComment -> previewComment.contents
                else -> ""
              }
            // An empty comment draws nothing at all, not even the two-line space, so the layout
            // shrinks in that case.
            if (contents.isNotEmpty()) {
                Row(
                    modifier = Modifier.throttleClick { onClickComment(IntegrationLogElementName.MORE) },
                    verticalAlignment = Alignment.Top,
                ) {
                    val bestLabel = stringResource(R.string.comment_list_best)
                    val comment = buildAnnotatedString {
                        if (isBestComment) {
                            // For best comments, the label goes in as an inline-content
                            // placeholder keyed "IC_BEST", with the label string as alternate
                            // text, followed by a space before the comment body.
                            appendInlineContent("IC_BEST", bestLabel)
                            append(" ")
                        }

                        append(contents)
                    }

                    // minLines and maxLines are both 2, so a one-line comment still takes two
                    // lines of height, and a longer one is cut with an ellipsis.
                    SeriesText(
                        comment,
                        maxLines = 2,
                        minLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        appearance = SeriesTextAppearance.BODY3,
                        color = colors.textPrimary,
                    )
                }
            }
        }
    }
  }
}

/**
 * A 36dp banner card with a category word and a one-line description. Impressions are tracked
 * under a key derived from typeName. The card's fill and border colors depend on the event
 * participation status.
 */
@Composable
private fun RelatedInfoSection(
    category: String,
    description: String,
    eventInfo: EventInfo?,
    typeName: String,
    onClick: () -> Unit,
    onImpression: () -> Unit,
) {
    val colors = ViewerTheme.colors
    // The let runs even on null, because it is not a safe call. A missing eventInfo or status
    // gives null, which counts as not an event, and so does NONE. The category text turns accent
    // only for other statuses.
    val isEvent = eventInfo?.participationStatus.let { it != null && it != ParticipationStatus.NONE }

    // AVAILABLE and PARTICIPATED get event colors. Everything else, including null, gets the
    // neutral surface. The same when, used again below, picks the border color.
    val startGradientColor = when (eventInfo?.participationStatus) {
        ParticipationStatus.AVAILABLE -> colors.eventAvailable
        ParticipationStatus.PARTICIPATED -> colors.eventParticipated
        else -> colors.surface
    }

    val endGradientColor = when (eventInfo?.participationStatus) {
        ParticipationStatus.AVAILABLE -> colors.eventAvailableStrong
        ParticipationStatus.PARTICIPATED -> colors.accent
        else -> colors.surfaceStrong
    }

    // The key includes the type name. Two banners of the same type therefore share a key, and
    // banners of different types do not.
    SeriesGlobalImpressionTrack(
        key = "RelatedInfoSection_${typeName}",
        onImpression = onImpression,
    ) {
        // The throttled click covers the whole card.
        EndViewCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .throttleClick(onClick = onClick),
            backgroundColor = startGradientColor,
            borderColor = endGradientColor,
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SeriesText(
                    category,
                    appearance = SeriesTextAppearance.BODY3,
                    weight = FontWeight.SemiBold,
                    color = if (isEvent) colors.accent else colors.textPrimary,
                )
                Spacer(modifier = Modifier.width(6.dp))
                SeriesText(
                    description,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    appearance = SeriesTextAppearance.BODY3,
                    color = colors.textPrimary,
                )
            }
        }
    }
}

/**
 * The offline variant: a message row with a retry button, then a 66dp card that leads to the next
 * episode. This card has no volume data, so it shows a grey block where an image would be and a
 * generic text.
 */
@Composable
private fun NetworkErrorSection(
    volumeUnitName: String,
    onClickReloadNetwork: () -> Unit,
    onClickNextVolume: () -> Unit,
) {
    val colors = ViewerTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // 네트워크 에러 메시지
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SeriesText(
                stringResource(R.string.contents_home_network_error),
                appearance = SeriesTextAppearance.BODY3,
                color = colors.textPrimary,
            )

            // 재시도 버튼
            Row(
                modifier = Modifier
                    .throttleClick(onClick = onClickReloadNetwork)
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The retry icon is tinted plain white, not a theme color. Unlike the other icons
                // here, it does not follow the theme.
                Icon(
                    painterResource(R.drawable.ic_network_retry),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                    tint = Color.White,
                )
                Spacer(modifier = Modifier.width(2.dp))
                SeriesText(
                    stringResource(R.string.network_retry),
                    appearance = SeriesTextAppearance.BODY3,
                    color = colors.accent,
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        // 다음 화 이동
        EndViewCard(
            modifier = Modifier.fillMaxWidth()
                .height(66.dp)
                .throttleClick(onClick = onClickNextVolume),
        ) {
            // The grey box is clipped only on its left corners so it matches the card's left edge.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // image placeholder
                Box(
                    modifier = Modifier.width(50.dp)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                        .background(LocalSeriesColor.current.b34),
                )

                // The unit name is put into the format string, so the text reads with whatever
                // unit word MetaSection resolved.
                SeriesText(
                    stringResource(R.string.viewer_end_network_error_next_view, volumeUnitName),
                    modifier = Modifier.weight(1f).padding(horizontal = 14.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    weight = FontWeight.SemiBold,
                    color = colors.textPrimary,
                    appearance = SeriesTextAppearance.BODY2,
                )
                Icon(
                    painterResource(R.drawable.viewer_end_next_content_more),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 14.dp).size(14.dp),
                    tint = colors.iconSecondary,
                )
            }
        }
    }
}

/**
 * The online next-episode card shows the volume name and subtitle, each on one ellipsized line,
 * beside a trailing arrow. The whole card is a throttled click target, and it is wrapped in
 * impression tracking.
 */
@Composable
private fun NextVolumeSection(
    nextVolume: ViewerVolume,
    volumeUnitName: String,
    onClick: () -> Unit,
    onImpression: () -> Unit,
) {
    val colors = ViewerTheme.colors
    // The key includes volumeNo, so a different next volume counts as a new impression target.
    SeriesGlobalImpressionTrack(
        key = "NextVolumeSection_${nextVolume.volumeNo}",
        onImpression = onImpression,
    ) {
        EndViewCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .throttleClick(onClick = onClick),
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // A null name or subtitle becomes an empty string. The line is still laid out,
                    // so the card height stays fixed at 66dp.
                    SeriesText(
                        nextVolume.displayVolumeName.orEmpty(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        weight = FontWeight.SemiBold,
                        appearance = SeriesTextAppearance.BODY2,
                        color = colors.textPrimary,
                    )
                    SeriesText(
                        nextVolume.subtitle.orEmpty(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        appearance = SeriesTextAppearance.BODY3,
                        color = colors.textSecondary,
                    )
                }
                Icon(
                    painterResource(R.drawable.viewer_end_next_content_more),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colors.iconSecondary,
                )
            }
        }
    }
}

/**
 * Shown online when no next volume exists. The message text depends on isLatest, and a favorite
 * toggle on the right reflects isConcern. A tap anywhere on the card triggers onClickConcern.
 */
@Composable
private fun NoMoreVolumeSection(
    isLatest: Boolean,
    isConcern: Boolean,
    onClickConcern: () -> Unit,
) {
    val colors = ViewerTheme.colors
    EndViewCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .throttleClick(onClick = onClickConcern),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chosen string resource holds HTML markup. It is parsed in legacy mode, then
            // converted to an AnnotatedString so its styling survives in Compose text. The parsing
            // runs on every recomposition because it is not remembered.
            val annonatedText = HtmlCompat.fromHtml(
                stringResource(
                    if (isLatest) R.string.viewer_end_view_last_1 else R.string.viewer_end_view_recent_1
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            ).toAnnotatedString()
            SeriesText(
               annonatedText,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                appearance = SeriesTextAppearance.BODY3,
                color = colors.textPrimary,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon, its tint and the label color all switch on isConcern, so the three
                // stay consistent.
                val icon =
                    if (isConcern) R.drawable.icon_end_view_favorite_on
                    else R.drawable.icon_end_view_favorite_off

                // Image with a ColorFilter tint is used, so the drawable's own colors are replaced
                // by the accent or secondary icon color.
                Image(
                   painterResource(icon),
                   modifier = Modifier.size(13.dp),
                   contentDescription = null,
                   colorFilter = ColorFilter.tint(
                      if (isConcern) colors.accent else colors.iconSecondary
                   ),
                )
                Spacer(modifier = Modifier.width(2.dp))
                SeriesText(
                   stringResource(R.string.favorite),
                   appearance = SeriesTextAppearance.BODY3,
                   color = if (isConcern) colors.accent else colors.textPrimary,
                )
            }
        }
    }
}

/**
 * Public access to sample banner data. It always returns the event variant, with PARTICIPATED
 * status.
 */
fun previewRelatedInfo(): RelatedInfo {
    return createEventRelatedInfo()
}

/**
 * A bundle-type banner with no event info. RelatedInfoSection draws it with the neutral surface
 * colors and the non-accent category text.
 */
private fun createBundleRelatedInfo(): RelatedInfo {
    return RelatedInfo(
        "세트 할인",
        "화산귀환 [시즌1 합본]",
        "",
        BannerType.BUNDLE,
        null,
        null,
    )
}

/**
 * An event banner whose status is PARTICIPATED. It exercises the accent border and the accent
 * category color.
 */
private fun createEventRelatedInfo(): RelatedInfo {
    return RelatedInfo(
        "이벤트",
        "EX급 전 회차 무료",
        "",
        BannerType.EVENT,
        EventInfo(1L, ParticipationStatus.PARTICIPATED),
        null,
    )
}

/**
 * Builds a preview section state. By default it has a best-comment preview, a bundle banner and no
 * star-score vote. Callers override any of these to preview other branches, for example a None
 * comment state for the first-comment prompt.
 */
private fun createPreviewMetaSection(
    nextVolume: ViewerVolume = createPreviewVolume(),
    previewCommentUiState: EndViewSectionUiState.MetaSection.PreviewCommentUiState =
        EndViewSectionUiState.MetaSection.PreviewCommentUiState.BestComment(
            "무협지에서 화경에 도달하면 다시 어려집니다. 나이는 노인급이지만 겉보기는 젊어보이는거에요!"
        ),
    relatedInfo: RelatedInfo = createBundleRelatedInfo(),
    joinStarScore: Boolean = false,
): EndViewSectionUiState.MetaSection {
    // Arguments are positional, so their order must match the MetaSection constructor exactly. The
    // current volume is derived from the preview volume by copying with number 9 and name "9화",
    // one before the default next volume numbered 10.
    return EndViewSectionUiState.MetaSection(
        1,
        "무협",
        1,
        joinStarScore,
        null,
        9.45f,
        "화산귀환 [독점]",
        null,
        "한결",
        null,
        ServiceType.NOVEL,
        true,
        "NOVEL",
        false,
        "한결",
        false,
        true,
        nextVolume,
        null,
        createPreviewVolume().copy(displayVolumeName = "9화", volumeNo = 9),
        relatedInfo,
        9000L,
        previewCommentUiState,
        true,
        null,
        false,
    )
}

/**
 * A sample volume with an empty thumbnail URL and a long subtitle, used to check one-line
 * ellipsizing in the next-episode card.
 */
private fun createPreviewVolume(): ViewerVolume {
    return ViewerVolume(
        contentsNo = 100,
        displayVolumeName = "10화",
        subtitle = "부제목 긴 경우 최대 한 줄 말줄임 처리합니다",
        thumbnailUrl = "",
        volumeNo = 10,
        free = false,
        limitLatestVolume = false,
        starScoreAverage = 9.45f,
        starScoreParticipationCount = 0,
        joinStarScore = false,
    )
}
