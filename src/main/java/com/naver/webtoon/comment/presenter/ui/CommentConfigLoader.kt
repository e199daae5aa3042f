/*
 * Builds a CommentConfig by fetching the fan score configuration for the current page. load takes
 * the core state, the optional cut state's category id and the fan score state, then delegates to
 * loadFanScoreConfig. Any failure other than cancellation gives the disabled configuration instead
 * of an exception.
 */
package com.naver.webtoon.comment.presenter.ui

import com.naver.webtoon.comment.state.CommentStateProvider
import com.naver.webtoon.comment.state.CoreState
import com.naver.webtoon.comment.state.FanScoreConfig
import com.naver.webtoon.comment.state.FanScoreState

import java.util.concurrent.CancellationException
import javax.inject.Inject

class CommentConfigLoader @Inject constructor() {
    suspend fun load(stateProvider: CommentStateProvider): CommentConfig {
        val fanScoreConfig = loadFanScoreConfig(
            coreState = stateProvider.coreState,
            categoryId = stateProvider.cutState?.categoryId,
            fanScoreState = stateProvider.fanScoreState,
        )
        return CommentConfig(fanScore = fanScoreConfig)
    }

    suspend fun loadFanScoreConfig(
        coreState: CoreState,
        categoryId: String?,
        fanScoreState: FanScoreState?,
    ): FanScoreConfig {
        return runCatching {
            val pageId = coreState.pageId
            // Fetching needs a non-blank page id and no page group id. Otherwise require throws,
            // and the disabled config is returned; a blank pageId, for example, ends there.
            require(!pageId.isNullOrBlank() && coreState.pageGroupId == null)
            // A null fan score state throws here and also falls back to the disabled config.
            requireNotNull(fanScoreState).fetchConfig(
                coreState.serviceTicketId,
                pageId,
                categoryId,
            )
        }.getOrElse { error ->
            if (error is CancellationException) {
                // Cancellation is rethrown so that cancelling the caller's coroutine still stops
                // it, instead of being turned into a disabled config.
                throw error
            }

            disabledFanScoreConfig()
        }
    }
}
