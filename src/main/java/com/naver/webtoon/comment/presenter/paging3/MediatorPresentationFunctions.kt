/*
 * Maps item counts and paging load states to one MediatorPresentationState for display. Compose
 * snapshots of LazyPagingItems feed a scan that applies transitionPresentationState until the
 * state stops changing, then drops repeated values. Mediator refresh drives remote loading and
 * errors, while source refresh decides when the list is shown.
 */
package com.naver.webtoon.comment.presenter.paging3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan

fun Flow<Pair<Int, CombinedLoadStates>>.asMediatorPresentationState(): Flow<MediatorPresentationState> {
    return scan(MediatorPresentationState.INITIAL) { state, (itemCount, loadStates) ->
        var currentState = state
        // One snapshot can take several steps: with mediator and source refresh both Loading,
        // INITIAL becomes REMOTE_LOADING, then SOURCE_LOADING, which maps to itself, so only
        // SOURCE_LOADING is emitted.
        var nextState = transitionPresentationState(currentState, loadStates, itemCount)
        while (nextState != currentState) {
            currentState = nextState
            nextState = transitionPresentationState(currentState, loadStates, itemCount)
        }
        currentState
    }.distinctUntilChanged()
}

/**
 * Collects the mediator presentation state of these paging items as compose [State].
 */
@Composable
internal fun LazyPagingItems<*>.rememberMediatorPresentationState(): State<MediatorPresentationState> {
    // Re-emits whenever the snapshot state read for itemCount or loadState changes, and is
    // remembered per items instance.
    val loadState = remember(this) {
        snapshotFlow { this.itemCount to this.loadState }
    }
    // Remembering the folded flow keeps collection going across recompositions, and the INITIAL
    // default matches the scan seed.
    val state = remember(loadState) {
        loadState.asMediatorPresentationState()
    }.collectAsState(MediatorPresentationState.INITIAL)
    return state
}

private fun transitionPresentationState(
    state: MediatorPresentationState,
    loadState: CombinedLoadStates,
    itemCount: Int,
) = when (state) {
    // PRESENTED, INITIAL and ERROR share rules: only a mediator refresh that is Loading or failed
    // moves them, and a null mediator keeps the state.
    MediatorPresentationState.PRESENTED -> {
        when (loadState.mediator?.refresh) {
            is LoadState.Loading -> MediatorPresentationState.REMOTE_LOADING
            is LoadState.Error -> MediatorPresentationState.ERROR
            else -> state
        }
    }

    MediatorPresentationState.INITIAL -> {
        when (loadState.mediator?.refresh) {
            is LoadState.Loading -> MediatorPresentationState.REMOTE_LOADING
            is LoadState.Error -> MediatorPresentationState.ERROR
            else -> state
        }
    }

    MediatorPresentationState.ERROR -> {
        when (loadState.mediator?.refresh) {
            is LoadState.Loading -> MediatorPresentationState.REMOTE_LOADING
            is LoadState.Error -> MediatorPresentationState.ERROR
            else -> state
        }
    }

    MediatorPresentationState.REMOTE_LOADING -> {
        when {
            // Checked first, so a source reload wins even while the mediator is still Loading.
            loadState.source.refresh is LoadState.Loading -> {
                MediatorPresentationState.SOURCE_LOADING
            }

            loadState.mediator?.refresh is LoadState.NotLoading -> {
                // With mediator refresh done, an empty list is presented at once, while a
                // non-empty one waits for a source reload.
                if (itemCount == 0) {
                    MediatorPresentationState.PRESENTED
                } else {
                    state
                }
            }

            loadState.mediator?.refresh is LoadState.Loading -> state
            loadState.mediator?.refresh is LoadState.Error -> MediatorPresentationState.ERROR
            else -> state
        }
    }

    MediatorPresentationState.SOURCE_LOADING -> {
        when {
            // A mediator error is checked before source completion, so it wins over a finished
            // source refresh.
            loadState.mediator?.refresh is LoadState.Error -> MediatorPresentationState.ERROR
            loadState.source.refresh is LoadState.Error -> MediatorPresentationState.ERROR
            loadState.source.refresh is LoadState.NotLoading -> {
                MediatorPresentationState.PRESENTED
            }

            else -> state
        }
    }
}
