/*
 * Lets callers report an LNB menu selection as a plain function.
 */
package com.naver.series.home.content

import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.lnb.viewmodel.LNBViewModel

/**
 * LNB 메뉴 선택 이벤트를 ViewModel에 전달한다.
 */
internal class LNBMenuSelectionSetter(
    private val lnbViewModel: LNBViewModel
) : (LNBMenuSelection) -> Unit {
    override fun invoke(selection: LNBMenuSelection) {
        // Each selection is sent as an event. Nothing is filtered or deduplicated here.
        lnbViewModel.setMenuSelectionEvent(selection)
    }
}
