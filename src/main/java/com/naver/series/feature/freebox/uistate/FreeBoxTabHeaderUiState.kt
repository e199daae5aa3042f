/*
 * Models each header section of a free-box tab as one case of a closed set of UI states, so a when
 * over the type must handle every case. Every case carries an id and a paging flag. Contents also
 * derives display flags from its lists and its optional bold title. Undefined is a single fixed
 * placeholder with id -1 and paging false, and the mapper emits it for unknown or failing
 * components.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.RemoteSortType
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import com.naver.series.feature.freebox.hourlyfree.model.HourlyFreeRemainTime

sealed interface FreeBoxTabHeaderUiState {

    /**
     * The mapper uses the same id to look up saved user state for Contents and HourlyFreeTicket
     * sections.
     */
    val id: Long

    val paging: Boolean

    // mini banner component
    data class MiniBanner(
        override val id: Long,
        override val paging: Boolean,
        val data: MiniBannerData,
        val title: String,
    ) : FreeBoxTabHeaderUiState

    // 작품 component
    data class Contents(
        override val id: Long,
        override val paging: Boolean,
        val genreList: List<Genre>,
        val sortTypeList: List<RemoteSortType>,
        val filterTypeList: List<Any>,
        val title: String,
        val boldTitle: String?,
        val hasMoreText: String?,
        val currentGenre: Genre?,
        val currentSortType: RemoteSortType?,
        val showTerminatedOnly: Boolean,
    ) : FreeBoxTabHeaderUiState {

        /**
         * These flags are body properties, so they stay out of equals, hashCode and toString. They
         * are recomputed from the constructor values on each copy. For example, a genreList of one
         * element gives hasMultipleGenres false, and an empty filterTypeList gives hasFilterTypes
         * false.
         */
        val hasBoldTitle = boldTitle != null
        val hasMultipleGenres = genreList.size > 1
        val hasMultipleSortTypes = sortTypeList.size > 1
        val hasFilterTypes = filterTypeList.isNotEmpty()
    }

    // curation component
    data class Curation(
        override val id: Long,
        override val paging: Boolean,
        val data: List<FreeBoxContentsUiState>,
        val title: String,
    ) : FreeBoxTabHeaderUiState

    // 무료이용권 component
    data class HourlyFreeTicket(
        override val id: Long,
        override val paging: Boolean,
        val data: HourlyFreeState,
        val title: String,
        val remainTime: HourlyFreeRemainTime?,
    ) : FreeBoxTabHeaderUiState

    data object Undefined : FreeBoxTabHeaderUiState {
        private const val ID = -1L
        private const val PAGING = false

        override val id = ID

        override val paging = PAGING
    }
}
