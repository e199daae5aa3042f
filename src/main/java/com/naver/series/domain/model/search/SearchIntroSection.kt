/*
 * Enumerates the sections a search intro can show: a mini banner, a shortcut block tied to a
 * preferred service type, and two titled lists of untyped items.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.ServiceType

sealed class SearchIntroSection {
    data class MiniBannerSection(val data: MiniBannerData) : SearchIntroSection()
    data class ShortCutSection(val title: String, val preferenceServiceType: ServiceType, val data: ShortCutData) : SearchIntroSection()
    /**
     * Differs from AirsUserToItemSection only by the extra information text.
     */
    data class AirsReadingToItemSection(val data: List<Any>, val title: String, val description: String, val information: String): SearchIntroSection()
    data class AirsUserToItemSection(val data: List<Any>, val title: String, val description: String): SearchIntroSection()
}
