/*
 * Models the components of a free-box response as a closed set of variants that all expose an id
 * and a paging flag. Each variant pairs a title with a differently shaped data payload: a genre,
 * sort and filter menu, a list of free-box contents, a mini banner, or an hourly free ticket.
 * Undefined is a fixed object with no title or payload.
 */
package com.naver.series.data.model.network.freebox

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.freebox.FreeBoxContentsResponse
import com.naver.series.data.model.network.shared.minibanner.MiniBannerResponse
import com.naver.series.data.model.network.shared.serializer.FreeBoxComponentsSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding goes through FreeBoxComponentsSerializer rather than the default sealed-class handling,
 * so that serializer decides which variant a payload becomes.
 */
@Serializable(with = FreeBoxComponentsSerializer::class)
sealed interface GetGnbsFreeBoxLnbsComponentsResponse {
    val id: Long
    val paging: Boolean

    @Serializable
    object Undefined : GetGnbsFreeBoxLnbsComponentsResponse {
        /**
         * These are constant values, so code reading an Undefined component always gets an id of
         * -1 and paging set to false.
         */
        override val id: Long = -1
        override val paging = false
    }

    @Serializable
    data class Contents(
        override val id: Long,
        override val paging: Boolean,
        val data: Data,
        val title: String,
        val boldTitle: String?
    ) : GetGnbsFreeBoxLnbsComponentsResponse {
        @Serializable
        class Data(
            val genreList: List<Genre>?,
            val sortTypeList: List<SortType>?,
            val filterTypeList: List<SortType>?
        ) {
            @Serializable
            class Genre(
                val genreNo: Int,
                val genreName: String,
                val serviceType: String,
                val integrationLogList: List<IntegrationLogResponse>?
            )

            @Serializable
            data class SortType(
                val title: String,
                val type: String,
                val integrationLogList: List<IntegrationLogResponse>?
            )
        }
    }

    @Serializable
    data class Curation(
        override val id: Long,
        override val paging: Boolean,
        val data: List<FreeBoxContentsResponse>,
        val title: String
    ) : GetGnbsFreeBoxLnbsComponentsResponse

    @Serializable
    data class MiniBanner(
        override val id: Long,
        override val paging: Boolean,
        val data: MiniBannerResponse,
        val title: String
    ) : GetGnbsFreeBoxLnbsComponentsResponse

    @Serializable
    data class HourlyFreeTicket(
        override val id: Long,
        override val paging: Boolean,
        val data: GetHourlyFreeUserTicketResponse,
        val title: String
    ) : GetGnbsFreeBoxLnbsComponentsResponse
}
