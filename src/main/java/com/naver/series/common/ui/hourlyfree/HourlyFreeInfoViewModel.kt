/*
 * Loads the hourly-free notice through the use case on request and hands each result to observers
 * as a one-off event.
 */
package com.naver.series.common.ui.hourlyfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeNoticeUseCase
import com.naver.series.domain.model.freebox.FreeBoxNotice
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class HourlyFreeInfoViewModel @Inject constructor(
    private val getHourlyFreeNoticeUseCase: GetHourlyFreeNoticeUseCase,
) : ViewModel() {

    /**
     * With no replay or buffer, emit waits until current collectors take the value, and a result
     * emitted while nothing collects is dropped.
     */
    private val noticeEvents = MutableSharedFlow<DataResult<FreeBoxNotice>>()
    val noticeFlow: SharedFlow<DataResult<FreeBoxNotice>> = noticeEvents

    /**
     * Every call launches a separate load, so overlapping calls can emit several results.
     */
    fun loadNotice() {
        viewModelScope.launch {
            noticeEvents.emit(getHourlyFreeNoticeUseCase(Unit))
        }
    }
}
