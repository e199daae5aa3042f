/*
 * Names the autocomplete group a suggestion is headed under, or none.
 */
package com.naver.series.domain.model.search

enum class SearchAutoHeaderType {
    NONE, CONTENTS, AUTHORS, PUBLISHER
}
