/*
 * Turns a search sort option into its string form, with one fixed string per option.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.search.SearchSortType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchSortTypeToStringMapper @Inject constructor() : Mapper<SearchSortType, String> {
    override fun map(source: SearchSortType): String {
        // The literals match the constant names but are written out, so renaming a constant leaves
        // the string unchanged. Because the when is exhaustive, a new constant fails compilation
        // until a branch is added.
        return when (source) {
            SearchSortType.RELEVANCE_DESC -> "RELEVANCE_DESC"
            SearchSortType.SELL_DESC -> "SELL_DESC"
            SearchSortType.DATE_DESC -> "DATE_DESC"
        }
    }

    companion object
}
