/*
 * Orders search results by relevance, sales or date, each descending.
 */
package com.naver.series.domain.model.search

enum class SearchSortType{
    RELEVANCE_DESC,
    SELL_DESC,
    DATE_DESC
}
