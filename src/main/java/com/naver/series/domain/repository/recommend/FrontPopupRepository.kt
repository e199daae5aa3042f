/*
 * Declares a suspending fetch of front banners alongside a Flow that emits sets of strings.
 */
package com.naver.series.domain.repository.recommend

import com.naver.series.domain.model.recommend.FrontBanner

import kotlinx.coroutines.flow.Flow

interface FrontPopupRepository {

    fun observeFrontPopups(): Flow<Set<String>>
    suspend fun fetchFrontPopup(): List<FrontBanner>
}
