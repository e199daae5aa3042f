/*
 * Models the free box screen components as a sealed set of variants. Every variant except
 * Undefined carries an id, a paging flag and a title. Undefined holds no data and only exposes a
 * fixed id.
 */
package com.naver.series.domain.model.freebox

import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState

sealed interface FreeBoxComponents {
    data class HourlyFreeTicket(
        val id: Long,
        val paging: Boolean,
        val data: HourlyFreeState,
        val title: String
    ) : FreeBoxComponents
    /**
     * Unlike the other variants, Contents has no data payload. It carries genre, sort and filter
     * lists instead, and boldTitle may be null.
     */
    data class Contents(
        val id: Long,
        val paging: Boolean,
        val genreList: List<Any>,
        val sortTypeList: List<Any>,
        val filterTypeList: List<Any>,
        val title: String,
        val boldTitle: String?
    ) : FreeBoxComponents

    data class Curation(
        val id: Long,
        val paging: Boolean,
        val data: List<Any>,
        val title: String
    ) : FreeBoxComponents

    data class MiniBanner(
        val id: Long,
        val paging: Boolean,
        val data: MiniBannerData,
        val title: String
    ) : FreeBoxComponents

    data object Undefined : FreeBoxComponents {
        /**
         * -1 is the id reported for the Undefined variant. It is declared as a property on the
         * object, not as a const.
         */
        val UNDEFINED_ID = -1L
    }
}
