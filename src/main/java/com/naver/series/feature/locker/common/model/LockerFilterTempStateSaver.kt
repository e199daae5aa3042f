/*
 * Lets Compose's saveable state keep a MutableState<LockerFilterState> by flattening it into a
 * five-element list and rebuilding it from that list. Enums are stored by name and restored with
 * valueOf. Save and restore must use the same index order: 0 service type, 1 contents display
 * filter, 2 genre filter, 3 comic genre list, 4 novel genre list.
 */
package com.naver.series.feature.locker.common.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.GenreFilterType
import com.naver.series.domain.model.locker.LockerFilterState

val LockerFilterSaver: Saver<MutableState<LockerFilterState>, Any> = listSaver(
    save = { original ->
        original.value.saveLockerFilterState()
    },
    restore = { savedList ->
        mutableStateOf(savedList.restoreLockerFilterState())
    },
)

/**
 * Reads by fixed position and does not fall back. A wrong type throws ClassCastException, and a
 * name that matches no enum constant makes valueOf throw IllegalArgumentException.
 */
private fun List<Any?>.restoreLockerFilterState(): LockerFilterState {
    val type = ServiceType.valueOf(this[0] as String)
    // The display filter and genre filter come back as sets, while the comic and novel genre lists
    // stay lists, so their saved order is kept.
    val contentsDisplayFilter = (this[1] as List<*>).map { it as String }.map { ContentsDisplayFilterType.valueOf(it) }.toSet()

    val genreFilter = (this[2] as List<*>).map { it as String }.map { GenreFilterType.valueOf(it) }.toSet()
    val comicGenreList = (this[3] as List<*>).map { it as String }.map { GenreFilterType.valueOf(it) }
    val novelGenreList = (this[4] as List<*>).map { it as String }.map { GenreFilterType.valueOf(it) }
    return LockerFilterState(
        serviceType = type,
        contentsDisplayFilter = contentsDisplayFilter,
        genreFilter = genreFilter,
        comicGenreList = comicGenreList,
        novelGenreList = novelGenreList,
    )
}

/**
 * Stores names rather than enum values, so the saved list holds only strings and lists of strings.
 */
private fun LockerFilterState.saveLockerFilterState(): List<Any> {
    val type = this.serviceType.name
    val contentsDisplayFilter = this.contentsDisplayFilter.map { it.name }

    val genreFilter = this.genreFilter.map { it.name }
    val comicGenreList = this.comicGenreList.map { it.name }
    val novelGenreList = this.novelGenreList.map { it.name }

    return listOf(
        type,
        contentsDisplayFilter,
        genreFilter,
        comicGenreList,
        novelGenreList,
    )
}
