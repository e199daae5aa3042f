/*
 * Adapts a downstream collector of pairs so that each emitted LoginState is forwarded as its user
 * id paired with a fixed index.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.login.LoginState

import kotlinx.coroutines.flow.FlowCollector

internal class EpisodeListMapCollector(
    private val collector: FlowCollector<Pair<String?, Int>>,
    private val index: Int,
) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        // userId may be null; the index never changes between emissions, since it is fixed at
        // construction.
        collector.emit(value.userId to index)
    }
}
