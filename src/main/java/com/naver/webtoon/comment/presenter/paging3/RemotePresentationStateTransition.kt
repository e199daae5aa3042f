/*
 * Follows only the source refresh of each load state, folding emissions from INITIAL: any source
 * Loading enters SOURCE_LOADING, and leaving it by completion or by error both yield PRESENTED.
 * Unlike the mediator variant, each emission applies one step and repeated values are not
 * filtered.
 */
package com.naver.webtoon.comment.presenter.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * 바뀐 load state 에 따라 이 리스트의 다음 상태를 계산한다.
 */
fun Flow<CombinedLoadStates>.asRemotePresentationState(): Flow<RemotePresentationState> =
    scan(RemotePresentationState.INITIAL) { state, loadStates ->
        when (state) {
            RemotePresentationState.PRESENTED -> {
                if (loadStates.source.refresh is LoadState.Loading) {
                    RemotePresentationState.SOURCE_LOADING
                } else {
                    state
                }
            }

            RemotePresentationState.INITIAL -> {
                if (loadStates.source.refresh is LoadState.Loading) {
                    RemotePresentationState.SOURCE_LOADING
                } else {
                    state
                }
            }

            // An Error counts as presented, so a failed refresh does not stay in loading.
            RemotePresentationState.SOURCE_LOADING -> {
                when (loadStates.source.refresh) {
                    is LoadState.NotLoading -> RemotePresentationState.PRESENTED
                    is LoadState.Error -> RemotePresentationState.PRESENTED
                    else -> state
                }
            }
        }
    }
