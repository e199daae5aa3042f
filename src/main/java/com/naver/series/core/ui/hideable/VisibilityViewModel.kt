/*
 * Keeps one visibility state per ViewModel, starting visible with no metadata. Callers change it
 * through setVisible and observe the read-only state flow.
 */
package com.naver.series.core.ui.hideable

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VisibilityViewModel<T> : ViewModel() {

    private val mutableState: MutableStateFlow<VisibilityUiState<T>> =
        MutableStateFlow(VisibilityUiState())
    val state: StateFlow<VisibilityUiState<T>> = mutableState.asStateFlow()

    fun setVisible(visible: Boolean) {
        // The copy keeps the current meta and changes only hide.
        mutableState.value = state.value.copy(hide = !visible)
    }
}
