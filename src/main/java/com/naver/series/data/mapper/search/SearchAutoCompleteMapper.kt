/*
 * Builds the autocomplete result from a network response by converting each suggestion through
 * SearchAutoItemMapper.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.search.SearchAutoCompleteResponse
import com.naver.series.domain.model.search.SearchAutoComplete
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchAutoCompleteMapper @Inject constructor(
    private val searchAutoItemMapper: SearchAutoItemMapper
) : Mapper<SearchAutoCompleteResponse, SearchAutoComplete> {
    /**
     * Items keep their response order, and an empty list gives a result with no items.
     */
    override fun map(source: SearchAutoCompleteResponse): SearchAutoComplete {
        return SearchAutoComplete(
            items = source.items.map(searchAutoItemMapper::map)
        )
    }
}
