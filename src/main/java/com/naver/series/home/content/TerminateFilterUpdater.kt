package com.naver.series.home.content

/**
 * 완결 필터 값이 변경되었을 때 ContentsViewModel 상태를 갱신한다.
 */
internal class TerminateFilterUpdater(
    private val viewModel: ContentsViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The checked value is forwarded on every call, even when it is unchanged.
        viewModel.updateTerminateFilter(checked)
    }
}
