/*
 * Holds the state of one event detail screen, keyed by the event id read from the saved state.
 * Event detail loading, issued tickets, a current-time signal and adult certification are combined
 * into one UI state, while participation in the event is tracked as a separate state. The action
 * methods launch in viewModelScope and push Loading and result values into shared flows that the
 * screen collects. The UI state stays Loading until updateCurrentTime has been called at least
 * once, because combine waits for every source to emit.
 */
package com.naver.series.home.content.event.detail.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase
import com.naver.series.domain.event.usecase.GetEventParticipationStatusUseCase
import com.naver.series.domain.event.usecase.ListenEventDetailUseCase
import com.naver.series.domain.event.usecase.ListenEventDetailUseCase.EventDetailState
import com.naver.series.domain.event.usecase.ParticipateRandomEventUseCase
import com.naver.series.domain.event.usecase.ParticipateTicketEventUseCase
import com.naver.series.domain.event.usecase.PostEventParticipationUseCase
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.model.event.EventParticipation
import com.naver.series.domain.model.event.EventTicket
import com.naver.series.domain.model.event.RandomEvent
import com.naver.series.domain.model.event.TicketEventResult
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.home.content.event.detail.uistate.EventDetailUiState
import com.naver.series.home.content.event.detail.uistate.EventDetailUiStateMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    listenEventDetailUseCase: ListenEventDetailUseCase,
    listenAdultCertUseCase: ListenAdultCertUseCase,
    private val eventDetailUiStateMapper: EventDetailUiStateMapper,
    private val getCurrentTimeUseCase: GetCurrentTimeUseCase,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val participateRandomEventUseCase: ParticipateRandomEventUseCase,
    private val participateTicketEventUseCase: ParticipateTicketEventUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    private val postEventParticipationUseCase: PostEventParticipationUseCase,
    private val getEventParticipationStatusUseCase: GetEventParticipationStatusUseCase
) : ViewModel() {

    /**
     * This value is read once, at construction. A missing "eventId" entry throws, so the ViewModel
     * is never created.
     */
    val eventIdParcelable = savedStateHandle.get<EventIdParcelable>("eventId")
        ?: throw IllegalStateException("EXTRA_KEY_EVENT_ID is required")

    // 현재 시간
    private val currentTimeSharedFlow = MutableSharedFlow<Long>()
    // 받은 쿠폰 발급권 리스트
    private val ticketsState = MutableStateFlow<List<EventTicket>>(emptyList())

    /**
     * Eagerly started, so loading begins when the ViewModel is built rather than at the first
     * collector. It starts at Loading, and its Success values also feed the participation state in
     * init.
     */
    private val eventDetailStateFlow: StateFlow<EventDetailState> =
        listenEventDetailUseCase(
            ListenEventDetailUseCase.Params(eventIdParcelable.eventNo, eventIdParcelable.chatSequence)
        )
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                EventDetailState.Loading
            )

    /**
     * Any new value from any of the four sources re-runs the block. For example, after a
     * successful ticket event only the ticket list changes, and the mapper runs again with the
     * same detail, time and certification values.
     */
    val eventDetailUiStateFlow: Flow<EventDetailUiState> =
        combine(
            eventDetailStateFlow,
            ticketsState,
            currentTimeSharedFlow,
            listenAdultCertUseCase(Unit)
        ) { state, tickets, currentTime, adultCertResult ->
            when (state) {
                is EventDetailState.Success -> {
                    // The current time and the issued tickets go to the mapper together with the
                    // detail, so refreshing the time alone is enough to rebuild the Success UI
                    // state.
                    eventDetailUiStateMapper.map(
                        EventDetailUiStateMapper.Parameters(
                            source = state.eventDetail,
                            issuedTickets = tickets,
                            currentTime = currentTime,
                            isAdultCert = adultCertResult
                        )
                    )
                }
                is EventDetailState.Failure -> {
                    // Failure and Loading ignore the tickets, time and certification values, but
                    // combine still waits for all of them before emitting.
                    EventDetailUiState.LoadFailure(state.throwable)
                }
                is EventDetailState.Loading -> {
                    EventDetailUiState.Loading
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            EventDetailUiState.Loading
        )

    // 쿠폰 발급권 발급
    private val cookieEventSharedFlow = MutableSharedFlow<DataResult<RandomEvent>>()
    /**
     * With no replay, a value emitted while nothing collects is lost. Collectors only see results
     * produced after they subscribe.
     */
    val cookieEventFlow: Flow<DataResult<RandomEvent>> = cookieEventSharedFlow

    // 발급권 필요한 이벤트 발급
    private val ticketEventSharedFlow = MutableSharedFlow<DataResult<TicketEventResult>>()
    val ticketEventFlow: Flow<DataResult<TicketEventResult>> = ticketEventSharedFlow

    /**
     * Receives every exception from participateEvent, including an Error result that is rethrown
     * there.
     */
    private val participateErrorSharedFlow = MutableSharedFlow<Exception>()
    val participateErrorFlow: Flow<Exception> = participateErrorSharedFlow

    /**
     * Starts at Loading. It is written by the init block, participateEvent and
     * updateEventParticipationStatus, and the last writer wins.
     */
    private val participationMutableState =
        MutableStateFlow<ParticipationEventUiState>(ParticipationEventUiState.Loading)
    val participationStateFlow = participationMutableState.asStateFlow()

    init {
        // Every successful detail emission overwrites the participation state. A later detail
        // reload therefore replaces any state set earlier by participateEvent.
        eventDetailStateFlow
            .filterIsInstance<EventDetailState.Success>()
            .onEach {
                participationMutableState.emit(
                    ParticipationEventUiState.Success(it.eventDetail.eventParticipation)
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * The use case is invoked on every read, so each access returns a fresh result instead of a
     * cached one.
     */
    val induceRatingProperties: InduceRatingProperties
        get() = getInduceRatingPropertiesUseCase(Unit)

    // 쿠폰 발급
    fun participateCookieEvent(eventNo: Long) {
        viewModelScope.launch {
            // Loading is emitted first so the screen can show progress. The result follows in the
            // same coroutine, so the order is kept.
            cookieEventSharedFlow.emit(DataResult.Loading)
            cookieEventSharedFlow.emit(
                participateRandomEventUseCase.executeSafely(eventNo)
            )
        }
    }

    fun participateEvent() {
        viewModelScope.launch {
            try {
                val result = postEventParticipationUseCase.executeSafely(
                    PostEventParticipationUseCase.Params(eventIdParcelable.eventNo))

                // Rethrowing sends error results and thrown exceptions down the same path to
                // participateErrorSharedFlow. On failure the participation state is left
                // unchanged.
                result.exceptionOrNull()?.let { throw it }
                val eventParticipation = result.dataOrNull()
                // dataOrNull may yield null, which is emitted as Success(null) rather than as an
                // error.
                participationMutableState.emit(
                    ParticipationEventUiState.Success(eventParticipation)
                )
            } catch (e: Exception) {
                participateErrorSharedFlow.emit(e)
            }
        }
    }

    // 발급권 필요한 이벤트
    fun participateTicketEvent(ticket: EventTicket) {
        viewModelScope.launch {
            ticketEventSharedFlow.emit(DataResult.Loading)
            val result = participateTicketEventUseCase.executeSafely(
                ParticipateTicketEventUseCase.Params(ticket)
            )
            // The raw result is published before the ticket list is updated, so collectors see the
            // outcome before the UI state is re-mapped.
            ticketEventSharedFlow.emit(result)
            // 쿠폰 발급권 리스트 정보 업데이트
            // 성공했을 경우
            if (result.dataOrNull() != null) {
                // A new list is built from the current value, so ticketsState gets a new value and
                // combine re-maps the UI. For example, with [A] issued, a successful B gives [A,
                // B(issued = true)]. Succeeding twice with the same ticket appends it twice.
                ticketsState.emit(ArrayList<EventTicket>(ticketsState.value)
                    .apply { add(ticket.copy(issued = true)) }
                )
            }
        }
    }

    fun updateCurrentTime() {
        viewModelScope.launch {
            // Each call emits a new time, which triggers another mapping pass through
            // eventDetailUiStateFlow.
            val currentTime = getCurrentTimeUseCase(Unit)
            currentTimeSharedFlow.emit(currentTime)
        }
    }

    fun updateEventParticipationStatus() {
        viewModelScope.launch {
            val result = getEventParticipationStatusUseCase.executeSafely(
                GetEventParticipationStatusUseCase.Params(eventIdParcelable.eventNo))

            // On an error the coroutine ends without emitting, so the previous participation state
            // stays as it was.
            if (result is DataResult.Error) {
                return@launch
            } else {
                val eventParticipation = result.dataOrNull()
                participationMutableState.emit(
                    ParticipationEventUiState.Success(eventParticipation)
                )
            }
        }
    }

    fun updateLastInduceRatingTime() {
        // This runs synchronously on the caller's thread, not in a coroutine.
        updateLastInduceRatingTimeUseCase(Unit)
    }

    /**
     * Loading is held until the first detail Success or participation result arrives. Success may
     * carry null data.
     */
    sealed interface ParticipationEventUiState {
        data object Loading : ParticipationEventUiState
        data class Success(val data: EventParticipation?) : ParticipationEventUiState
        data class Error(val throwable: Throwable) : ParticipationEventUiState
    }
}
