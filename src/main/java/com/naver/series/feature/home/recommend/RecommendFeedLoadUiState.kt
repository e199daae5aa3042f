/*
 * Produces the feed UI state by passing the base state and thumbnail load flag map to
 * applyDeepExplorationOverrides.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState

private fun recommendFeedLoadUiState(
    baseState: RecommendFeedUiState,
    thumbnailLoadFlagMap: Map<Int, Boolean>
): RecommendFeedUiState = applyDeepExplorationOverrides(
    baseState,
    thumbnailLoadFlagMap
)
