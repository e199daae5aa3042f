/*
 * Names four search scopes, one of which combines title, author and publisher; @Keep stops code
 * shrinking from removing or renaming these constants.
 */
package com.naver.series.domain.model.search

import androidx.annotation.Keep

@Keep
enum class SearchType {
    TITLE_AUTHOR_PUBLISHER_SEARCH,
    TITLE_SEARCH,
    AUTHOR_SEARCH,
    PUBLISHER_SEARCH
}
