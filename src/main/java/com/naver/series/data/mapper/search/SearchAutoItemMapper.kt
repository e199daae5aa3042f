/*
 * Converts one autocomplete suggestion from network form into domain form, choosing the domain
 * subtype that matches the response subtype.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.search.SearchAutoItemResponse
import com.naver.series.domain.model.search.SearchAutoItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchAutoItemMapper @Inject constructor() :
    Mapper<SearchAutoItemResponse, SearchAutoItem> {
    override fun map(source: SearchAutoItemResponse): SearchAutoItem {
        // Each of the four response subtypes maps to its namesake. Contents keep their name,
        // category and number, authors keep their name and number, and publishers keep only the
        // name. Undefined becomes a fresh Undefined that carries nothing from the source.
        return when (source) {
            is SearchAutoItemResponse.SearchAutoContentsResponse -> {
                SearchAutoItem.SearchAutoContents(
                    name = source.name,
                    category = source.category,
                    contentsNo = source.contentsNo
                )
            }
            is SearchAutoItemResponse.SearchAutoAuthorsResponse -> {
                SearchAutoItem.SearchAutoAuthors(
                    name = source.name,
                    authorsNo = source.authorsNo
                )
            }
            is SearchAutoItemResponse.SearchAutoPublisherResponse -> {
                SearchAutoItem.SearchAutoPublisher(name = source.name)
            }
            is SearchAutoItemResponse.Undefined -> SearchAutoItem.Undefined()
        }
    }
}
