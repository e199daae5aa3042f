/*
 * Enumerates four tags, with UNDEFINED beside history, auto-complete and result.
 */
package com.naver.series.search.model

enum class SearchFragmentTag {
    HISTORY, AUTO_COMPLETE, RESULT, UNDEFINED
}
