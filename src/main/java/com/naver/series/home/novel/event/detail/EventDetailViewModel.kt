/*
 * Loads an event's detail whenever an event id is set, and derives from it the remaining chat
 * time, whether the event is still open, and a chat error message. setEventId drives the chain:
 * the id is switch-mapped into a load that emits Loading and then the use case result, and two
 * mediators recompute the time values each time that result changes. Participation calls run in
 * viewModelScope and publish Loading followed by the outcome, each wrapped in Event. Between
 * loads, the time values change only when updateEventTime is called.
 */
package com.naver.series.home.novel.event.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.series.common.livedata.Event
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.home.novel.event.detail.usecase.LoadEventDetailUseCase
import com.naver.series.home.novel.event.detail.usecase.ParticipateRandomEventUseCase
import com.naver.series.home.novel.event.detail.usecase.ParticipateTicketEventUseCase
import com.naver.series.home.novel.event.model.EventDetailContents
import com.naver.series.home.novel.event.model.EventDetailModel
import com.naver.series.home.novel.event.model.TicketEventResult
import com.naver.series.recommend.model.EventId
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.architecture.usecase.succeeded
import javax.inject.Inject
import kotlinx.coroutines.launch

class EventDetailViewModel @Inject constructor(
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
    private val participateRandomEventUseCase: ParticipateRandomEventUseCase,
    private val participateTicketEventUseCase: ParticipateTicketEventUseCase
) : ViewModel() {
    private val eventIdSource: MutableLiveData<EventId> = MutableLiveData()
    /**
     * Each new id swaps in a fresh liveData block as the source, so only the latest id's load
     * feeds eventDetailResult, and the block runs only while the result is observed.
     */
    val eventDetailResult: LiveData<DataResult<EventDetailModel>> = eventIdSource.switchMap { id ->
        liveData {
            emit(DataResult.Loading)
            emit(loadEventDetailUseCase(id))
        }
    }

    private val randomEventSource: MutableLiveData<Event<DataResult<String>>> = MutableLiveData()
    val randomEventResult: LiveData<Event<DataResult<String>>> = randomEventSource

    private val ticketEventSource: MutableLiveData<Event<DataResult<TicketEventResult>>> = MutableLiveData()
    val ticketEventResult: LiveData<Event<DataResult<TicketEventResult>>> = ticketEventSource

    private val eventRemainTimeSource: MediatorLiveData<Long> = MediatorLiveData()
    val eventRemainTime: LiveData<Long> = eventRemainTimeSource

    private val eventOpenedSource: MediatorLiveData<Boolean> = MediatorLiveData()
    val eventOpened: LiveData<Boolean> = eventOpenedSource

    val eventErrorMessage: LiveData<String?> = eventDetailResult.map {
        it.data?.benefitChat?.chatErrorMessage
    }

    init {
        // Mediators forward updates only while they are observed themselves, so an unobserved
        // eventRemainTime stays unset.
        eventRemainTimeSource.addSource(eventDetailResult) {
            eventRemainTimeSource.value = calculateRemainTime()
        }
        eventOpenedSource.addSource(eventDetailResult) {
            eventOpenedSource.value = isEventOpened()
        }
    }


    fun participateRandomEvent(eventNo: Long) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly, and
            // observers see Loading before the call suspends.
            randomEventSource.value = Event(DataResult.Loading)
            randomEventSource.value =
                Event(participateRandomEventUseCase(eventNo))
        }
    }

    fun participateTicketEvent(eventNo: Long, eventContents: EventDetailContents) {
        viewModelScope.launch {
            ticketEventSource.value = Event(DataResult.Loading)
            // With no ticket, -1 is sent as the sequence.
            val ticketSequence = eventContents.ticket?.ticketSequence ?: -1L
            val result =
                participateTicketEventUseCase(
                    Triple(eventNo, eventContents.contentsNo, ticketSequence)
                )
            if (result.succeeded()) {
                // Marks the caller's contents object in place, so a screen holding it sees the
                // ticket as issued without reloading.
                eventContents.ticket?.issued = true
            }
            ticketEventSource.value = Event(
                result
            )
        }
    }

    /**
     * Recomputes both values against the current server time, so calling it repeatedly keeps the
     * countdown moving.
     */
    fun updateEventTime() {
        eventRemainTimeSource.value = calculateRemainTime()
        eventOpenedSource.value = isEventOpened()
    }

    /**
     * Milliseconds until chatEndDate. For example, an end of 10_000 and a server time of 4_000
     * give 6_000. The value is negative once the end has passed, and 0 when there is no end date
     * or no data.
     */
    private fun calculateRemainTime(): Long {
        return eventDetailResult
            .value
            ?.data
            ?.benefitChat
            ?.chatEndDate
            ?.minus(ServerTimeManager.getCurrentTimeMillis()) ?: 0
    }

    private fun isEventOpened(): Boolean {
        // Without chat info the event counts as open; a missing end date counts as ended.
        val benefitChat = eventDetailResult
            .value
            ?.data
            ?.benefitChat ?: return true
        // An eventEndDate of 5_000 with a server time of 5_000 gives 0, so the event counts as
        // closed exactly at its end.
        return (benefitChat
            .eventEndDate
            ?.minus(ServerTimeManager.getCurrentTimeMillis()) ?: 0L) > 0
    }

    fun getEventId(): EventId? = eventIdSource.value
    /**
     * Setting the same id again starts a new load, since the transform builds a new source each
     * time.
     */
    fun setEventId(id: EventId?) {
        eventIdSource.value = id
    }

}
