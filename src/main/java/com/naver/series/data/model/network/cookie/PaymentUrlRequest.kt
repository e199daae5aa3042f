/*
 * Serializable request body for a payment URL.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

/**
 * Only passPlatformGroupType has a default, "DEFAULT"; callers must pass every other field, even
 * as null.
 */
@Serializable
data class PaymentUrlRequest(val productId: String?,
                             val passPlatformGroupType: String? = "DEFAULT",
                             val marketInfo: ReserveMarketInfoRequest?,
                             val externalTransactionToken: String?)
