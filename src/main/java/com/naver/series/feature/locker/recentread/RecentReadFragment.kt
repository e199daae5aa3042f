/*
 * Shows the recent-read locker tab as a Compose fragment that switches between a browsing screen
 * and an edit screen, both fed by the same paged items from the view model. One grid scroll state
 * is created during composition and kept in a field, where the browse screen, the prefetch-index
 * calculation and the GNB click handler all read it. The edit screen gets its own grid state,
 * seeded from that one. Filter changes reset scrolling and wait for paging to refresh, and edit
 * mode hides the locker through the activity-scoped visibility model and changes the logged page
 * name.
 */
package com.naver.series.feature.locker.recentread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.series.extension.android.ui.awaitRefresh
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.ui.hideable.VisibilityViewModel
import com.naver.series.feature.locker.common.LockerFilterViewModel
import com.naver.series.feature.locker.recentread.screen.RecentReadEditScreen
import com.naver.series.feature.locker.recentread.screen.RecentReadScreen
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecentReadFragment : Hilt_RecentReadFragment() {

    private val recentReadViewModel by viewModels<RecentReadViewModel>()
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and siblings
     * rather than owned here; requireParentFragment throws if there is no parent.
     */
    private val viewerStarterViewModel by viewModels<ViewerStarterViewModel>(ownerProducer = { requireParentFragment() })
    private val lockerFilterViewModel by viewModels<LockerFilterViewModel>()
    /**
     * Activity-scoped, so visibility set here is seen by every other holder of the activity's
     * instance.
     */
    private val lockerViewModel by activityViewModels<VisibilityViewModel<Unit>>()

    @Inject
    lateinit var serviceClock: ServiceClock

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Assigned only once composition runs, so callers outside Compose must check isInitialized
     * first.
     */
    private lateinit var recentReadItemsLazyGridState: LazyGridState

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Points two items before the first visible one, floored at zero: first visible 5 gives 3, and
     * first visible 1 gives 0.
     */
    private fun calculatePrefetchIndex() = (recentReadItemsLazyGridState.firstVisibleItemIndex - 2).coerceAtLeast(0)

    /**
     * Returns whether the click was consumed: false before the grid exists or when it is already
     * at the top; otherwise it asks the view model to scroll to top and returns true.
     */
    private fun handleGnbClick(): Boolean {
        if (!::recentReadItemsLazyGridState.isInitialized) return false
        return recentReadItemsLazyGridState.canScrollBackward.also {
            if (it) recentReadViewModel.scrollToTop()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            SeriesTheme {
                // The remembered state is the same object across recompositions, so this
                // reassignment only changes the field when a new view is composed.
                recentReadItemsLazyGridState = rememberLazyGridState()

                val recentReadItems = recentReadViewModel.pagingData.collectAsLazyPagingItems()
                val lockerFilter by lockerFilterViewModel.filterState.collectAsStateWithLifecycle()

                var firstComposition by remember { mutableStateOf(true) }
                LaunchedEffect(lockerFilter) {
                    // 첫 구성에서는 새로고침만 기다리고, 이후 필터가 바뀌면 맨 위로 스크롤한 뒤 새로고침을 기다린다.
                    if (firstComposition) {
                        // If the filter changes before the refresh completes, the effect is
                        // cancelled here, and the next run still counts as the first.
                        recentReadItems.awaitRefresh()
                        firstComposition = false
                    } else {
                        // Jumps to the top before the new data arrives, then asks the view model
                        // to scroll to top again once the refresh is done.
                        recentReadItemsLazyGridState.scrollToItem(0, 0)
                        recentReadItems.awaitRefresh()
                        recentReadViewModel.scrollToTop()
                    }
                }

                // Saveable, unlike firstComposition, so edit mode survives recreation of the view.
                var isEditMode by rememberSaveable { mutableStateOf(false) }

                // Runs on each resume and on each edit-mode change while resumed; pausing does
                // nothing, so the last visibility stays in place.
                LifecycleResumeEffect(isEditMode) {
                    lockerViewModel.setVisible(visible = !isEditMode)
                    onPauseOrDispose { }
                }
                // Logs LIBRARY_EDIT or LIBRARY for tab RECENT, again on every resume and every
                // edit-mode toggle.
                LifecycleResumeEffect(isEditMode) {
                    val screenName =
                        when (isEditMode) {
                            true -> "LIBRARY_EDIT"
                            else -> "LIBRARY"
                        }
                    clientLogger.onPageTabView(
                        pageName = screenName,
                        tabName = "RECENT",
                        properties = null
                    )
                    onPauseOrDispose { }
                }

                val newsBannerState by recentReadViewModel.newsContentsBannerList.collectAsStateWithLifecycle()
                // Page count is read lazily from the banner list size, and is 0 when the state or
                // the list is null.
                val pagerState = rememberPagerState(
                    pageCount = {
                        newsBannerState?.newsBannerList?.size ?: 0
                    }
                )

                if (isEditMode) {
                    val isEmptyDeletePurchases by recentReadViewModel.existPendingReadRecord.collectAsStateWithLifecycle()
                    val scrollOffset by remember { derivedStateOf { recentReadItemsLazyGridState.firstVisibleItemScrollOffset } }
                    // Initial values apply only when this state is first created, which happens
                    // each time edit mode is entered. For example, main first visible 10 starts
                    // the edit grid at item 8 with the main grid's pixel offset.
                    val recentReadDeleteItemLazyGridState = rememberLazyGridState(
                        calculatePrefetchIndex(),
                        scrollOffset
                    )

                    LaunchedEffect(recentReadDeleteItemLazyGridState) {
                        // Edit mode stores the raw first visible index, while browse mode stores
                        // the prefetch index, which is two less.
                        snapshotFlow { recentReadDeleteItemLazyGridState.firstVisibleItemIndex }.collect {
                            recentReadViewModel.setLockerItemPosition(it)
                        }
                    }

                    RecentReadEditScreen(
                        lazyGridState = recentReadDeleteItemLazyGridState,
                        recentReadItems = recentReadItems,
                        shouldSavePending = isEmptyDeletePurchases,
                        getCurrentTime = serviceClock::getCurrentTimeMillis,
                        unsetEditMode = { isEditMode = false },
                        deleteContents = { items ->
                            recentReadViewModel.deleteRecentRead(
                                deletionTime = serviceClock.getCurrentTimeMillis(),
                                filterState = lockerFilter,
                                totalItemCount = recentReadItems.itemCount,
                                selectedContents = items
                            )
                        },
                    )
                } else {
                    // The emitted index is unused; the position is recomputed from the same grid
                    // through calculatePrefetchIndex.
                    LaunchedEffect(recentReadItemsLazyGridState) {
                        snapshotFlow {
                            recentReadItemsLazyGridState.firstVisibleItemIndex
                        }.collect { firstVisibleItemIndex ->
                            recentReadViewModel.setLockerItemPosition(calculatePrefetchIndex())
                        }
                    }
                    RecentReadScreen(
                        lazyGridState = recentReadItemsLazyGridState,
                        recentReadItems = recentReadItems,
                        newsBannerList = newsBannerState,
                        newsBannerPagerState = pagerState,
                        filterState = lockerFilter,
                        getCurrentTime = serviceClock::getCurrentTimeMillis,
                        setEditMode = { isEditMode = true },
                        recentReadViewModel = recentReadViewModel,
                        viewerStarterViewModel = viewerStarterViewModel,
                        lockerFilterViewModel = lockerFilterViewModel
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resyncs on every resume, including a return from the viewer.
        recentReadViewModel.syncRecentRead()
        // Registration is tied to the view lifecycle, and the handler's return value reports
        // whether the click was consumed.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle) {
            handleGnbClick()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists whatever position was last passed to setLockerItemPosition.
        recentReadViewModel.saveLockerItemPosition()
    }
}
