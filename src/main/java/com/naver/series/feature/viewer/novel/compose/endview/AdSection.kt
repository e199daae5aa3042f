/*
 * Shows one native ad slot using the ad view that GFPAdvertisementView caches under the "NOVEL"
 * key. Until a polling coroutine opens the load gate, AdSection draws an empty box of the expected
 * height. The gate opens when the GFP delay, the optional visibility delay or the refresh delay
 * runs out. An AndroidView then hosts a LinearLayout, and bindAdView puts the cached ad view
 * inside it. Gate state is keyed on ad data, platform type, version name and autoplay behavior, so
 * changing any of them restarts the wait from a new start time.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.naver.series.advertisement.gfp.GFPAdvertisementView
import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * Marks that no visible moment has been recorded since the last reset. Uptime values are never
 * negative, so -1 cannot match a real timestamp.
 */
private const val NOT_INITIALIZED_TIMESTAMP = -1L
/**
 * Lower and upper backoff bounds passed to computePollingDecision, which takes the current
 * interval and returns the next one.
 */
private const val INITIAL_POLLING_INTERVAL_MILLIS = 32L
private const val MAX_POLLING_INTERVAL_MILLIS = 512L
/**
 * Minimum height used until the ad view reports a positive measured height.
 */
private val adHeight = 120.dp

/**
 * pollDelayMillis becomes the load delay handed to the ad view itself. gfpLoadDelayMillis only
 * gates when the view is created. expectedSession goes to the initialization policy, which may
 * leave the container empty.
 */
@Composable
fun AdSection(
    uiState: EndViewSectionUiState.AdSection,
    videoAutoPlayBehavior: GfpVideoAutoPlayBehavior,
    expectedSession: Pair<Int, Int>? = null,
    onUrlClick: (String) -> Unit = { _ -> },
    isDarkTheme: Boolean = false,
    isVisible: Boolean = true,
    adLoadDelayMillis: Long = 0L,
    gfpLoadDelayMillis: Long = 250L,
    pollDelayMillis: Long = 1000L,
    refreshDelayMillis: Long = 0L,
    adHeightDp: Dp = adHeight,
    modifier: Modifier = Modifier,
) {
    // The ad is loaded and re-themed with this theme from the composition locals. The isDarkTheme
    // parameter only feeds the load gate.
    val isCurrentDarkTheme = LocalSeriesColor.current == SeriesColor.Dark
    // Lets the stable wrapper below read the newest onUrlClick without being recreated.
    val currentOnUrlClick by rememberUpdatedState(newValue = onUrlClick)
    // Stable wrapper so the ad view always forwards to the latest callback
    val onAdClick: (String) -> Unit = remember { { url: String -> currentOnUrlClick(url) } }

    // Re-themes an already cached ad in place whenever the local theme flips, without reloading
    // it. Nothing happens while the cache is empty.
    LaunchedEffect(isCurrentDarkTheme) {
        GFPAdvertisementView.viewCache["NOVEL"]?.refreshNativeAdTheme(isCurrentDarkTheme)
    }

    val adData = uiState.data
    val adPlatformType = uiState.platformType
    val adVersionName = uiState.versionName
    // All gate timers count from this uptime. It resets only when one of the four keys changes,
    // not on every recomposition.
    val startTime = remember(adData, adPlatformType, adVersionName, videoAutoPlayBehavior) {
        SystemClock.uptimeMillis()
    }

    // An already cached ad view is shown right away
    var isAdLayoutMeasured by remember(adData, adPlatformType, adVersionName, videoAutoPlayBehavior) {
        mutableStateOf(GFPAdvertisementView.viewCache["NOVEL"] != null)
    }
    // Uptime at which the section was seen becoming visible, or the sentinel while it is hidden.
    // The visibility delay counts from here.
    var shouldFireAt by remember(adData, adPlatformType, adVersionName, videoAutoPlayBehavior) {
        mutableLongStateOf(NOT_INITIALIZED_TIMESTAMP)
    }
    // Starts as the visibility at key time and is only ever set to true afterwards. Once the
    // section has been seen, the refresh path stays armed even if the section is hidden again.
    var prevVisible by remember(adData, adPlatformType, adVersionName, videoAutoPlayBehavior) {
        mutableStateOf(isVisible)
    }
    // Keyed on startTime, so the backoff restarts at 32 ms whenever the ad inputs change.
    var pollingIntervalMillis by remember(startTime) { mutableLongStateOf(INITIAL_POLLING_INTERVAL_MILLIS) }

    // Height in pixels, not keyed. A replaced ad therefore keeps the previous ad's height as its
    // minimum instead of falling back to 120.dp.
    var adViewHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Example: a 360 px measurement at density 3 gives a 120.dp minimum height.
    val requestedAdHeight = if (adViewHeight > 0) {
        with(density) { adViewHeight.toDp() }
    } else {
        adHeightDp
    }

    // Records when visibility begins. Once the gate has opened, nothing more is tracked.
    LaunchedEffect(isVisible, isAdLayoutMeasured, startTime) {
        if (isAdLayoutMeasured) return@LaunchedEffect

        if (isVisible) {
            prevVisible = true
            // An existing value is kept, so a restart of this effect while still visible does not
            // push the deadline back.
            if (shouldFireAt == NOT_INITIALIZED_TIMESTAMP) {
                shouldFireAt = SystemClock.uptimeMillis()
            }
        } else {
            // Hiding clears the deadline, so the full adLoadDelayMillis is counted again the next
            // time the section shows.
            shouldFireAt = NOT_INITIALIZED_TIMESTAMP
        }
    }

    // Restarts whenever a key changes, so each round uses fresh parameters. shouldFireAt,
    // prevVisible and isAdLayoutMeasured are state reads and always give their current values.
    LaunchedEffect(
        startTime,
        isDarkTheme,
        isVisible,
        adLoadDelayMillis,
        gfpLoadDelayMillis,
        refreshDelayMillis,
    ) {
        if (isAdLayoutMeasured) return@LaunchedEffect

        while (isActive && !isAdLayoutMeasured) {
            val scheduledNow = SystemClock.uptimeMillis()
            val gfpDelayRemaining = EndViewAdLoadController.computeRemainingDelay(
                enterUptimeMillis = startTime,
                nowUptimeMillis = scheduledNow,
                minDelayMillis = gfpLoadDelayMillis,
            )
            // 0 turns the visibility delay off. Long.MAX_VALUE means never ready, which applies
            // while hidden or before a visible time is recorded.
            val adLoadReadyTime = if (adLoadDelayMillis <= 0L) {
                0L
            } else if (isVisible && shouldFireAt != NOT_INITIALIZED_TIMESTAMP) {
                EndViewAdLoadController.computeRemainingDelay(
                    enterUptimeMillis = shouldFireAt,
                    nowUptimeMillis = scheduledNow,
                    minDelayMillis = adLoadDelayMillis,
                )
            } else {
                Long.MAX_VALUE
            }
            // The refresh path can open the gate on its own even when canLoadAd refuses. It does
            // so only if refreshDelayMillis is positive and the section has been visible at least
            // once.
            val refreshAdInstanceDelay = if (refreshDelayMillis <= 0L || !prevVisible) {
                Long.MAX_VALUE
            } else {
                EndViewAdLoadController.computeRemainingDelay(
                    enterUptimeMillis = startTime,
                    nowUptimeMillis = scheduledNow,
                    minDelayMillis = refreshDelayMillis,
                )
            }
            // Either a due refresh or the controller's combined check opens the gate.
            if (
                refreshAdInstanceDelay <= 0L ||
                EndViewAdLoadController.canLoadAd(
                    isScrollInProgress = isDarkTheme,
                    remainingDelayMillis = gfpDelayRemaining,
                    isEndViewVisible = isVisible,
                    remainingVisibilityDelayMillis = adLoadReadyTime,
                )
            ) {
                // Recomposition then shows the AndroidView. The continue jumps to the loop
                // condition, which now ends the loop.
                isAdLayoutMeasured = true
                continue
            }

            // Tells the controller how to choose its interval. It is true when isDarkTheme is set
            // or when no visibility deadline exists.
            val hasUrgentDelay = isDarkTheme || adLoadReadyTime == Long.MAX_VALUE
            val polling = EndViewAdLoadController.computePollingDecision(
                pollingIntervalMillis,
                hasUrgentDelay,
                gfpDelayRemaining,
                adLoadReadyTime,
                refreshAdInstanceDelay,
                INITIAL_POLLING_INTERVAL_MILLIS,
                MAX_POLLING_INTERVAL_MILLIS,
            )
            // Carried into the next round so the backoff grows from where it stopped.
            // nextDelayMillis is how long this round sleeps.
            pollingIntervalMillis = polling.nextPollingDelayMillis

            delay(polling.nextDelayMillis)
        }
    }

    if (isAdLayoutMeasured) {
        // A change in any key disposes the old container and runs factory again, which loads the
        // ad anew. Otherwise only update runs on recomposition.
        key(uiState.data, uiState.platformType, uiState.versionName, videoAutoPlayBehavior) {
            AndroidView(
                factory = { context: Context ->
                    LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        // factory is the only caller that passes shouldInitialize true, and
                        // therefore the only path that calls loadAd.
                        bindAdView(
                            adContainer = this,
                            uiState = uiState,
                            videoAutoPlayBehavior = videoAutoPlayBehavior,
                            isDarkTheme = isCurrentDarkTheme,
                            expectedSession = expectedSession,
                            gfpLoadDelayMillis = pollDelayMillis,
                            onUrlClick = onAdClick,
                            shouldInitialize = true,
                        )
                    }
                },
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = requestedAdHeight)
                    .wrapContentHeight()
                    .onSizeChanged { size ->
                        // Keep the last measured height as the minimum height
                        if (size.height > 0) {
                            adViewHeight = size.height
                        }
                    },
                update = { adContainer: LinearLayout ->
                    bindAdView(
                        adContainer = adContainer,
                        uiState = uiState,
                        videoAutoPlayBehavior = videoAutoPlayBehavior,
                        isDarkTheme = isCurrentDarkTheme,
                        expectedSession = expectedSession,
                        gfpLoadDelayMillis = pollDelayMillis,
                        onUrlClick = onAdClick,
                        shouldInitialize = false,
                    )
                },
            )
        }
    } else {
        // Placeholder with the same minimum height, so content below does not jump when the ad
        // appears.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = requestedAdHeight),
        )
    }
}

/**
 * Puts the shared "NOVEL" ad view into adContainer. With shouldInitialize true, it obtains the
 * view if needed, loads it and installs a click handler. With false, it only reattaches an already
 * cached view.
 */
private fun bindAdView(
    adContainer: LinearLayout,
    uiState: EndViewSectionUiState.AdSection,
    videoAutoPlayBehavior: GfpVideoAutoPlayBehavior,
    isDarkTheme: Boolean,
    expectedSession: Pair<Int, Int>?,
    gfpLoadDelayMillis: Long,
    onUrlClick: (String) -> Unit,
    shouldInitialize: Boolean,
) {
    val context = adContainer.context
    val adView = GFPAdvertisementView.viewCache["NOVEL"]

    // When the policy declines for this state and session, the container is emptied and no ad is
    // loaded or attached.
    if (!EndViewAdSectionInitializationPolicy.decideInitialization(uiState, expectedSession).shouldInitialize) {
        if (adContainer.childCount > 0) {
            adContainer.removeAllViews()
        }
        return
    }
    // An update never creates a view; only the factory path may.
    if (!shouldInitialize && adView == null) {
        return
    }

    // The cached view is shared, so it may still sit in a container from an earlier composition.
    val resolvedAdView = adView ?: GFPAdvertisementView.obtainView("NOVEL", context)
    if (shouldInitialize) {
        // Keys and values of uiState.data are turned into strings with toString, so params is a
        // plain string map.
        resolvedAdView.loadAd(
            key = "NOVEL",
            params = uiState.data.entries.associate { (key, value) -> key.toString() to value.toString() },
            platformType = uiState.platformType,
            versionName = uiState.versionName,
            videoAutoPlayBehavior = videoAutoPlayBehavior,
            isDarkTheme = isDarkTheme,
            loadDelayMillis = gfpLoadDelayMillis,
        )
    }
    // On update an existing handler is left as is. Because onUrlClick is the stable wrapper, that
    // handler still reaches the latest callback.
    if (shouldInitialize || resolvedAdView.onClick == null) {
        resolvedAdView.onClick = { url ->
            try {
                // HTTPS links stay in the app through the callback and produce no intent. Any
                // other scheme, plain http included, goes to the system as ACTION_VIEW.
                val intent = if (URLUtil.isHttpsUrl(url)) {
                    onUrlClick(url.trim())
                    null
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).also {
                        // The app's own scheme is bound to this package, so the intent resolves
                        // only within this app.
                        if (url.startsWith("naverbooks://")) {
                            it.setPackage(context.applicationContext.packageName)
                        }
                    }
                }
                if (intent != null) {
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                // Failures, such as a URL no activity can handle, are logged and swallowed so a
                // click does not crash the viewer.
                Timber.w(e, "광고 클릭 처리 실패: $url")
            }
        }
    }

    // A view can have only one parent, so it is detached from any earlier container first. The
    // container is cleared so it holds just this view.
    if (resolvedAdView.parent !== adContainer) {
        (resolvedAdView.parent as? ViewGroup)?.removeView(resolvedAdView)
        adContainer.removeAllViews()
        adContainer.addView(resolvedAdView)
    } else if (!shouldInitialize) {
        return
    }

    // Relayout after a new load or reattach, so the container and the onSizeChanged height pick up
    // the view's size.
    resolvedAdView.requestLayout()
    resolvedAdView.invalidate()
    adContainer.requestLayout()
    adContainer.invalidate()
}
