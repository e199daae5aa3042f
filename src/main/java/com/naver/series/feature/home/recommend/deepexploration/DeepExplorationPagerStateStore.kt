/*
 * Remembers each deep exploration pager's selected page inside a nested bundle of a
 * caller-supplied state bundle. Keys combine the content number with a hash of the shown text and
 * images, so a changed item reads back page 0. Page 0 is never stored, and the nested bundle is
 * dropped once it is empty. retainPages prunes entries for items that are gone.
 */
package com.naver.series.feature.home.recommend.deepexploration

import android.os.Bundle
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

class DeepExplorationPagerStateStore(
    private val adapterState: Bundle,
) {
    /**
     * Falls back to 0 when the nested bundle or the key is missing.
     */
    fun getSavedPage(uiState: RecommendFeedItemUiState.DeepExplorationNewUiState): Int {
        return adapterState.getBundle(PAGER_PAGES_KEY)?.getInt(
            uiState.deepExplorationPagerStateKey(),
            0,
        ) ?: 0
    }

    fun savePage(
        uiState: RecommendFeedItemUiState.DeepExplorationNewUiState,
        page: Int,
    ) {
        var pagerPages = adapterState.getBundle(PAGER_PAGES_KEY)
        // Removing the entry instead of storing 0 works because a missing key already reads as 0.
        if (page == 0) {
            pagerPages?.remove(uiState.deepExplorationPagerStateKey())
            removeEmptyPages(pagerPages)
            return
        }

        // Skips the write when the same page is already stored.
        if (pagerPages?.getInt(uiState.deepExplorationPagerStateKey(), 0) == page) return
        if (pagerPages == null) {
            pagerPages = Bundle()
            adapterState.putBundle(PAGER_PAGES_KEY, pagerPages)
        }
        pagerPages.putInt(uiState.deepExplorationPagerStateKey(), page)
    }

    fun retainPages(
        items: Iterable<RecommendFeedItemUiState.DeepExplorationNewUiState>,
    ) {
        val pagerPages = adapterState.getBundle(PAGER_PAGES_KEY) ?: return
        val activeKeys = items
            .asSequence()
            .map { it.deepExplorationPagerStateKey() }
            .toSet()

        // Removes each stored key that no given item produces, so an empty items list clears them
        // all.
        pagerPages.keySet()
            .minus(activeKeys)
            .forEach(pagerPages::remove)
        removeEmptyPages(pagerPages)
    }

    private fun removeEmptyPages(pagerPages: Bundle?) {
        if (pagerPages?.keySet()?.isEmpty() == true) {
            adapterState.remove(PAGER_PAGES_KEY)
        }
    }

    companion object {
        private const val PAGER_PAGES_KEY = "deep_exploration_pager_pages"
    }
}

fun RecommendFeedItemUiState.DeepExplorationNewUiState.deepExplorationPagerStateKey(): String {
    return "$DEEP_EXPLORATION_PAGER_STATE_KEY_PREFIX:$contentsNo:${stateHash()}"
}

private fun RecommendFeedItemUiState.DeepExplorationNewUiState.stateHash(): String {
    val stateFingerprint = buildString {
        appendLengthPrefixed(title)
        appendLengthPrefixed(image.cardImageUrl.orEmpty())
        appendLengthPrefixed(headCopy.title)
        appendLengthPrefixed(headCopy.content.orEmpty())
        appendLengthPrefixed(headCopy.aiGenerated.toString())
        // Only the first two sub copies count, so edits past them keep the same key.
        subCopies.take(2).forEach { copy ->
            appendLengthPrefixed(copy.title)
            appendLengthPrefixed(copy.content.orEmpty())
            appendLengthPrefixed(copy.aiGenerated.toString())
        }
        appendLengthPrefixed(additionalInfo.orEmpty())
        appendLengthPrefixed(contentTitle)
        appendLengthPrefixed(image.coverImageUrl.orEmpty())
    }
    return Integer.toHexString(stateFingerprint.hashCode())
}

/**
 * Writing the length first keeps fields apart: "ab","c" gives 2:ab|1:c| while "a","bc" gives
 * 1:a|2:bc|.
 */
private fun StringBuilder.appendLengthPrefixed(value: String) {
    append(value.length)
    append(':')
    append(value)
    append('|')
}

private const val DEEP_EXPLORATION_PAGER_STATE_KEY_PREFIX = "deep_exploration"
