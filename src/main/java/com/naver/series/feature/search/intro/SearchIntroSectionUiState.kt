/*
 * UI states for the search intro screen, one subtype per kind of section. Each subtype holds the
 * data that section needs for display, and SearchIntroSectionUiStateMapper builds them from domain
 * sections.
 */
package com.naver.series.feature.search.intro

import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.ShortCutData

sealed class SearchIntroSectionUiState {
    data class MiniBannerUiState(val data: MiniBannerData) : SearchIntroSectionUiState()

    data class ShortCutUiState(
        val title: String,
        val preferenceServiceType: ServiceType,
        val data: ShortCutData
    ) : SearchIntroSectionUiState()

    /**
     * data stays typed as List<Any> and is copied over unchanged from the section, while the
     * user-to-item variant holds items that are already converted.
     */
    data class AirsReadingToItemUiState(
        val data: List<Any>,
        val title: String,
        val description: String,
        val information: String
    ) : SearchIntroSectionUiState()

    data class AirsUserToItemUiState(
        val data: List<UserToItemUiState>,
        val title: String,
        val description: String
    ) : SearchIntroSectionUiState()
}
