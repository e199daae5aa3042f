/*
 * Loads one event's detail: execute casts its untyped parameter to EventId and passes it through
 * loadEventDetail to the repository, returning the EventDetailModel unchanged. Dispatchers.IO is
 * handed to the UseCase base.
 */
package com.naver.series.home.novel.event.detail.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.home.novel.event.detail.EventDetailRepository
import com.naver.series.home.novel.event.model.EventDetailModel
import com.naver.series.recommend.model.EventId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * EventDetail Load 용 UseCase
 */
class LoadEventDetailUseCase @Inject constructor(repository: EventDetailRepository) : UseCase<Any?, EventDetailModel>(Dispatchers.IO) {
    private val repository = repository
    override suspend fun execute(parameter: Any?): EventDetailModel {
        // A null or non-EventId parameter makes this cast throw.
        return loadEventDetail(parameter as EventId)
    }

    protected suspend fun loadEventDetail(eventId: EventId): EventDetailModel {
        return repository.getEventDetail(eventId)
    }
}
