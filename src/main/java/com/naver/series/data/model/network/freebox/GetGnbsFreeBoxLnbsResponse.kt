/*
 * Serializable response model with a preference service type string and a list of Lnb entries,
 * decoded by kotlinx.serialization.
 */
package com.naver.series.data.model.network.freebox

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetGnbsFreeBoxLnbsResponse(
    val preferenceServiceType: String,
    val lnbList: List<Lnb>,
) {
    /**
     * In each entry, description and integrationLogList may be null, while id, title and type must
     * be non-null.
     */
    @Serializable
    data class Lnb(
        val id: Long,
        val title: String,
        val description: String?,
        val type: String,
        val integrationLogList: List<IntegrationLogResponse>?,
    )
}
