/*
 * Exposes the popup ids saved under a "don't show again" preference as a flow that follows
 * preference changes. Also fetches front banners from the API and maps each item through the
 * injected mapper.
 */
package com.naver.series.data.recommend.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.util.observeAll
import com.naver.series.data.mapper.recommend.FrontBannerMapper
import com.naver.series.domain.repository.recommend.FrontPopupRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Singleton
internal class FrontPopupRepositoryImpl @Inject constructor(
    private val apiService: SeriesApiService,
    private val frontBannerMapper: FrontBannerMapper,
    private val defaultSharedPreference: DefaultSharedPreference,
) : FrontPopupRepository {

    /**
     * Emits an empty set first only when the key is absent, so collectors get a value at once.
     * After that it forwards each set seen under the key, and distinctUntilChanged drops repeats
     * of an equal set.
     */
    override fun observeFrontPopups(): Flow<Set<String>> = flow {
        if (!defaultSharedPreference.servicePreferences.contains(PREFERENCES_KEY_DONT_SHOW_AGAIN)) {
            emit(setOf())
        }

        val preferences = defaultSharedPreference.servicePreferences
        val flow = callbackFlow {
            preferences
                .observeAll()
                .collectLatest {
                    // Skips non-Set values, including null after the key is removed, so the last
                    // emitted set stays current.
                    val idsDonTypeShowAgain = it[PREFERENCES_KEY_DONT_SHOW_AGAIN]
                    if (idsDonTypeShowAgain is Set<*>) {
                        // Only the Set type is checked at runtime, so this cast assumes the
                        // elements are strings.
                        @Suppress("UNCHECKED_CAST")
                        trySend(idsDonTypeShowAgain as Set<String>)
                    }
                }
        }
        emitAll(flow.distinctUntilChanged())
    }

    /**
     * Maps each body element in order; any exception from bodyOrThrow reaches the caller.
     */
    override suspend fun fetchFrontPopup() = apiService
        .getFrontBanners()
        .bodyOrThrow()
        .map(frontBannerMapper::map)

    companion object {
        private const val PREFERENCES_KEY_DONT_SHOW_AGAIN = "dont_show_again_popup_list"
    }
}
