/*
 * Emits the UNKNOWN refresh policy, for when no specific policy applies.
 */
package com.naver.series.feature.home.recommend

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<NewsRefreshPolicy>.emitUnknownNewsRefreshPolicy() {
    emit(NewsRefreshPolicy.UNKNOWN)
}
