/*
 * A validation response that Moshi serializes. Both fields are nullable, and the state uses the
 * domain StateType enum imported under the name ChargeStatus.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.naver.series.domain.model.cookie.CookieChargeValidation.StateType as ChargeStatus
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CookieChargeValidationResult(
    val serviceStateType: ChargeStatus?,
    val externalAccountId: String?
)
