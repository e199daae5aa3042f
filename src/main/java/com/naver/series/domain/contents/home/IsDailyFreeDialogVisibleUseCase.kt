/*
 * Tells whether the daily free dialog should be shown for the Int key passed in, reading the
 * stored user preference synchronously.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.user.UserPreferencesRepository
import javax.inject.Inject

class IsDailyFreeDialogVisibleUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCase<Int, Boolean>() {
    override fun execute(parameters: Int): Boolean = userPreferencesRepository.isContentsVisible(parameters)
}
