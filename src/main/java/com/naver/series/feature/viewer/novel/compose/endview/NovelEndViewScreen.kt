/*
 * Renders the end-of-episode view as a vertical stack: a top margin, each EndViewSectionUiState in
 * order, a footer built from contentsNo, isConcern and callbacks, and a bottom margin.
 * ScrollEndViewScreen lays this out in a plain Column and forwards background taps, while
 * NovelEndViewScreen uses a LazyColumn driven by a LazyListState, reports taps as a resolved click
 * location and passes live scroll status to each section. Both give every section a string key
 * from getItemKey and cap section and footer width through applyLargeScreenWidth. Margins come
 * from dimension resources.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTap

import kotlinx.collections.immutable.ImmutableList

/**
 * Composes every section at once in a Column that has no scroll state of its own, so it always
 * passes false for isScrollInProgress. The Column is capped at maxWidth, which is 800.dp unless a
 * caller gives another value, and it centres its children horizontally.
 */
@Composable
fun ScrollEndViewScreen(
    sections: ImmutableList<EndViewSectionUiState>,
    episodeTitle: String,
    contentsNo: Int,
    isConcern: Boolean,
    videoAdAutoPlayBehavior: GfpVideoAutoPlayBehavior?,
    pairFlagsSingleAdVisibility: Pair<Int, Int>? = null,
    callbacks: EndViewCallbacks,
    isShowingLastSection: Boolean = true,
    onBackgroundClick: () -> Unit = {},
    maxWidth: Dp = 800.dp,
    modifier: Modifier = Modifier
) {
    val topMargin = dimensionResource(R.dimen.end_view_top_margin)
    val itemMargin = dimensionResource(R.dimen.end_view_item_margin)
    val bottomMargin = dimensionResource(R.dimen.end_view_bottom_margin)

    // Content sections get increasing multiples of 8, meta and ad sections get 0
    val contentIndices = remember(sections) {
        // Holds one slot per section, indexed like sections. remember(sections) rebuilds the array
        // only when sections changes.
        val map = LongArray(sections.size)
        var counter = 0
        // The counter is pre-incremented, so the first content section gets 8, not 0. For example,
        // [Meta, Remind, Ad, Related] gives [0, 8, 0, 16].
        sections.forEachIndexed { index, ui ->
            map[index] = if (ui.isContentSection()) (++counter).times(8L) else 0L
        }
        map
    }
    Column(
        modifier = modifier
            .widthIn(max = maxWidth)
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Every tap calls onBackgroundClick, and the tap offset is ignored.
                detectTapGestures { onBackgroundClick() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(topMargin))
        // A spacer comes before every section except the first, so N sections get N-1 item
        // margins.
        sections.forEachIndexed { index, section ->
            if (index > 0) Spacer(Modifier.height(itemMargin))
            // The key from getItemKey is the fourth positional argument. The four fixed Long
            // values and contentIndices[index] fill the positional parameters that follow it.
            NovelEndViewSectionItem(
                sectionUiState = section,
                episodeTitle = episodeTitle,
                callbacks = callbacks,
                section.getItemKey(contentsNo, index),
                behavior = videoAdAutoPlayBehavior,
                pairFlagsSingleAdVisibility = pairFlagsSingleAdVisibility,
                isScrollInProgress = false,
                isShowingLastSection = isShowingLastSection,
                48L,
                32L,
                0L,
                1500L,
                contentIndices[index],
                modifier = Modifier.applyLargeScreenWidth(),
            )
        }
        // Separates the last section from the footer. With no sections, this spacer follows the
        // top margin directly.
        Spacer(Modifier.height(itemMargin))

        FooterSection(
            contentsNo,
            isConcern,
            callbacks,
            Modifier.applyLargeScreenWidth()
        )
        Spacer(Modifier.height(bottomMargin))
    }
}

/**
 * Only the visible sections are composed. The scroll position lives in contentListState, which is
 * a freshly remembered state unless the caller supplies one, and a supplied state lets the caller
 * observe or drive scrolling.
 */
@Composable
fun NovelEndViewScreen(
    sections: ImmutableList<EndViewSectionUiState>,
    episodeTitle: String,
    contentsNo: Int,
    isConcern: Boolean,
    videoAdAutoPlayBehavior: GfpVideoAutoPlayBehavior?,
    pairFlagsSingleAdVisibility: Pair<Int, Int>? = null,
    callbacks: EndViewCallbacks,
    tap: WebtoonEPubPageTap = WebtoonEPubPageTap(),
    onClickLocation: (WebtoonEPubClickLocation) -> Unit = {},
    contentListState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier
) {
    // derivedStateOf makes readers recompose only when the scrolling flag flips, not on every
    // scroll frame. The remember is keyed on contentListState, so passing a new state creates a
    // new derivation.
    val isScrollInProgress by remember(contentListState) { derivedStateOf { contentListState.isScrollInProgress } }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(tap) {
                // pointerInput is keyed on tap, so the gesture handler restarts when a different
                // tap is passed. size is the Box's size in pixels, and tap.resolveClickLocation
                // combines it with the offset to pick the location sent to onClickLocation.
                detectTapGestures { offset ->
                    val location = tap.resolveClickLocation(offset, size)
                    onClickLocation(location)
                }
            },
        contentAlignment = Alignment.TopCenter
    ) {
        val topMargin = dimensionResource(R.dimen.end_view_top_margin)
        val itemMargin = dimensionResource(R.dimen.end_view_item_margin)
        val bottomMargin = dimensionResource(R.dimen.end_view_bottom_margin)

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = contentListState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(key = "top_spacer") {
                Spacer(Modifier.height(topMargin))
            }

            // Each key joins the section type and the index. The index keeps keys unique when a
            // section type repeats, and the prefixes never match the fixed keys top_spacer, footer
            // and bottom_spacer, which matters because LazyColumn requires unique keys.
            itemsIndexed(
                sections,
                key = { index, section ->
                    when (section) {
                        is EndViewSectionUiState.MetaSection -> "meta_$index"
                        is EndViewSectionUiState.AdSection -> "ad_$index"
                        is EndViewSectionUiState.AuthorsOtherContentsSection -> "author_$index"
                        is EndViewSectionUiState.RemindSection -> "remind_$index"
                        is EndViewSectionUiState.RelatedContentsSection -> "related_$index"
                        is EndViewSectionUiState.AirsItemToContentsSection -> "airs_item_$index"
                        is EndViewSectionUiState.AirsUserToContentsSection -> "airs_user_$index"
                    }
                }
            ) { index, section ->
                if (index > 0) {
                    // The margin sits inside the item, so it is composed and scrolled together
                    // with its section.
                    Spacer(Modifier.height(itemMargin))
                }
                // Unlike the LazyColumn key above, this key also carries contentsNo.
                val itemKey = section.getItemKey(contentsNo, index)
                // The extra Long arguments that the Column version passes are left out here, so
                // NovelEndViewSectionItem falls back to its own defaults for them.
                NovelEndViewSectionItem(
                    sectionUiState = section,
                    episodeTitle = episodeTitle,
                    callbacks = callbacks,
                    itemKey,
                    behavior = videoAdAutoPlayBehavior,
                    pairFlagsSingleAdVisibility = pairFlagsSingleAdVisibility,
                    isScrollInProgress = isScrollInProgress,
                    modifier = Modifier.applyLargeScreenWidth(),
                )
            }

            // The spacer shares an item with the footer, so when sections is empty the footer
            // follows the top spacer directly.
            item(key = "footer") {
                Spacer(Modifier.height(itemMargin))
                FooterSection(
                    contentsNo,
                    isConcern,
                    callbacks,
                    Modifier.applyLargeScreenWidth()
                )
            }
            item(key = "bottom_spacer") {
                Spacer(Modifier.height(bottomMargin))
            }
        }
    }
}

/**
 * This when is used as a value and has no else branch, so it must list every EndViewSectionUiState
 * subtype. A new subtype therefore needs a case here and in the LazyColumn key lambda.
 */
private fun EndViewSectionUiState.getItemKey(contentsNo: Int, index: Int): String {
    val sectionType = when (this) {
        is EndViewSectionUiState.MetaSection -> "meta"
        is EndViewSectionUiState.AdSection -> "ad"
        is EndViewSectionUiState.AuthorsOtherContentsSection -> "author"
        is EndViewSectionUiState.RemindSection -> "remind"
        is EndViewSectionUiState.RelatedContentsSection -> "related"
        is EndViewSectionUiState.AirsItemToContentsSection -> "airs_item"
        is EndViewSectionUiState.AirsUserToContentsSection -> "airs_user"
    }
    // For example, contentsNo 123, index 2 and a RemindSection give end_view_123_2_remind.
    return "end_view_${contentsNo}_${index}_$sectionType"
}

/**
 * A scalable_container_width of 0.dp means no cap, and the modifier is returned unchanged. Any
 * other value becomes the maximum width. This function must run inside composition because it
 * reads a resource.
 */
@Composable
private fun Modifier.applyLargeScreenWidth(): Modifier {
    val scalableContainerWidthDimen = dimensionResource(id = R.dimen.scalable_container_width)
    return if (scalableContainerWidthDimen != 0.dp) {
        widthIn(max = scalableContainerWidthDimen)
    } else {
        this
    }
}

/**
 * Every subtype other than MetaSection and AdSection counts as content, because the else branch
 * catches them. That includes any subtype added later.
 */
private fun EndViewSectionUiState.isContentSection(): Boolean {
    return when (this) {
        is EndViewSectionUiState.MetaSection -> false
        is EndViewSectionUiState.AdSection -> false
        else -> true
    }
}
