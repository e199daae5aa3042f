/*
 * Builds an EndViewModel through the assisted factory with the fixed contents number.
 */
package com.naver.series.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EndViewModelFactory(
    private val assistedFactory: EndViewModel.EndViewModelFactory,
    private val contentsNo: Int
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is never inspected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(contentsNo) as T
    }
}
