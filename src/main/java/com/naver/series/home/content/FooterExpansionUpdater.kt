package com.naver.series.home.content

import com.naver.series.feature.footer.FooterViewModel

/** 푸터 확장 상태가 바뀔 때 ViewModel 상태를 갱신한다. */
internal class FooterExpansionUpdater(
    private val footer: FooterViewModel
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        // Only the flag is forwarded, and the actual state change happens in updateExpansionState.
        footer.updateExpansionState(expanded)
    }
}
