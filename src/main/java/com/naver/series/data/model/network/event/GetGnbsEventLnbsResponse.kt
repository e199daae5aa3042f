/*
 * Models a serializable network response that holds a list of entries, each with a title and a
 * type.
 */
package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetGnbsEventLnbsResponse(
    val lnbList: List<Lnb>
) {
    /**
     * The id and the log list are nullable, so a JSON null in either field is accepted.
     */
    @Serializable
    data class Lnb(
        val title: String,
        val lnbType: String,
        val id: String?,
        val integrationLogList: List<IntegrationLogResponse>?
    )
}
