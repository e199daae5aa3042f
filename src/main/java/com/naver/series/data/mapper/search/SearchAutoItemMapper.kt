package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.search.SearchAutoItemResponse
import com.naver.series.domain.model.search.SearchAutoItem
import javax.inject.Singleton

@Singleton
class SearchAutoItemMapper :
    Mapper<SearchAutoItemResponse, SearchAutoItem> {
    override fun map(source: SearchAutoItemResponse): SearchAutoItem {
        // Because the when is used as an expression, it must be exhaustive. A new response subtype
        // will not compile until it gets a branch here.
        return when (source) {
            is SearchAutoItemResponse.SearchAutoContentsResponse -> {
                SearchAutoItem.SearchAutoContents(
                    keyword = source.name,
                    category = source.category,
                    key = source.contentsNo
                )
            }
            is SearchAutoItemResponse.SearchAutoAuthorsResponse -> {
                SearchAutoItem.SearchAutoAuthors(
                    keyword = source.name,
                    key = source.authorsNo
                )
            }
            is SearchAutoItemResponse.SearchAutoPublisherResponse -> {
                // Publishers carry only a name. They get no key, unlike contents and authors.
                SearchAutoItem.SearchAutoPublisher(keyword = source.name)
            }
            is SearchAutoItemResponse.Undefined -> SearchAutoItem.Undefined()
        }
    }
}
