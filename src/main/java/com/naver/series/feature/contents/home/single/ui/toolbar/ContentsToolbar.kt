/*
 * Builds the top bar of a single contents home screen: a title that fades in as the page scrolls,
 * favorite and alarm icons, and an overflow menu whose entries log clicks and then open other
 * screens or call back into the properties. Two effects watch the favorite and push flags. When
 * the latest change came from the user and carries a message, they store a bubble in remembered
 * state. That bubble is drawn over the toolbar, and each new bubble triggers the shown callback.
 * All screen data comes from ContentsToolbarProperties; the composable keeps only the bubble
 * itself.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarActionProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarDropdownProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.extension.toLocalDensityDp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.toSpanned
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.navigator.IntentProvider

@Suppress("LongMethod")
@Composable
fun ContentsToolbar(
    properties: ContentsToolbarProperties
) {
    val toolbarHeight = 56.dp
    val scrollState = properties.scrollState
    // The scroll offset is passed through toLocalDensityDp, divided by 56dp and clamped to 0..1,
    // and the result is the title's alpha. For example, a result of 28dp gives alpha 0.5, and
    // anything at or past 56dp gives 1.
    val ratio = (scrollState.value.toLocalDensityDp() / toolbarHeight).coerceIn(0f, 1f)
    val isConcern = properties.contentsHomeUiState.concern
    // Null means no bubble. Both effects below write this, so the most recent qualifying favorite
    // or push change decides which bubble shows.
    var toolbarBubbleProperties: ContentsBubbleProperties? by remember {
        mutableStateOf(null)
    }
    // This is keyed on the favorite flag, so it runs on first composition and whenever the flag
    // flips. The message and its source are read when it runs; they are not keys, so a new message
    // with an unchanged flag does not rerun it.
    LaunchedEffect(isConcern) {
        val message = properties.contentsHomeUiState.concernMessage
        val update = properties.contentsHomeUiState.concernUpdateFrom
        if (message == null) return@LaunchedEffect
        // Only show the bubble for changes made by the user
        if (update != ContentsHomeUiState.ConcernUpdateFrom.USER) return@LaunchedEffect
        toolbarBubbleProperties = if (properties.contentsHomeUiState.concern) {
            ContentsBubbleProperties.EnableFavorite(message.toSpanned().toAnnotatedString())
        } else {
            ContentsBubbleProperties.DisableFavorite(message.toSpanned().toAnnotatedString())
        }
    }
    val isPush = properties.contentsHomeUiState.push
    // This follows the same pattern as the favorite effect, but it shows one Alarm bubble whether
    // push was turned on or off.
    LaunchedEffect(isPush) {
        val message = properties.contentsHomeUiState.pushMessage
        val updatePush = properties.contentsHomeUiState.pushUpdateFrom
        if (message == null) return@LaunchedEffect
        if (updatePush != ContentsHomeUiState.PushUpdateFrom.USER) return@LaunchedEffect
        toolbarBubbleProperties = ContentsBubbleProperties.Alarm(message.toSpanned().toAnnotatedString())
    }
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val logger = clientLoggerLocal.current
    val actions = listOf(
        ToolbarActionProperties {
            // A click sends the negation of the flag captured at this composition; the state
            // itself changes only through updateIsFavorite.
            ContentsFavoriteIcon(
                isFavorite = isConcern,
                onClick = {
                    logger.onClick(areaName = "TOPBAR", elementName = "FAVORITE", integrationLogList = null)
                    properties.updateIsFavorite(!isConcern)
                }
            )
        },
        ToolbarActionProperties {
            // The alarm icon animates in and out with the favorite flag, so alarms can only be
            // toggled on favorited contents.
            AnimatedVisibility(isConcern) {
                ContentsAlarmIcon(selected = isPush, onClick = {
                    logger.onClick(areaName = "TOPBAR", elementName = "NOTIFICATION", integrationLogList = null)
                    properties.updateIsSetAlarm(!isPush)
                })
            }
        }
    )
    // listOfNotNull drops the free-purchase entry when hasFreeVolume is false. List order is the
    // menu order.
    val dropdownMenus = listOfNotNull(
        ToolbarDropdownProperties(textResId = R.string.contents_home_menu_share) {
            logger.onClick(areaName = "MORE", elementName = "SHARE", integrationLogList = null)
            // With no contents loaded, the click is logged but no popup opens.
            properties.contentsHomeUiState.contents?.let { contents ->
                properties.showSnsPostPopup(contents)
            }
        },
        ToolbarDropdownProperties(textResId = R.string.contents_home_menu_purchase_history) {
            logger.onClick(areaName = "MORE", elementName = "PURCHASE_HISTORY", integrationLogList = null)
            properties.startPurchaseHistoryActivity()
        },
        ToolbarDropdownProperties(textResId = R.string.contents_home_menu_voucher) {
            logger.onClick(areaName = "MORE", elementName = "TICKET_HISTORY", integrationLogList = null)
            // If contents is null, the ticket screen still starts, with a null contentsNo extra.
            navigator
                .getIntent(context, IntentProvider.UniqueName.TICKET_DETAIL)
                .putExtra("contentsNo", properties.contentsHomeUiState.contents?.contentsNo)
                .startActivity(context)
        },
        ToolbarDropdownProperties(textResId = R.string.contents_home_menu_download_list) {
            // This entry logs no click, and it opens nothing while contents is null.
            properties.contentsHomeUiState.contents?.let { contents ->
                navigator
                    .getIntent(context, IntentProvider.UniqueName.CONTENTS_FILE_STORAGE)
                    .putExtra("contentsNo", contents.contentsNo)
                    .putExtra("title", contents.title)
                    .startActivity(context)
            }
        },
        ToolbarDropdownProperties(textResId = R.string.contents_home_menu_download_all) {
            logger.onClick(areaName = "MORE", elementName = "DOWNLOAD_ALL", integrationLogList = null)
            properties.downloadRetentionVolumes()
            // Download-all reports to both the client logger and NdsEventLogger. The free-purchase
            // entry does the same.
            NdsEventLogger.eventOnCurrentScreen("topbarKeepdown")
        },
        if (properties.hasFreeVolume) {
            ToolbarDropdownProperties(textResId = R.string.contents_home_menu_free_multi_purchase) {
                logger.onClick(areaName = "MORE", elementName = "BUY_FREE_VOLUME", integrationLogList = null)
                properties.startFreeMultiPurchaseActivity()
                NdsEventLogger.eventOnCurrentScreen("topbarFreepuch")
            }
        } else {
            null
        }
    )
    Box {
        SeriesToolbar(
            properties = SeriesToolbarProperties(
                title = ToolbarTitleProperties(
                    text = properties.title,
                    textModifier = Modifier.alpha(ratio)
                ),
                navigation = properties.onClickNavigation?.let {
                    ToolbarNavigationProperties(onClick = it)
                },
                actions = actions,
                dropdownMenus = dropdownMenus
            ),
            height = properties.toolbarHeight
        )
        if (toolbarBubbleProperties != null) {
            // requireNotNull is needed because a delegated var cannot be smart-cast after the null
            // check.
            ContentsBubbleMessage(bubbleProperties = requireNotNull(toolbarBubbleProperties))
            // This runs once each time a new bubble is held.
            LaunchedEffect(toolbarBubbleProperties) {
                properties.markSettingsUpdateShown()
            }
        }
    }
}
