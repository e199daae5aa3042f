/*
 * Holds a product id and pass platform group type, serialized via kotlinx.serialization.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

@Serializable
data class CookieChargeValidationRequest(
    val productId: String,
    val passPlatformGroupType: String
)
