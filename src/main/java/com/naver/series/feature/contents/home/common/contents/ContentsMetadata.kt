/*
 * Shows a row of contents metadata: a download count, the average star score and a comment count
 * that can be tapped. The ContentsMetadataProperties values feed each item. One activity-result
 * launcher is made here and passed through ContentsCommentCount to launchComments. When the
 * comment screen returns, the launcher callback calls refreshCommentCount, so the caller can
 * supply a new commentCount on a later recomposition. ContentsMetadataDescription draws all three
 * items, and each caller replaces that row's semantics with a single spoken description.
 */
package com.naver.series.feature.contents.home.common.contents

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.R
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

import java.util.Locale

@Composable
fun ContentsMetadata(
    properties: ContentsMetadataProperties
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val logger = LocalClientLogger.current
    // rememberLauncherForActivityResult keeps this registration across recompositions. The
    // callback ignores the ActivityResult, so the count is refreshed whatever result code the
    // comment screen returns.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        properties.refreshCommentCount()
    }

    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        ContentsDownloadCount(
            context = context,
            count = properties.contents.saleVolumeCount
        )
        ContentsStarScore(
            context = context,
            score = properties.contents.starScoreAverage
        )
        ContentsCommentCount(
            logger = logger,
            properties = properties,
            navigator = navigator,
            context = context,
            launcher = launcher,
            commentCount = properties.commentCount
        )
    }
}

@Composable
private fun ContentsDownloadCount(
    context: Context,
    count: Long?
) {
    // Nothing is drawn for a null count or one below 1,000, not even the trailing spacer. For
    // example, a count of 999 leaves the star score first in the row.
    count
        ?.takeIf {
            it >= 1_000
        }
        ?.let {
            it.formatKoreanNumber()
        }
        ?.let { count ->
            ContentsMetadataDescription(
                modifier = Modifier.clearAndSetSemantics {
                    // clearAndSetSemantics drops the icon and text semantics, so accessibility
                    // services read only this sentence built from the formatted count.
                    contentDescription = context.getString(
                        R.string.contents_home_download_count_content_description,
                        count
                    )
                },
                iconRes = R.drawable.ic_contents_home_info_download,
                text = count
            )

            Spacer(
                Modifier.width(6.dp)
            )
        }
}

@Composable
private fun ContentsStarScore(
    context: Context,
    score: Float
) {
    // The parameter is shadowed by its formatted text, for example 4.5f becomes "4.50".
    // Locale.KOREA gives "." as the decimal separator on any device.
    val score = String.format(
        Locale.KOREA,
        "%.2f",
        score
    )

    ContentsMetadataDescription(
        modifier = Modifier.clearAndSetSemantics {
            contentDescription = context.getString(
                R.string.contents_home_star_score_content_description,
                score
            )
        },
        iconRes = R.drawable.ic_contents_home_info_star,
        text = score
    )

    Spacer(
        Modifier.width(6.dp)
    )
}

@Composable
private fun ContentsCommentCount(
    logger: ClientLogger,
    properties: ContentsMetadataProperties,
    navigator: Navigator,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    commentCount: Long,
) {
    // Unlike the download count, the comment count is always shown, zero included.
    val commentCount = commentCount.formatKoreanNumber()

    ContentsMetadataDescription(
        modifier = Modifier
            .clickable {
                // The click is logged before the comment screen is launched.
                logger.onClick(
                    areaName = "CONTENTS_INFO",
                    elementName = "COMMENT",
                    integrationLogList = null
                )
                launchComments(
                    properties = properties,
                    navigator = navigator,
                    context = context,
                    launcher = launcher
                )
            }
            .clearAndSetSemantics {
                // The Button role is set here because clearAndSetSemantics also removes the role
                // that clickable would add.
                role = Role.Button
                contentDescription = context.getString(
                    R.string.contents_home_comment_count_content_description,
                    commentCount
                )
            },
        iconRes = R.drawable.ic_contents_home_info_comment,
        trailingIconRes = R.drawable.ic_arrow_more_14,
        text = commentCount
    )
}

/**
 * Builds the comment-screen intent from the properties and starts it through the shared launcher
 * so the result comes back to the refresh callback.
 */
private fun launchComments(
    properties: ContentsMetadataProperties,
    navigator: Navigator,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val contentsNo = properties.commentContentsNo
    val serviceType = properties.contents.serviceType
    val intent = navigator.getIntent(context, IntentProvider.UniqueName.COMMENT).apply {
        putExtras(
            bundleOf(
                "pageId" to CommentPageId.createPageId(serviceType, contentsNo.intOrZero(), null),
                "titleName" to properties.contents.title,
                "serviceTicketId" to CommentTicket.toTicketId(serviceType)
            )
        )
    }
    // When this activity finishes, the callback registered in ContentsMetadata runs.
    launcher.launch(intent)
}

@Composable
private fun ContentsMetadataDescription(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @DrawableRes trailingIconRes: Int? = null,
    text: String
) {
    // Each row is a leading icon tinted with t01, caption-style text and an optional 14dp trailing
    // icon. The modifier passed in carries click handling and semantics.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesImage(
            painter = painterResource(id = iconRes),
            colorFilter = ColorFilter.tint(LocalSeriesColor.current.t01)
        )

        SeriesText(
            text = text,
            appearance = SeriesTextAppearance.CAPTION1
        )

        trailingIconRes?.let {
            // Only the comment count passes a trailing icon. Its null contentDescription adds no
            // label, since the caller's semantics replace it anyway.
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = LocalSeriesColor.current.t15
            )
        }
     }
}
