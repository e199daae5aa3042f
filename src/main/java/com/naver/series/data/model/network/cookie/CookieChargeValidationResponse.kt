/*
 * Serializable pair of nullable strings: service state type and external account id.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

@Serializable
data class CookieChargeValidationResponse(
    val serviceStateType: String?,
    val externalAccountId: String?
)
