/*
 * Converts each received RecommendFeed into a DataLoaded state carrying its list, meta and
 * integration log list, and emits it downstream.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendFeedUiStateMappingCollector<T>(
    private val collector: FlowCollector<RecommendFeedLoadState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked here, so any value that is not a RecommendFeed makes this cast throw
        // ClassCastException and ends the collection.
        val recommendFeed = value as RecommendFeed

        collector.emit(
            RecommendFeedLoadState.DataLoaded(
                list = recommendFeed.list,
                meta = recommendFeed.meta,
                integrationLogList = recommendFeed.integrationLogList
            )
        )
    }
}
