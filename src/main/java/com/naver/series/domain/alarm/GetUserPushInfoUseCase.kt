/*
 * Fetches the user's push information from PushSettingRepository as a coroutine use case that
 * takes no input.
 */
package com.naver.series.domain.alarm

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.repository.push.PushSettingRepository
import javax.inject.Inject

class GetUserPushInfoUseCase @Inject constructor(
    private val pushSettingRepository: PushSettingRepository,
) : CoroutineUseCase<Unit, PushInfo?>() {
    override suspend fun execute(parameters: Unit): PushInfo? {
        // Returns the repository's result unchanged, including null.
        return pushSettingRepository.fetch()
    }
}
