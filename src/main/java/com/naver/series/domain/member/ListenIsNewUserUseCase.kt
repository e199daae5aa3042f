/*
 * Passes along the preferences repository's Boolean stream unchanged, so subscribers receive
 * exactly what observeUserPreferences emits, with no mapping or filtering.
 */
package com.naver.series.domain.member

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.user.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenIsNewUserUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCase<Unit, Flow<Boolean>>() {

    override fun execute(parameters: Unit): Flow<Boolean> {
        return userPreferencesRepository.observeUserPreferences()
    }
}
