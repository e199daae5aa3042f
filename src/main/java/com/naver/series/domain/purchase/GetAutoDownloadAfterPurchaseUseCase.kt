/*
 * Reads the ad-personalization flag from the user preferences repository and returns it as a
 * Boolean, without suspending and without taking any input.
 */
package com.naver.series.domain.purchase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.user.UserPreferencesRepository
import javax.inject.Inject

class GetAutoDownloadAfterPurchaseUseCase @Inject constructor(private val userPreferencesRepository: UserPreferencesRepository) :
    UseCase<Unit, Boolean>() {

    /**
     * The value is whatever the repository reports when the call is made; nothing is cached here.
     */
    override fun execute(parameters: Unit): Boolean = userPreferencesRepository.isAdPersonalizationEnabled()

}
