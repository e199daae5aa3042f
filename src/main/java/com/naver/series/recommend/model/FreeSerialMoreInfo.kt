/*
 * Holds a service type together with a flag for whether more items are available.
 */
package com.naver.series.recommend.model

import com.naver.series.common.constants.ServiceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeSerialMoreInfo (
    val serviceType: ServiceType,
    val hasMore: Boolean
)
