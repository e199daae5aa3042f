/*
 * Keeps each tab's locker filter choices in a private SharedPreferences file and turns them into a
 * flow of LockerFilterState. Every key is built from a fixed prefix, the tab key and a field name,
 * so saving, toggling, clearing and observing only meet when they pass the same tabKey. The novel
 * and comic genre lists start as fallback lists and are replaced in memory when loadLockerFilters
 * succeeds. The observe mapping reads those fields each time it maps an emission, so new lists
 * appear only with the next emission.
 */
package com.naver.series.data.locker

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.util.observeAll
import com.naver.series.data.model.common.Genre
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.GenreFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.repository.locker.LockerFilterRepository
import com.naver.series.extension.kotlin.toggleItem
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class LockerFilterRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val seriesApiService: SeriesApiService
) :
    LockerFilterRepository {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("LockerFilter", Context.MODE_PRIVATE)

    /**
     * Never persisted, so each new process starts from the fallback lists until loadLockerFilters
     * succeeds again.
     */
    private var novelFilters: List<GenreFilterType> = GenreFilterType.novelFallbackList
    private var comicFilters: List<GenreFilterType> = GenreFilterType.comicFallbackList

    /**
     * Example: buildKey("Main", "serviceType") gives "locker_filter_main_servicetype". Because
     * every part is lowercased, tab keys that differ only in case share the same entries.
     */
    private fun buildKey(vararg keys: String): String {
        return LOCKER_FILTER + "_" + keys.joinToString("_") { it.lowercase() }
    }

    /**
     * These are the three keys that observeLockerFilter reads for a tab.
     */
    private fun getFilterKeys(tabKey: String): List<String> {
        return listOf(
            buildKey(tabKey, "serviceType"),
            buildKey(tabKey, "GenreFilterType"),
            buildKey(tabKey, "contentsDisplayFilterType")
        )
    }

    /**
     * The first entry whose genreNoSet holds the genre number wins. A genre that matches no entry
     * gives null and is dropped by mapNotNull.
     */
    private fun findGenreFilterType(genre: Genre): GenreFilterType? {
        return GenreFilterType.entries.firstOrNull { filterType ->
            filterType.genreNoSet.contains(genre.genreNo)
        }
    }

    override fun clearLockerFilter(tabKey: String) {
        preferences.edit {
            getFilterKeys(tabKey).forEach {
                remove(it)
            }
        }
    }

    override suspend fun loadLockerFilters() {
        // Both requests run inside one runCatching. If either throws, for example from
        // bodyOrThrow, neither list changes and the error is not rethrown.
        runCatching {
            val results = mutableMapOf<ServiceType, List<Genre>>()

            ServiceType.entries.filter { it == ServiceType.NOVEL || it == ServiceType.COMIC }
                .forEach { type ->
                val response = seriesApiService.getGenres(type.name)
                val body = response.bodyOrThrow()
                results[type] = body
            }
            results
        }.onSuccess {

            novelFilters = it[ServiceType.NOVEL].orEmpty().mapNotNull { genre ->
                findGenreFilterType(genre)
            }
            comicFilters = it[ServiceType.COMIC].orEmpty().mapNotNull { genre ->
                findGenreFilterType(genre)
            }

        }
    }

    /**
     * Only the genre set and service type are written. The contents display set is left as it was
     * and changes only through updateLockerFilterValue.
     */
    override fun saveLockerFilter(
        tabKey: String,
        lockerFilter: LockerFilterState
    ) {
        preferences.edit {
            putStringSet(
                buildKey(tabKey, "GenreFilterType"),
                lockerFilter.genreFilter.map { it.name }.toSet()
            )
            putString(buildKey(tabKey, "serviceType"), lockerFilter.serviceType.name)
        }
    }

    override fun updateLockerFilterValue(tabKey: String, value: String) {
        val preValue =
            preferences.getStringSet(buildKey(tabKey, "contentsDisplayFilterType"), emptySet())
        // A missing set is treated as empty. The result of toggleItem replaces the stored set as a
        // whole.
        val update = (preValue ?: emptySet()).toggleItem(value)
        preferences.edit {
            putStringSet(buildKey(tabKey, "contentsDisplayFilterType"), update)
        }
    }

    /**
     * Removes every key in this file, for all tabs, unlike clearLockerFilter, which removes one
     * tab's keys.
     */
    override fun resetLockerFilters() {
        preferences.edit {
            clear()
        }
    }

    override fun observeLockerFilter(tabKey: String): Flow<LockerFilterState> {
        return preferences.observeAll().map { all ->
            val serviceType =
                all[buildKey(tabKey, "serviceType")] as? String ?: "ALL"
            val genre = all[buildKey(tabKey, "GenreFilterType")] as? Set<String> ?: emptySet()
            val contents = all[buildKey(tabKey, "contentsDisplayFilterType")] as? Set<String> ?: emptySet()
            // valueOf throws for any stored string that names no ServiceType entry, and that
            // exception ends the flow.
            val s = ServiceType.valueOf(serviceType)

            // Gives the display order of selected genres for NOVEL and COMIC.
            val targetList = when (s) {
                ServiceType.NOVEL -> GenreFilterType.novelFallbackList
                ServiceType.COMIC -> GenreFilterType.comicFallbackList
                else -> emptyList()
            }

            val genreFilterTypes = genre.mapNotNull { name ->
                runCatching { GenreFilterType.valueOf(name) }.getOrNull()
            }.sortedBy { filterType ->
                val index = targetList.indexOf(filterType)
                // Example: with targetList [A, B] and stored {B, X, A}, where X is not in
                // targetList, the order becomes A, B, X. When targetList is empty, every item gets
                // the same key and the stable sort keeps the set's order.
                if (index == -1) Int.MAX_VALUE else index
            }.toSet()

            // The genre lists come from the in-memory fields, not from preferences.
            LockerFilterState(
                serviceType = ServiceType.valueOf(serviceType),
                contentsDisplayFilter = contents.mapNotNull { name ->
                    runCatching { ContentsDisplayFilterType.valueOf(name) }.getOrNull()
                }.toSet(),
                genreFilter = genreFilterTypes,
                comicGenreList = comicFilters,
                novelGenreList = novelFilters
            )
        }
    }

    companion object {
        private const val LOCKER_FILTER = "locker_filter"
    }

}
