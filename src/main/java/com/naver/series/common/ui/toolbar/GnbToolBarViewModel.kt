/*
 * Relays a bare signal from emitEvent to every current collector of eventFlow, emitting inside the
 * view model's coroutine scope.
 */
package com.naver.series.common.ui.toolbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GnbToolBarViewModel @Inject constructor() : ViewModel() {

    /**
     * No replay or buffer, so signals emitted while nothing collects are lost and new collectors
     * see none.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    fun emitEvent() {
        viewModelScope.launch {
            events.emit(Unit)
        }
    }
}
