/*
 * Fixed genre choices, each pairing a string resource label with a genre number; ALL carries 0 and
 * the others carry distinct numbers.
 */
package com.naver.series.data.model.common

import com.naver.series.data.model.R

enum class StaticGenre(
    val labelResId: Int,
    val genreNo: Int
) {
    ALL(R.string.all, 0),
    ROMANCE(R.string.genre_romance, 201),
    ROMANCE_FANTASY(R.string.genre_romance_fantasy, 207),
    FANTASY(R.string.genre_fantasy, 202),
    MODERN_FANTASY(R.string.genre_real_fantasy, 208),
    MARTIALARTS(R.string.genre_martial, 206)
}
