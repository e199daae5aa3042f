package com.naver.series.cookie.model

import androidx.annotation.Keep
import status.ChargeStatus
import y90.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CookieChargeValidationResult(
    val serviceStateType: ChargeStatus?,
    val externalAccountId: String?
)
