/*
 * Draws one novel end-view section, picked by the runtime type of sectionUiState, and can first
 * hold it back for deferRenderDelayMillis. A remembered isRenderReady flag and a LaunchedEffect
 * share the same two keys: the flag hides the section and the effect sets it to true once the
 * delay has passed. All branches pass the same callbacks and modifier down to their section
 * composable.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

import kotlinx.coroutines.delay

@Composable
fun NovelEndViewSectionItem(
    sectionUiState: EndViewSectionUiState,
    episodeTitle: String?,
    callbacks: EndViewCallbacks,
    deferRenderKey: Any,
    behavior: GfpVideoAutoPlayBehavior?,
    pairFlagsSingleAdVisibility: Pair<Int, Int>? = null,
    isScrollInProgress: Boolean = false,
    isShowingLastSection: Boolean = true,
    minWidthDp: Long = 0L,
    inFlightCooldownMillis: Long = 250L,
    retryIntervalMillis: Long = 1000L,
    totalTimeoutMillis: Long = 0L,
    deferRenderDelayMillis: Long = 0L,
    modifier: Modifier = Modifier,
) {
    // deferRenderDelayMillis 가 지난 뒤에 섹션을 그림
    val isRenderReady = remember(deferRenderKey, deferRenderDelayMillis) {
        // The flag starts true when there is no delay, so the section draws on the first
        // composition. For example, 0 shows it at once, while 300 keeps it hidden until the
        // effect's delay ends.
        mutableStateOf(deferRenderDelayMillis <= 0L)
    }
    // A new deferRenderKey or delay gives a fresh flag and restarts this effect, and any delay
    // still running is cancelled. So each new key hides the section again for the full delay.
    LaunchedEffect(deferRenderKey, deferRenderDelayMillis) {
        if (deferRenderDelayMillis <= 0L) {
            isRenderReady.value = true
            return@LaunchedEffect
        }
        isRenderReady.value = false
        delay(deferRenderDelayMillis)
        isRenderReady.value = true
    }
    // While the delay runs nothing is emitted, not even the modifier, so the section takes up no
    // layout space.
    if (!isRenderReady.value) return

    when (sectionUiState) {
        is EndViewSectionUiState.MetaSection -> {
            // episodeTitle is passed on as volumeUnitName, and it may be null.
            MetaSection(
                section = sectionUiState,
                volumeUnitName = episodeTitle,
                callbacks = callbacks,
                modifier = modifier,
            )
        }

        is EndViewSectionUiState.AdSection -> {
            // This return leaves the whole composable, so without a behavior the ad section draws
            // nothing. Otherwise, isScrollInProgress is passed as isDarkTheme and
            // isShowingLastSection as isVisible. The four Long values (defaults 0, 250, 1000, 0)
            // go in order to the ad, GFP, poll and refresh delay parameters.
            if (behavior == null) return // 광고 재생 동작이 없으면 그리지 않음

            // isScrollInProgress gates the ad load and isShowingLastSection its visibility.
            // minWidthDp and the three millisecond values are passed through unchanged.
            AdSection(
                uiState = sectionUiState,
                videoAutoPlayBehavior = behavior,
                expectedSession = pairFlagsSingleAdVisibility,
                onUrlClick = callbacks.onClickAd,
                isDarkTheme = isScrollInProgress,
                isVisible = isShowingLastSection,
                adLoadDelayMillis = minWidthDp,
                gfpLoadDelayMillis = inFlightCooldownMillis,
                pollDelayMillis = retryIntervalMillis,
                refreshDelayMillis = totalTimeoutMillis,
                modifier = modifier,
            )
        }

        is EndViewSectionUiState.AuthorsOtherContentsSection -> {
            // The same callbacks.agreeAdultAppointed flag drives the author section's isExpanded.
            AuthorContentsSection(
                uiState = sectionUiState,
                isExpanded = callbacks.agreeAdultAppointed,
                callbacks = callbacks,
                modifier = modifier,
            )
        }

        is EndViewSectionUiState.RemindSection -> {
            // Here the flag keeps its own name, agreeAdultAppointed.
            RemindSection(
                uiState = sectionUiState,
                agreeAdultAppointed = callbacks.agreeAdultAppointed,
                callbacks = callbacks,
                modifier = modifier,
            )
        }

        is EndViewSectionUiState.RelatedContentsSection -> {
            // The related-contents section receives the flag as isVisible.
            RelatedContentsSection(
                section = sectionUiState,
                isVisible = callbacks.agreeAdultAppointed,
                callbacks = callbacks,
                modifier = modifier,
            )
        }

        is EndViewSectionUiState.AirsItemToContentsSection -> {
            // Both Airs sections receive the flag as isAgreedAdult.
            AirsItemToContentsSection(
                uiState = sectionUiState,
                isAgreedAdult = callbacks.agreeAdultAppointed,
                callbacks = callbacks,
                modifier = modifier,
            )
        }

        is EndViewSectionUiState.AirsUserToContentsSection -> {
            AirsUserToContentsSection(
                uiState = sectionUiState,
                isAgreedAdult = callbacks.agreeAdultAppointed,
                callbacks = callbacks,
                modifier = modifier,
            )
        }
    }
}
