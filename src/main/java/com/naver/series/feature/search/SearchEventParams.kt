/*
 * Holds the query and optional category that each search event carries.
 */
package com.naver.series.feature.search

data class SearchEventParams(val query: String, val category: String?)
