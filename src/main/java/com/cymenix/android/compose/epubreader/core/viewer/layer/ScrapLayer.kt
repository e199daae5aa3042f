/*
 * Draws bookmark toggle buttons over the page viewer and turns taps on them into add or remove
 * scrap requests sent through the viewer state. ScrapLayer chooses the buttons by page layout: one
 * for SINGLE and up to two for SPREAD, each shown only while its page CFI is non-null.
 * BookmarkButton fades its icon with the bookmarked flag, debounces taps, and hands the pre-tap
 * flag to a toggle function. A toggle function either removes bookmarks for every CFI listed for
 * the page or pages, or adds a single bookmark for the current page CFI.
 */
package com.cymenix.android.compose.epubreader.core.viewer.layer

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.R
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap

@Composable
fun ScrapLayer(
    state: EPubViewerState,
    config: EPubViewerConfig
) {
    // Every button in this layer is tinted with the bookmark color from the config.
    val highlightColor = config.color.bookmarkColor

    // Each button sets its own alignment, so the CenterEnd default here applies only to children
    // that do not set one.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        when (config.pageLayout) {
            WebtoonEPubPageLayout.SINGLE -> {
                // SINGLE mode reads only leftPageCfi, and no button is drawn while it is null.
                state.leftPageCfi?.let { pageCfi ->
                    BookmarkButton(
                        isBookmarked = state.isSinglePageBookmarked,
                        color = highlightColor,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 16.dp),
                        onClick = { toggleSingleBookmark(state, pageCfi, it) }
                    )
                }
            }
            WebtoonEPubPageLayout.SPREAD -> {
                // The left page's button is aligned to CenterEnd and the right page's button to
                // CenterStart, so each button is placed by its own align call rather than by its
                // position in this block.
                state.leftPageCfi?.let { pageCfi ->
                    BookmarkButton(
                        isBookmarked = state.isLeftPageBookmarked,
                        color = highlightColor,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = 16.dp),
                        onClick = { toggleLeftPageBookmark(state, pageCfi, it) }
                    )
                }

                state.rightPageCfi?.let { pageCfi ->
                    BookmarkButton(
                        isBookmarked = state.isRightPageBookmarked,
                        color = highlightColor,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 16.dp),
                        onClick = { toggleRightPageBookmark(state, pageCfi, it) }
                    )
                }
            }
        }
    }
}

@Composable
private fun BookmarkButton(
    isBookmarked: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (Boolean)->Unit
) {
    // When the page is not bookmarked, alpha animates to 0 over 200 ms, so the icon becomes
    // invisible while the 56 dp box stays tappable.
    val alpha by animateFloatAsState(
        targetValue = if (isBookmarked) 1f else 0f,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = 0
        ),
        label = "bookmark_alpha"
    )
    // The timestamp is remembered for each button, and its first value of 0 means the first tap
    // always passes the 500 ms check.
    var lastClickTime by remember { mutableStateOf(0L) }

    Box(
        modifier = modifier
            .size(56.dp)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = {
                    // Ignore clicks within 500 ms of the previous accepted one
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 500) {
                        // The timestamp updates only on an accepted tap: after an accepted tap at
                        // 1000 ms, a tap at 1300 ms is dropped (300 < 500) and a tap at 1500 ms is
                        // accepted.
                        lastClickTime = currentTime
                        // The callback receives the flag as it was before the tap, and the toggle
                        // functions use it to choose between removing and adding.
                        onClick(isBookmarked)
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.epub_ic_bookmark_viewer),
            contentDescription = if (isBookmarked) "북마크 제거" else "북마크 추가",
            modifier = Modifier
                .size(56.dp)
                .alpha(alpha),
            colorFilter = ColorFilter.tint(color)
        )
    }
}

private fun toggleSingleBookmark(
    state: EPubViewerState,
    pageCfi: String,
    isBookmarked: Boolean
) {
    // Removal gathers CFIs from both the left and right lists, so in single-page mode a bookmark
    // recorded under either list is cleared. The pageCfi argument is not used in this branch.
    if (isBookmarked) {
        val scraps = (state.leftPageCfis + state.rightPageCfis)
            .map { selectedCfi ->
                WebtoonEPubScrap(
                    cfi = WebtoonEPubScrap.Cfi(selectedCfi, "text"),
                    type = WebtoonEPubScrap.Type.BOOKMARK
                )
            }
        // Nothing is sent when both CFI lists are empty.
        if (scraps.isNotEmpty()) state.sendRemoveScraps(scraps)
    } else {
        // Adding always sends exactly one BOOKMARK scrap for the page CFI, with "text" as the
        // second Cfi argument, which every scrap in this file uses.
        state.sendAddScraps(
            listOf(
                WebtoonEPubScrap(
                cfi = WebtoonEPubScrap.Cfi(pageCfi, "text"),
                type = WebtoonEPubScrap.Type.BOOKMARK
            )
            )
        )
    }
}

private fun toggleLeftPageBookmark(
    state: EPubViewerState,
    pageCfi: String,
    isBookmarked: Boolean
) {
    if (isBookmarked) {
        // Only leftPageCfis is read here, so bookmarks listed for the right page are left alone.
        val scraps = state.leftPageCfis
            .map { selectedCfi ->
                WebtoonEPubScrap(
                    cfi = WebtoonEPubScrap.Cfi(selectedCfi, "text"),
                    type = WebtoonEPubScrap.Type.BOOKMARK
                )
            }
        if (scraps.isNotEmpty()) {
            state.sendRemoveScraps(scraps)
        }

    } else {
        state.sendAddScraps(
            listOf(
                WebtoonEPubScrap(
                    cfi = WebtoonEPubScrap.Cfi(pageCfi, "text"),
                    type = WebtoonEPubScrap.Type.BOOKMARK
                )
            )
        )
    }
}

private fun toggleRightPageBookmark(
    state: EPubViewerState,
    pageCfi: String,
    isBookmarked: Boolean
) {
    if (isBookmarked) {
        // Only rightPageCfis is read here, which mirrors the left-page toggle.
        val scraps = state.rightPageCfis
            .map { selectedCfi ->
                WebtoonEPubScrap(
                    cfi = WebtoonEPubScrap.Cfi(selectedCfi, "text"),
                    type = WebtoonEPubScrap.Type.BOOKMARK
                )
            }
        if (scraps.isNotEmpty()) {
            state.sendRemoveScraps(scraps)
        }
    } else {
        state.sendAddScraps(
            listOf(
                WebtoonEPubScrap(
                    cfi = WebtoonEPubScrap.Cfi(pageCfi, "text"),
                    type = WebtoonEPubScrap.Type.BOOKMARK
                )
            )
        )
    }
}
