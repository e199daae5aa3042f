/*
 * Models free-box components as a closed set of variants that share an id and a paging flag, each
 * variant carrying its own payload and title; conversion to and from JSON is handed to the custom
 * serializer instead of the default sealed-interface handling.
 */
package com.naver.series.data.model.freebox

import com.naver.series.data.model.freebox.hourlyfree.HourlyFreeStateResponse
import com.naver.series.data.model.network.response.MiniBannerResponse
import kotlinx.serialization.Serializable

@Serializable(with = FreeBoxComponentsVOSerializer::class)
sealed interface FreeBoxComponentsVO {
    val id: Long
    val paging: Boolean

    /**
     * Undefined carries no payload or title and fixes id at -1 and paging at false.
     */
    @Serializable
    object Undefined : FreeBoxComponentsVO {
        override val id: Long = -1
        override val paging: Boolean = false
    }

    @Serializable
    data class MiniBanner(
        override val id: Long,
        override val paging: Boolean,
        val data: MiniBannerResponse,
        val title: String,
    ) : FreeBoxComponentsVO

    @Serializable
    data class HourlyFreeTicket(
        override val id: Long,
        override val paging: Boolean,
        val data: HourlyFreeStateResponse,
        val title: String,
    ) : FreeBoxComponentsVO

    @Serializable
    data class Curation(
        override val id: Long,
        override val paging: Boolean,
        val data: List<FreeBoxContentsVO>,
        val title: String,
    ) : FreeBoxComponentsVO

    /**
     * Only this variant adds boldTitle, which may be null.
     */
    @Serializable
    data class Contents(
        override val id: Long,
        override val paging: Boolean,
        val data: FreeBoxContentsFilterVO,
        val title: String,
        val boldTitle: String?,
    ) : FreeBoxComponentsVO
}
