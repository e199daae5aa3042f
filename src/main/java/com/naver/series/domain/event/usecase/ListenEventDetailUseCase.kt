/*
 * Turns the repository's event-detail flow into a flow of EventDetailState: each EventDetail
 * becomes Success, and an upstream exception becomes one last Failure emission that ends the flow
 * instead of being thrown.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.repository.event.EventDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * 이벤트 관련 화면에 표시될 데이터를 스트림으로 관찰 시작하는 UseCase
 */
class ListenEventDetailUseCase @Inject constructor(
    private val eventDetailRepository: EventDetailRepository
) : UseCase<ListenEventDetailUseCase.Params, Flow<ListenEventDetailUseCase.EventDetailState>>() {

    data class Params(val eventNo: Long, val chatSequence: Long?)
    
    override fun execute(parameters: Params): Flow<EventDetailState> {
        return with(parameters) {
            // The explicit type arguments on map widen the elements to EventDetailState, so catch
            // can emit Failure into the same flow.
            eventDetailRepository.getEventDetail(eventNo, chatSequence)
                .map<EventDetail, EventDetailState> { EventDetailState.Success(it) }
                .catch { emit(EventDetailState.Failure(it)) }
        }
    }

    sealed class EventDetailState {
        /**
         * execute never emits Loading.
         */
        data object Loading : EventDetailState()
        data class Failure(val throwable: Throwable) : EventDetailState()
        data class Success(val eventDetail: EventDetail) : EventDetailState()
    }
}
