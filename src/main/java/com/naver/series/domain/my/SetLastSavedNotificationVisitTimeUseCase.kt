package com.naver.series.domain.my

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.user.SavedNotificationRepository
import kotlin.Unit
import javax.inject.Inject

/**
 * 소식 페이지 방문 시
 * SavedNotifications를 Fetch 하고
 * 마지막 방문한 시간을 저장하는 UseCase
 */
class SetLastSavedNotificationVisitTimeUseCase @Inject constructor(private val savedNotificationRepository: SavedNotificationRepository) :
    CoroutineUseCase<Unit, Unit>() {
    /**
     * Only triggers the repository fetch and suspends until it returns. No time value is passed
     * from here.
     */
    override suspend fun execute(parameters: Unit) {
        savedNotificationRepository.fetchSavedNotifications()
    }
}
