/*
 * Submits a cookie serial string to the charge repository and returns the empty response it gives.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.CookieChargeRepository
import com.naver.series.core.network.model.response.EmptyResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SubmitCookieSerialUseCase @Inject constructor(private val repository: CookieChargeRepository) :
    UseCase<String, EmptyResponse>(Dispatchers.IO) {
    /**
     * The serial is sent exactly as given, with no trimming or empty check.
     */
    override suspend fun execute(parameters: String): EmptyResponse {
        return repository.submitCookieSerial(parameters)
    }
}
