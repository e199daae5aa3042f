/*
 * Models a response whose optional nonSerialPurchased object, when present, must carry a non-null
 * description string.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRightsContentsBundleHistoryResponse(
    val nonSerialPurchased: NonSerialPurchased?
) {
    @JsonClass(generateAdapter = true)
    data class NonSerialPurchased(
        val description: String
    )
}
