/*
 * Four search scopes: title, author and publisher together, or one alone.
 */
package com.naver.series.search.model

enum class SearchType {
    TITLE_AUTHOR_PUBLISHER_SEARCH,
    TITLE_SEARCH,
    AUTHOR_SEARCH,
    PUBLISHER_SEARCH,
}
