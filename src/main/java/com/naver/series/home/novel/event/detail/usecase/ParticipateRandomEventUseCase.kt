/*
 * Joins a random event: execute casts its parameter to Long and forwards it through
 * participateRandomEvent to the repository's participateCookieEvent, returning that String
 * unchanged.
 */
package com.naver.series.home.novel.event.detail.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.home.novel.event.detail.EventDetailRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * 랜덤 이벤트 참여 용 UseCase
 */
class ParticipateRandomEventUseCase @Inject constructor(repository: EventDetailRepository): UseCase<Any?, String>(Dispatchers.IO) {
    private val repository = repository
    override suspend fun execute(parameter: Any?): String {
        // Callers must pass a Long id; null or a boxed Int fails this cast.
        return participateRandomEvent(parameter as Long)
    }

    protected suspend fun participateRandomEvent(eventId: Long): String {
        return repository.participateCookieEvent(eventId)
    }
}
