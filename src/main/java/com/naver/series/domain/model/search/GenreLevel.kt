/*
 * Marks a genre's depth as either a main or a sub genre.
 */
package com.naver.series.domain.model.search

enum class GenreLevel {
    MAIN, SUB
}
