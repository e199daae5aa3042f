/*
 * Pairs a search hit's contents with the query that found it, so a row can highlight the match.
 */
package com.naver.series.feature.search.result

import com.naver.series.domain.model.contents.Contents

data class SearchResultContentsUiState(val contents: Contents, val query: String)
