/*
 * Saves the visibility flag from Parameters for a single contents number through the user
 * preferences repository's setContentsVisible. The call is synchronous and returns nothing, so the
 * caller gets no confirmation of the write.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.user.UserPreferencesRepository
import javax.inject.Inject

class SetDailyFreeDialogVisibilityUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
) : UseCase<SetDailyFreeDialogVisibilityUseCase.Parameters, Unit>() {
    data class Parameters(val contentsNo: Int, val isVisible: Boolean)

    override fun execute(parameters: Parameters) {
        userPreferencesRepository.setContentsVisible(parameters.contentsNo, parameters.isVisible)
    }
}
