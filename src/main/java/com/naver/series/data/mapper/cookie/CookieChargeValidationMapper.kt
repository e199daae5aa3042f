/*
 * Turns a charge validation response, received wrapped in Source.API, into CookieChargeValidation.
 * The service state name is parsed into StateType and externalAccountId is copied.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.cookie.CookieChargeValidationResponse
import com.naver.series.domain.model.cookie.CookieChargeValidation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CookieChargeValidationMapper @Inject constructor() :
    Mapper<CookieChargeValidationMapper.Source, CookieChargeValidation> {
    override fun map(source: Source): CookieChargeValidation =
        when (source) {
            is Source.API -> with(source.response) {
                CookieChargeValidation(
                    // unknown or missing state names fall back to NONE
                    serviceStateType = try {
                        // For example, a null name gives null from let and then NONE from the
                        // elvis. A name that matches no StateType constant throws from valueOf, is
                        // caught as null, and also ends as NONE.
                        serviceStateType?.let { CookieChargeValidation.StateType.valueOf(it) }
                    } catch (e: Exception) {
                        null
                    } ?: CookieChargeValidation.StateType.NONE,
                    externalAccountId = externalAccountId
                )
            }
        }

    /**
     * Source is sealed with a single API case, so the when in map needs no else branch. Any new
     * case must be handled there.
     */
    sealed interface Source {
        data class API(val response: CookieChargeValidationResponse) : Source
    }
}
