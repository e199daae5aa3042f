/*
 * Defines four header kinds: NONE, plus contents, authors and publisher.
 */
package com.naver.series.search.model

enum class SearchAutoHeaderType {
    NONE, CONTENTS, AUTHORS, PUBLISHER,
}
