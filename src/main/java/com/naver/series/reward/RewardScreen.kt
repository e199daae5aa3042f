/*
 * Renders the reward page in Compose: RewardScreen picks a layout from the load status, and on
 * success stacks a lazy list (built by RewardContent and populateRewardList), a toolbar, loading
 * overlays and an auto-dismissing in-app message inside one Box. User actions leave the screen
 * only as RewardIntent values passed to onIntent. One LazyListState is shared by the list, the
 * toolbar and the scroll-to-mission effect, so the toolbar fades its background as the list
 * scrolls. The toolbar reports through onToggle whether its content color is dark, and slotCount
 * lets the scroll effect skip the items placed before the missions.
 */
package com.naver.series.reward

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.component.message.AutoDismissInAppMessage
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.interceptClick
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.ui.model.RewardMissionUiModel
import com.naver.series.reward.ui.model.RewardMlCrmUiModel
import com.naver.series.reward.ui.model.RewardPageUiModel
import com.naver.series.reward.ui.model.RewardPushAgreementUiModel
import com.naver.series.reward.ui.section.AdWatchMissionSection
import com.naver.series.reward.ui.section.AttendanceMissionSection
import com.naver.series.reward.ui.section.BingeMissionSection
import com.naver.series.reward.ui.section.CohortTargetingReadMissionSection
import com.naver.series.reward.ui.section.NotificationSection
import com.naver.series.resource.R
import kotlinx.coroutines.delay
import timber.log.Timber
import java.time.Instant

/**
 * Scroll distance over which the toolbar background goes from transparent to opaque; at density 3
 * this is 60 px.
 */
private val collapseThreshold = 20.dp
/**
 * Toolbar height without the status bar; it is also part of the scroll offset and the in-app
 * message's top padding, so changing it moves all three together.
 */
val toolbarHeight = 48.dp

@Composable
fun RewardScreen(
    uiState: RewardUiState,
    serverNow: () -> Instant,
    onIntent: (RewardIntent) -> Unit,
    modifier: Modifier = Modifier,
    overlayHeight: Int = 1,
    listState: LazyListState = rememberLazyListState(),
    toastMessage: String? = null,
    onClickNavigation: () -> Unit = {},
    onPushDismiss: (Boolean) -> Unit = {}
) {
    // Copied to a local so the when below can smart-cast it to Success and read page and
    // isRefreshing.
    val loadStatus = uiState.loadStatus

    // Status bar height, added to toolbarHeight for the scroll offset and message placement, and
    // passed on as topInset so the intro item leaves room under the status bar.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    Box(
        modifier
            .fillMaxSize()
    ) {
        when (loadStatus) {
            RewardUiState.LoadStatus.Loading -> {
                // While loading, showBack = false pins the toolbar alpha at 1, so the bar stays
                // fully opaque, and the history action is disabled.
                RewardToolbar(
                    onClickNavigation = { onIntent(RewardIntent.ClickNavigation) },
                    onClickHistory = {},
                    listState = listState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    historyEnabled = false,
                    showBack = false,
                    onToggle = onPushDismiss
                )
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    SeriesLoadingScreen()
                }
            }
            RewardUiState.LoadStatus.EntryError -> {
                // Draws nothing visible; it only reports to onToggle whether the theme color t01
                // is dark.
                PlainBackgroundStatusBarIcons(onToggle = onPushDismiss)
            }
            is RewardUiState.LoadStatus.Success -> {
                val page = loadStatus.page
                // isRefreshing feeds showLoading and hasLoadingOverlay feeds showRefreshing; each
                // draws the same spinner overlay.
                RewardContent(
                    page = page,
                    serverNow = serverNow,
                    jumpRequest = uiState.jumpRequest,
                    onJumpConsumed = { onIntent(RewardIntent.JumpConsumed) },
                    onIntent = onIntent,
                    showLoading = loadStatus.isRefreshing,
                    showRefreshing = uiState.hasLoadingOverlay,
                    overlayHeight = overlayHeight,
                    contentPadding = PaddingValues(bottom = 8.dp),
                    listState = listState,
                    topInset = topPadding
                )
                // rememberUpdatedState lets the effect below, keyed only on toastMessage, read the
                // newest page when it runs, without restarting when the page changes.
                val latestPage by rememberUpdatedState(loadStatus.page)
                val density = LocalDensity.current
                // Recomputed only when density or the inset changes; for example 48dp + 24dp at
                // density 3 gives 216 px, and scrolling with -216 leaves the item 216 px below the
                // list's top edge.
                val scrollOffsetPx = remember(density, topPadding) {
                    with(density) { (toolbarHeight + topPadding).roundToPx() }
                }
                // Scrolls the requested mission just below the toolbar, then reports the request as handled.
                LaunchedEffect(toastMessage) {
                    // The effect restarts only when toastMessage changes by equality, so the same
                    // id sent twice in a row does not scroll again unless it passes through null.
                    if (toastMessage == null) return@LaunchedEffect
                    try {
                        val currentPage = latestPage
                        // Missions follow the intro and optional ML/CRM items, so the list index
                        // is slotCount plus the mission index; with mlCrm present and a match at
                        // 3, the target is item 5.
                        val firstMissionIndex = slotCount(currentPage)
                        val scrollToIndex = currentPage
                            .missions
                            .indexOfFirst { it.missionId == toastMessage }
                        // indexOfFirst gives -1 when no mission has this id; then nothing scrolls,
                        // but the finally block still runs.
                        if (scrollToIndex >= 0) {
                            // When the id occurs more than once, the scroll goes to the first
                            // match and a warning is logged with the id and the count.
                            val matchCount = currentPage.missions.count { it.missionId == toastMessage }
                            if (matchCount > 1) {
                                Timber.tag("RewardScreen")
                                    .w("\uc911\ubcf5 missionId \uac10\uc9c0: \uccab \ubc88\uc9f8 \ub9e4\uce6d\uc73c\ub85c \uc2a4\ud06c\ub864, missionId=$toastMessage, count=$matchCount")
                            }
                            listState.scrollToItem(firstMissionIndex + scrollToIndex, -scrollOffsetPx)
                        }
                    } finally {
                        // Running in finally means the callback fires even if the scroll throws or
                        // the effect is cancelled by a new toastMessage or by leaving composition.
                        onClickNavigation()
                    }
                }

                // Declared after RewardContent in the Box, so it draws on top of the list; history
                // clicks are disabled while the loading overlay shows.
                RewardToolbar(
                    onClickNavigation = { onIntent(RewardIntent.ClickNavigation) },
                    onClickHistory = { onIntent(RewardIntent.ClickCookiePieceHistory) },
                    listState = listState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    historyEnabled = !uiState.hasLoadingOverlay,
                    onToggle = onPushDismiss
                )

                val feedback = uiState.currentInAppMessage
                // Only AsInAppMessage feedback with a non-null notification is shown here; any
                // other feedback draws nothing in this Box.
                if (feedback is RewardUiState.UserFeedback.AsInAppMessage) {
                    val inAppMessage = feedback.inAppMessage
                    if (inAppMessage.notification != null) {
                        // Placed 8dp below the toolbar and status bar; sessionId travels with
                        // click and dismiss intents so the handler can tell which message they
                        // concern.
                        AutoDismissInAppMessage(
                            inAppMessage = inAppMessage,
                            messageId = feedback.sessionId,
                            onClickMessage = { clicked -> onIntent(RewardIntent.ClickInAppMessage(feedback.sessionId, clicked)) },
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(start = 16.dp, top = toolbarHeight + topPadding + 8.dp, end = 16.dp)
                                .heightIn(min = 82.dp),
                            onDismiss = { onIntent(RewardIntent.DismissInAppMessage(it)) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the mission list with optional spinner overlays, and schedules an intent for when the
 * first AdWatch mission's cooltime ends.
 */
@Composable
fun RewardContent(
    page : RewardPageUiModel,
    serverNow: () -> Instant,
    jumpRequest: JumpRequest?,
    onJumpConsumed: () -> Unit,
    onIntent: (RewardIntent) -> Unit,
    showLoading: Boolean,
    showRefreshing: Boolean,
    overlayHeight: Int,
    contentPadding: PaddingValues,
    listState: LazyListState,
    topInset: Dp = 0.dp
) {
    val clientLogger = clientLoggerLocal.current
    // Epoch millis of the first AdWatch mission's cooltimeEndAt; null when there is no AdWatch
    // mission or no end time. Recomputed only when page changes.
    val targetTime = remember(page) {
        page.missions.filterIsInstance<RewardMissionUiModel.AdWatch>().firstOrNull()?.cooltimeEndAt?.toEpochMilli()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and cancels it on
    // stop, so the wait is remeasured against serverNow after each return; with end 10_000 and now
    // 7_500 it waits 2_500 ms, and once the time has passed each return sends the intent at once.
    LaunchedEffect(targetTime, lifecycleOwner) {
        targetTime
            ?.let { endMillis ->
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val remainingMillis = endMillis - serverNow().toEpochMilli()
                    if (remainingMillis > 0) delay(remainingMillis)
                    onIntent(RewardIntent.DismissInAppMessage(endMillis))
                }
            }
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Items are spaced 12dp apart and centered horizontally; contentPadding adds 8dp at the
        // bottom when called from RewardScreen.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            populateRewardList(
                page = page,
                jumpRequest = jumpRequest,
                onJumpConsumed = onJumpConsumed,
                onIntent = onIntent,
                overlayHeight = overlayHeight,
                topInset = topInset,
                clientLogger = clientLogger,
                serverNow = serverNow,
                showLoading = showLoading
            )
        }
        // Overlays come after the list in the Box so they cover it; when both flags are true, two
        // spinners are stacked.
        if (showLoading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(contentPadding).interceptClick(),
                contentAlignment = Alignment.Center
            ) {
                SeriesLoadingScreen()
            }
        }
        if (showRefreshing) {
            Box(
                modifier = Modifier.fillMaxSize().padding(contentPadding).interceptClick(),
                contentAlignment = Alignment.Center
            ) {
                SeriesLoadingScreen()
            }
        }
    }
}

/**
 * Emits intro, the optional ML/CRM item, the missions, the optional push agreement, then the
 * guide; the items before the missions must stay in step with slotCount, or the scroll effect
 * lands on the wrong item.
 */
private fun LazyListScope.populateRewardList(
    page: RewardPageUiModel,
    jumpRequest: JumpRequest?,
    onJumpConsumed: () -> Unit,
    onIntent: (RewardIntent) -> Unit,
    overlayHeight: Int,
    topInset: Dp,
    clientLogger: ClientLogger,
    serverNow: () -> Instant,
    showLoading: Boolean
) {
    item(key = "intro") {
        // Converted inside the item because LocalDensity can only be read in a composable lambda.
        val topInsetPx = with(LocalDensity.current) { topInset.roundToPx() }
        with(RewardIntroItem(page, jumpRequest, onJumpConsumed, onIntent, topInsetPx, overlayHeight.toFloat())) { renderIntroSection() }
    }
    // The ML/CRM item exists only when page.mlCrm is non-null; its presence shifts every mission
    // index by one.
    page.mlCrm?.let { banner ->
        item(key = "mlCrm") {
            with(MlCrmItem(banner, clientLogger, onIntent)) { renderMlCrmItem() }
        }
    }
    // LazyColumn needs keys that are unique across the list, so the key combines the position and missionId.
    // contentType lets items of the same mission type reuse each other's layout.
    itemsIndexed(
        items = page.missions,
        key = { index, mission -> "mission_${index}_${mission.missionId}" },
        contentType = { _, mission -> mission.missionType }
    ) { _, mission ->
        MissionSection(
            mission = mission,
            serverNow = serverNow,
            showRefreshing = showLoading,
            onIntent = onIntent
        )
    }
    // The push agreement and the guide come after the missions, so they do not affect mission
    // indices.
    page.pushAgreement?.let { pushAgreement ->
        item(key = "pushAgreement") {
            with(PushAgreementItem(pushAgreement, onIntent)) { renderPushAgreementItem() }
        }
    }
    item(key = "guide") {
        with(RewardGuideItem(page)) { renderGuideItem() }
    }
}

/**
 * Number of list items placed before the first mission: the intro item, plus the ML/CRM item when present.
 */
fun slotCount(page: RewardPageUiModel): Int = if (page.mlCrm != null) 2 else 1


/**
 * Shows NotificationSection inside a column.
 */
@Composable
private fun RenderPushAgreementItem(
    model: RewardPushAgreementUiModel,
    onIntent: (RewardIntent) -> Unit
) {
    Column {
        NotificationSection()
    }
}

@Composable
private fun RenderIntroSection(
    page: RewardPageUiModel,
    jumpRequest: JumpRequest?,
    onJumpConsumed: () -> Unit,
    onIntent: (RewardIntent) -> Unit,
    overlayHeight: Int,
    topInset: Dp
) {
    // Reserves topInset of vertical space at the top of the column.
    Column {
        Spacer(modifier = Modifier.height(topInset))
    }
}

@Composable
private fun RenderGuideItem(
    page: RewardPageUiModel
) {
    // Holds a zero-height spacer.
    Column {
        Spacer(modifier = Modifier.height(0.dp))
    }
}

@Composable
private fun RenderMlCrmItem(
    model: RewardMlCrmUiModel,
    clientLogger: ClientLogger,
    onIntent: (RewardIntent) -> Unit
) {
    // Shows model.title as styled text.
    Column {
        SeriesStyledText(model.title)
    }

}

/**
 * Toolbar whose background alpha follows the scroll position and whose content color moves from
 * p01 to t01 as the list scrolls; it reports through onToggle when that color's darkness changes.
 */
@Composable
fun RewardToolbar(
    onClickNavigation: () -> Unit,
    onClickHistory: () -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    historyEnabled: Boolean = true,
    showBack: Boolean = true,
    onToggle: (Boolean) -> Unit = {}
) {
    val seriesColor = LocalSeriesColor.current
    val density = LocalDensity.current
    // Pixel threshold, remembered per density.
    val threshold = remember(density) { with(density) { collapseThreshold.toPx() } }
    // Once the first item has scrolled out of view, the toolbar counts as fully collapsed; with a
    // 60 px threshold and a first-item offset of 30 px, alpha is 0.5. derivedStateOf triggers
    // recomposition only when alpha changes, not on every scrolled pixel.
    val alpha by remember(showBack, listState, threshold) {
        derivedStateOf {
            if (!showBack) {
                1f
            } else {
                val offset = if (listState.firstVisibleItemIndex > 0) threshold else listState.firstVisibleItemScrollOffset.toFloat()
                (offset / threshold).coerceIn(0f, 1f)
            }
        }
    }
    // Gives p01 at alpha 0 and t01 at alpha 1; reading alpha inside derivedStateOf keeps it
    // tracked, even though the remember key is only seriesColor.
    val contentColor by remember(seriesColor) { derivedStateOf { lerp(seriesColor.p01, seriesColor.t01, alpha) } }
    // Changes only when the interpolated color's luminance crosses 0.5, so onToggle is not called
    // on every scroll frame.
    val isDark by remember(seriesColor) { derivedStateOf { contentColor.isDarkColor() } }
    // Runs on first composition and on each change of isDark, passing the new value.
    LaunchedEffect(isDark){ onToggle(isDark) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind { drawRect(seriesColor.b11.copy(alpha = alpha)) }
            .statusBarsPadding()
            .height(toolbarHeight)
            .interceptClick()
            .padding(start = 6.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClickNavigation, modifier = Modifier.size(40.dp)) {
            Icon(painterResource(R.drawable.ic_nav_back), null, tint = contentColor)
        }
        SeriesText(
            text = stringResource(R.string.reward_toolbar_title),
            color = contentColor,
            appearance = SeriesTextAppearance.TITLE_17_700
        )
        Spacer(modifier = Modifier.weight(1f))
        // Keeps at least a 48dp touch area around the short label; when historyEnabled is false
        // the click is ignored.
        Box(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .widthIn(min = 48.dp)
                .clickable(
                    enabled = historyEnabled,
                    role = Role.Button,
                    onClick = onClickHistory,
                )
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            SeriesText(
                text = stringResource(R.string.reward_toolbar_action_history),
                color = contentColor,
                appearance = SeriesTextAppearance.CAPTION_12_500
            )
        }
    }

}

/**
 * Maps each mission subtype to its section; four subtypes are wrapped in impression tracking with
 * their own area name, and NotificationSetting is shown without tracking.
 */
@Composable
private fun MissionSection(
    mission: RewardMissionUiModel,
    serverNow: () -> Instant,
    showRefreshing: Boolean,
    onIntent: (RewardIntent) -> Unit
) {
    val clientLogger = clientLoggerLocal.current
    when (mission) {
        is RewardMissionUiModel.Attendance -> {
            // The callback is remembered per clientLogger so the impression tracker gets a stable
            // lambda across recompositions.
            val onEntered = remember(clientLogger) { {
                clientLogger.onImpression(
                    pageName = null,
                    areaName = "MISSION_ATTENDANCE",
                    elementName = "ITEM",
                    properties = null
                )
            } }
            // Keyed by type and id, so each mission is tracked separately.
            SeriesGlobalImpressionTrack(
                key = mission.missionType to mission.missionId,
                onImpression = onEntered
            ) {
                AttendanceMissionSection(
                    mission = mission,
                    onClickReceive = { onIntent(RewardIntent.ClickReceiveCookiePiece(mission.missionId)) },
                )
            }
        }

        is RewardMissionUiModel.BingeRead -> {
            val onEntered = remember(clientLogger) { {
                clientLogger.onImpression(
                    pageName = null,
                    areaName = "MISSION_BINGEREADING",
                    elementName = "ITEM",
                    properties = null
                )
            } }
            SeriesGlobalImpressionTrack(
                key = mission.missionType to mission.missionId,
                onImpression = onEntered
            ) {
                BingeMissionSection(
                    mission = mission,
                    onIntent = onIntent,
                )
            }
        }
        is RewardMissionUiModel.AdWatch -> {
            val onEntered = remember(clientLogger) { {
                clientLogger.onImpression(
                    pageName = null,
                    areaName = "MISSION_RV",
                    elementName = "ITEM",
                    properties = null
                )
            } }
            SeriesGlobalImpressionTrack(
                key = mission.missionType to mission.missionId,
                onImpression = onEntered
            ) {
                // showRefreshing here is the showLoading value from RewardContent.
                AdWatchMissionSection(
                    mission,
                    serverNow,
                    showRefreshing,
                    onIntent = onIntent,
                )
            }
        }

        is RewardMissionUiModel.CohortTargetingRead -> {
            // Also keyed on mission, because the lambda captures missionId in its properties and
            // must not log a stale id.
            val onEntered = remember(clientLogger, mission) { {
                clientLogger.onImpression(
                    null,
                    "MISSION_COHORT",
                    "ITEM",
                    mapOf("mission_id" to mission.missionId)
                )
            } }
            SeriesGlobalImpressionTrack(
                key = mission.missionType to mission.missionId,
                onImpression = onEntered
            ) {
                CohortTargetingReadMissionSection(
                    mission = mission,
                    onIntent = onIntent,
                )
            }
        }

        is RewardMissionUiModel.NotificationSetting -> {
            NotificationSection()
        }
    }
}

/**
 * Relative luminance runs from 0 to 1; black (0) counts as dark and white (1) does not.
 */
fun Color.isDarkColor(): Boolean = luminance() < 0.5f

/**
 * Emits no UI; it reports whether t01 is dark once on composition and again whenever that changes.
 */
@Composable
private fun PlainBackgroundStatusBarIcons(
    onToggle: (Boolean) -> Unit
) {
    val isDark = LocalSeriesColor.current.t01.isDarkColor()

    LaunchedEffect(isDark) {
        onToggle(isDark)
    }
}
