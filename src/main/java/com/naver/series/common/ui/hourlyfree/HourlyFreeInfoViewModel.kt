package com.naver.series.common.ui.hourlyfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hourlyfreedomain.GetHourlyFreeNoticeUseCase
import hourlyfreemodel.HourlyFreeNotice
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.launch
import usecase.UseCaseResult

class HourlyFreeInfoViewModel @Inject constructor(
    private val getHourlyFreeNoticeUseCase: GetHourlyFreeNoticeUseCase,
) : ViewModel() {

    /**
     * No replay and no buffer: emit suspends until collectors take the result, and results emitted
     * with no collector are lost.
     */
    private val noticeEvents = MutableSharedFlow<UseCaseResult<HourlyFreeNotice>>()
    val noticeFlow: i_2<UseCaseResult<HourlyFreeNotice>> = noticeEvents

    /**
     * Each call starts its own fetch; overlapping calls each emit a result.
     */
    fun loadNotice() {
        viewModelScope.launch {
            noticeEvents.emit(getHourlyFreeNoticeUseCase(Unit))
        }
    }
}
