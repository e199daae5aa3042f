/*
 * Builds the event-detail screen state and runs participation in cookie and ticket events. An
 * event id and a current time pushed in through setEventId and updateCurrentTime feed shared
 * flows. These are combined with a local ticket list and mapped into one state, which is held
 * eagerly in viewModelScope. Participation calls emit Loading and then the use case result on
 * their own shared flows. A successful ticket participation appends to the ticket list, which
 * remaps the state.
 */
package com.naver.series.home.novel.event.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.architecture.DataResult
import com.naver.series.architecture.data
import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase
import com.naver.series.domain.event.usecase.GetEventDetailUseCase
import com.naver.series.domain.event.usecase.ParticipateRandomEventUseCase
import com.naver.series.domain.event.usecase.ParticipateTicketEventUseCase
import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.EventTicket
import com.naver.series.domain.model.event.RandomEvent
import com.naver.series.domain.model.event.TicketEventResult
import com.naver.series.home.novel.event.detail.uistate.EventDetailUiState
import com.naver.series.home.novel.event.detail.uistate.EventDetailUiStateMapper
import com.naver.series.recommend.model.EventId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val eventDetailUseCase: GetEventDetailUseCase,
    private val currentTimeUseCase: GetCurrentTimeUseCase,
    private val eventDetailUiStateMapper: EventDetailUiStateMapper,
    private val participateRandomEventUseCase: ParticipateRandomEventUseCase,
    private val participateTicketEventUseCase: ParticipateTicketEventUseCase
) : ViewModel() {

    // event id setting, repeated identical ids are ignored
    private val eventIdFlow = MutableSharedFlow<EventId>()
    /**
     * Has no replay, so the combined state stays Loading until updateCurrentTime has emitted at
     * least once, because combine waits for every source to emit.
     */
    private val currentTimeFlow = MutableSharedFlow<Long>()
    /**
     * Starts as an empty list, so it never holds back combine; participateTicketEvent replaces it
     * with a new list after a successful participation.
     */
    private val ticketListState = MutableStateFlow<List<EventTicket>>(listOf())

    // event detail
    private val eventDetailFlow: Flow<EventDetail> = eventIdFlow
        .distinctUntilChanged()
        .flatMapLatest {
            // flatMapLatest cancels the load for an earlier id when a new, different id arrives,
            // so only the newest event's detail reaches the state.
            eventDetailUseCase.invoke(GetEventDetailUseCase.Params(it.eventNo, it.chatSequence))
        }

    // event detail ui state
    private val eventDetailUiStateFlow: Flow<EventDetailUiState> =
        combine(eventDetailFlow, ticketListState, currentTimeFlow) { eventDetail, tickets, currentTime ->
            eventDetailUiStateMapper.map(eventDetail, tickets, currentTime)
        }.catch {
            // Any error thrown while loading or mapping becomes LoadFailure, carrying the
            // throwable.
            emit(EventDetailUiState.LoadFailure(it))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, EventDetailUiState.Loading)

    val eventDetail: Flow<EventDetailUiState>
        get() = eventDetailUiStateFlow

    // cookie event result flow
    private val mutableCookieEventResult = MutableSharedFlow<DataResult<RandomEvent>>()
    /**
     * Has no replay or buffer, so results emitted while nothing collects are dropped; the screen
     * must already be collecting before it calls participateCookieEvent.
     */
    val cookieEventResult: Flow<DataResult<RandomEvent>> = mutableCookieEventResult

    // ticket event result flow
    private val mutableTicketEventResult = MutableSharedFlow<DataResult<TicketEventResult>>()
    val ticketEventResult: Flow<DataResult<TicketEventResult>> = mutableTicketEventResult

    fun participateCookieEvent(eventNo: Long) {
        viewModelScope.launch {
            mutableCookieEventResult.emit(DataResult.Loading)
            mutableCookieEventResult.emit(participateRandomEventUseCase.invoke(eventNo))
        }
    }

    fun participateTicketEvent(ticket: EventTicket) {
        viewModelScope.launch {
            mutableTicketEventResult.emit(DataResult.Loading)
            val dataResult = participateTicketEventUseCase.invoke(ParticipateTicketEventUseCase.Params(ticket))
            mutableTicketEventResult.emit(dataResult)
            // Only a result with data updates the tickets. The used copy is appended after the
            // existing entries rather than swapped in, so a list [ticket] becomes [ticket,
            // ticket(used=true)].
            if (dataResult.data != null) {
                // update ticket info
                val updatedTickets = mutableListOf<EventTicket>().apply {
                    addAll(ticketListState.value)
                    add(ticket.copy(used = true))
                }
                ticketListState.emit(updatedTickets)
            }
        }
    }

    /**
     * 이벤트 정보 고유 아이디
     */
    fun setEventId(eventId: EventId) {
        viewModelScope.launch {
            // The state collects this flow eagerly, so the id is not lost even if the screen has
            // not subscribed yet.
            eventIdFlow.emit(eventId)
        }
    }

    /**
     * 현재 시간 정보 갱신
     */
    fun updateCurrentTime() {
        viewModelScope.launch {
            currentTimeFlow.emit(currentTimeUseCase.invoke(Unit))
        }
    }
}
