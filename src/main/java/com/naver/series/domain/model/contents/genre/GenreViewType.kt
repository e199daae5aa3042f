/*
 * View types for a genre menu; HIGH_ADULT sets GenreMenu.isHighRatedAdultContents.
 */
package com.naver.series.domain.model.contents.genre

enum class GenreViewType {
    DEFAULT,
    HIGH_ADULT
}
