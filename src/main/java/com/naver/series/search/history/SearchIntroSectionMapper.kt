/*
 * Converts a search-intro section data object into its domain section, passing each shortcut
 * through the injected ShortCutMapper in list order.
 */
package com.naver.series.search.history

import com.naver.series.core.architecture.Mapper
import com.naver.series.data.model.search.SearchIntroSectionVO
import com.naver.series.domain.model.search.SearchIntroSection
import javax.inject.Inject

class SearchIntroSectionMapper @Inject constructor(private val shortCutMapper: ShortCutMapper) :
    Mapper<SearchIntroSectionVO, SearchIntroSection> {
    override fun map(source: SearchIntroSectionVO): SearchIntroSection {
        // As an expression this when must cover every subtype, so a new one fails to compile until
        // it is mapped here.
        return when (source) {
            is SearchIntroSectionVO.ShortCutSectionVO -> SearchIntroSection.ShortCutSection(
                source.title,
                source.data.map { shortCutMapper.map(it) }
            )
        }
    }

}
