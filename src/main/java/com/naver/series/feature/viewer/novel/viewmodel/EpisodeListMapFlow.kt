/*
 * Wraps a LoginState flow so that collectors receive pairs of user id and index, with the mapping
 * done by EpisodeListMapCollector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.login.LoginState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EpisodeListMapFlow(
    private val flow: Flow<LoginState>,
    private val index: Int,
) : Flow<Pair<String?, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, Int>>) {
        // Each call to collect starts a new collection of the upstream flow, wrapping the caller's
        // collector.
        flow.collect(EpisodeListMapCollector(collector, index))
    }
}
