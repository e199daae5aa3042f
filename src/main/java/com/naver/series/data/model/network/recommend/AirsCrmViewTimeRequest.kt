/*
 * Serializable request body with a bottom sheet view time and a CRM type string.
 */
package com.naver.series.data.model.network.recommend

import kotlinx.serialization.Serializable

@Serializable
data class AirsCrmViewTimeRequest(
    val bottomSheetViewTime: Long,
    val mlCrmType: String,
) {
}
