/*
 * Forwards each expansion change straight to the ContentsViewModel's updateExpansionState, as a
 * Boolean callback.
 */
package com.naver.series.home.content

/**
 * 확장 상태를 ContentsViewModel에 반영한다.
 */
internal class ExpansionStateUpdater(
    private val viewModel: ContentsViewModel
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        viewModel.updateExpansionState(expanded)
    }
}
