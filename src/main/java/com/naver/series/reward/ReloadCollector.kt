package com.naver.series.reward

import kotlinx.coroutines.flow.FlowCollector

// 재시도 이벤트를 받을 때마다 ViewModel 을 다시 불러온다.
internal class ReloadCollector(private val activity: RewardActivity) :
    FlowCollector<Unit> {
    suspend fun handleUnit(unit: Unit) {
        activity.viewModel.reload()
    }

    /**
     * Each emitted Unit triggers exactly one reload. The value itself carries no data.
     */
    override suspend fun emit(value: Unit) {
        handleUnit(value)
    }
}
