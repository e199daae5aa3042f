/*
 * Turns each SearchType into a fixed string matching its constant name.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.search.SearchType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchTypeToStringMapper @Inject constructor() : Mapper<SearchType, String> {
    override fun map(source: SearchType): String {
        // The when has no else branch, so a new SearchType constant stops compilation until it
        // gets its own string here.
        return when (source) {
            SearchType.TITLE_AUTHOR_PUBLISHER_SEARCH -> "TITLE_AUTHOR_PUBLISHER_SEARCH"
            SearchType.TITLE_SEARCH -> "TITLE_SEARCH"
            SearchType.AUTHOR_SEARCH -> "AUTHOR_SEARCH"
            SearchType.PUBLISHER_SEARCH -> "PUBLISHER_SEARCH"
        }
    }

    companion object
}
